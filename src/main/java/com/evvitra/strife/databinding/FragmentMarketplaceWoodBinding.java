/*
 * Binds the fragment_marketplace_wood layout to typed fields. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each of the 21 child views by ID and then passes
 * all of them to the private constructor. Only bind reaches the constructor, and bind throws
 * rather than passing a null, so every public field of a returned binding refers to a view in that
 * tree. The fields are final and set once, so one binding always reflects one inflated tree, and
 * inflating again yields a separate instance with separate views.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Holds direct references into one inflated tree; the layout's root must be a ConstraintLayout,
 * since both the constructor signature and the cast in bind require it.
 */
public final class FragmentMarketplaceWoodBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the same top
   * view that the child lookups were made from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buy100000Text;

  @NonNull
  public final TextView buy10000Text;

  @NonNull
  public final TextView buy1000Text;

  @NonNull
  public final TextView buy100Text;

  /**
   * Field names drop the underscores of the layout IDs, so R.id.buyWood_100 fills buyWood100;
   * renaming an ID in the layout changes the field a caller must use.
   */
  @NonNull
  public final ImageView buyWood100;

  @NonNull
  public final ImageView buyWood1000;

  @NonNull
  public final ImageView buyWood10000;

  @NonNull
  public final ImageView buyWood100000;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final TextView purchaseWoodEdit;

  @NonNull
  public final TextView purchaseWoodText;

  @NonNull
  public final TextView sell100000Text;

  @NonNull
  public final TextView sell10000Text;

  @NonNull
  public final TextView sell1000Text;

  @NonNull
  public final TextView sell100Text;

  @NonNull
  public final ImageView sellWood100;

  @NonNull
  public final ImageView sellWood1000;

  @NonNull
  public final ImageView sellWood10000;

  @NonNull
  public final ImageView sellWood100000;

  @NonNull
  public final TextView sellWoodEdit;

  @NonNull
  public final TextView sellWoodText;

  /**
   * Private, so the only path to an instance is bind, which has already checked every argument for
   * null; arguments arrive in field declaration order and must stay aligned with the call in bind.
   */
  private FragmentMarketplaceWoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buy100000Text, @NonNull TextView buy10000Text,
      @NonNull TextView buy1000Text, @NonNull TextView buy100Text, @NonNull ImageView buyWood100,
      @NonNull ImageView buyWood1000, @NonNull ImageView buyWood10000,
      @NonNull ImageView buyWood100000, @NonNull View dividerEnd,
      @NonNull TextView purchaseWoodEdit, @NonNull TextView purchaseWoodText,
      @NonNull TextView sell100000Text, @NonNull TextView sell10000Text,
      @NonNull TextView sell1000Text, @NonNull TextView sell100Text, @NonNull ImageView sellWood100,
      @NonNull ImageView sellWood1000, @NonNull ImageView sellWood10000,
      @NonNull ImageView sellWood100000, @NonNull TextView sellWoodEdit,
      @NonNull TextView sellWoodText) {
    this.rootView = rootView;
    this.buy100000Text = buy100000Text;
    this.buy10000Text = buy10000Text;
    this.buy1000Text = buy1000Text;
    this.buy100Text = buy100Text;
    this.buyWood100 = buyWood100;
    this.buyWood1000 = buyWood1000;
    this.buyWood10000 = buyWood10000;
    this.buyWood100000 = buyWood100000;
    this.dividerEnd = dividerEnd;
    this.purchaseWoodEdit = purchaseWoodEdit;
    this.purchaseWoodText = purchaseWoodText;
    this.sell100000Text = sell100000Text;
    this.sell10000Text = sell10000Text;
    this.sell1000Text = sell1000Text;
    this.sell100Text = sell100Text;
    this.sellWood100 = sellWood100;
    this.sellWood1000 = sellWood1000;
    this.sellWood10000 = sellWood10000;
    this.sellWood100000 = sellWood100000;
    this.sellWoodEdit = sellWoodEdit;
    this.sellWoodText = sellWoodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceWoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceWoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the return value is
    // always the layout's own root rather than the parent; the parent is still passed so the root
    // gets layout params generated from it.
    View root = inflater.inflate(R.layout.fragment_marketplace_wood, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added, so a missing view throws with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceWoodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id holding exactly the
    // ID that failed and the code after the block can name it; the lookups run in field order, so
    // when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.buy100000Text;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, in which case this first lookup already fails.
      TextView buy100000Text = ViewBindings.findChildViewById(rootView, id);
      if (buy100000Text == null) {
        break missingId;
      }

      id = R.id.buy10000Text;
      TextView buy10000Text = ViewBindings.findChildViewById(rootView, id);
      if (buy10000Text == null) {
        break missingId;
      }

      id = R.id.buy1000Text;
      TextView buy1000Text = ViewBindings.findChildViewById(rootView, id);
      if (buy1000Text == null) {
        break missingId;
      }

      id = R.id.buy100Text;
      TextView buy100Text = ViewBindings.findChildViewById(rootView, id);
      if (buy100Text == null) {
        break missingId;
      }

      id = R.id.buyWood_100;
      ImageView buyWood100 = ViewBindings.findChildViewById(rootView, id);
      if (buyWood100 == null) {
        break missingId;
      }

      id = R.id.buyWood_1000;
      ImageView buyWood1000 = ViewBindings.findChildViewById(rootView, id);
      if (buyWood1000 == null) {
        break missingId;
      }

      id = R.id.buyWood_10000;
      ImageView buyWood10000 = ViewBindings.findChildViewById(rootView, id);
      if (buyWood10000 == null) {
        break missingId;
      }

      id = R.id.buyWood_100000;
      ImageView buyWood100000 = ViewBindings.findChildViewById(rootView, id);
      if (buyWood100000 == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.purchaseWoodEdit;
      TextView purchaseWoodEdit = ViewBindings.findChildViewById(rootView, id);
      if (purchaseWoodEdit == null) {
        break missingId;
      }

      id = R.id.purchaseWoodText;
      TextView purchaseWoodText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseWoodText == null) {
        break missingId;
      }

      id = R.id.sell100000Text;
      TextView sell100000Text = ViewBindings.findChildViewById(rootView, id);
      if (sell100000Text == null) {
        break missingId;
      }

      id = R.id.sell10000Text;
      TextView sell10000Text = ViewBindings.findChildViewById(rootView, id);
      if (sell10000Text == null) {
        break missingId;
      }

      id = R.id.sell1000Text;
      TextView sell1000Text = ViewBindings.findChildViewById(rootView, id);
      if (sell1000Text == null) {
        break missingId;
      }

      id = R.id.sell100Text;
      TextView sell100Text = ViewBindings.findChildViewById(rootView, id);
      if (sell100Text == null) {
        break missingId;
      }

      id = R.id.sellWood_100;
      ImageView sellWood100 = ViewBindings.findChildViewById(rootView, id);
      if (sellWood100 == null) {
        break missingId;
      }

      id = R.id.sellWood_1000;
      ImageView sellWood1000 = ViewBindings.findChildViewById(rootView, id);
      if (sellWood1000 == null) {
        break missingId;
      }

      id = R.id.sellWood_10000;
      ImageView sellWood10000 = ViewBindings.findChildViewById(rootView, id);
      if (sellWood10000 == null) {
        break missingId;
      }

      id = R.id.sellWood_100000;
      ImageView sellWood100000 = ViewBindings.findChildViewById(rootView, id);
      if (sellWood100000 == null) {
        break missingId;
      }

      id = R.id.sellWoodEdit;
      TextView sellWoodEdit = ViewBindings.findChildViewById(rootView, id);
      if (sellWoodEdit == null) {
        break missingId;
      }

      id = R.id.sellWoodText;
      TextView sellWoodText = ViewBindings.findChildViewById(rootView, id);
      if (sellWoodText == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, which none of the lookups above would detect.
      return new FragmentMarketplaceWoodBinding((ConstraintLayout) rootView, buy100000Text,
          buy10000Text, buy1000Text, buy100Text, buyWood100, buyWood1000, buyWood10000,
          buyWood100000, dividerEnd, purchaseWoodEdit, purchaseWoodText, sell100000Text,
          sell10000Text, sell1000Text, sell100Text, sellWood100, sellWood1000, sellWood10000,
          sellWood100000, sellWoodEdit, sellWoodText);
    }
    // Only a break reaches here, so id is the failing ID; a NullPointerException is thrown instead
    // of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:type/entry" form, for example
    // com.evvitra.strife:id/dividerEnd, so the message names the exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
