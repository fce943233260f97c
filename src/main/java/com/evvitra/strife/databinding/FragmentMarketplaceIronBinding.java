/*
 * Keeps typed references to every required view in the fragment_marketplace_iron layout, so screen
 * code works with fields rather than finding views itself. The inflate overloads turn the layout
 * resource into a view tree and then delegate to bind, which is also public for roots inflated
 * elsewhere. bind searches for 21 child ids one after another and stops at the first that is
 * absent. It reaches the private constructor only with all of them found. The references are final
 * and fixed at construction, and getRoot hands back the root bind was given.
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
 * The only way to build one is bind, since the constructor is private; getRoot satisfies
 * ViewBinding.
 */
public final class FragmentMarketplaceIronBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the root to that
   * class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public views are never null once a binding exists, because bind aborts with an exception
   * instead of passing a null to the constructor.
   */
  @NonNull
  public final TextView buy100000Text;

  @NonNull
  public final TextView buy10000Text;

  @NonNull
  public final TextView buy1000Text;

  @NonNull
  public final TextView buy100Text;

  /**
   * The field drops the underscore of its id: buyIron100 is filled from R.id.buyIron_100, and
   * sellIron100000 from R.id.sellIron_100000.
   */
  @NonNull
  public final ImageView buyIron100;

  @NonNull
  public final ImageView buyIron1000;

  @NonNull
  public final ImageView buyIron10000;

  @NonNull
  public final ImageView buyIron100000;

  /**
   * Only typed as View, so callers needing a subclass method must cast it themselves.
   */
  @NonNull
  public final View dividerEnd;

  @NonNull
  public final TextView purchaseIronEdit;

  @NonNull
  public final TextView purchaseIronText;

  @NonNull
  public final TextView sell100000Text;

  @NonNull
  public final TextView sell10000Text;

  @NonNull
  public final TextView sell1000Text;

  @NonNull
  public final TextView sell100Text;

  @NonNull
  public final ImageView sellIron100;

  @NonNull
  public final ImageView sellIron1000;

  @NonNull
  public final ImageView sellIron10000;

  @NonNull
  public final ImageView sellIron100000;

  @NonNull
  public final TextView sellIronEdit;

  @NonNull
  public final TextView sellIronText;

  /**
   * Parameters must line up with the argument order in bind. Most share a type with their
   * neighbours, so a swap would compile cleanly and quietly put one view into another's field.
   */
  private FragmentMarketplaceIronBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buy100000Text, @NonNull TextView buy10000Text,
      @NonNull TextView buy1000Text, @NonNull TextView buy100Text, @NonNull ImageView buyIron100,
      @NonNull ImageView buyIron1000, @NonNull ImageView buyIron10000,
      @NonNull ImageView buyIron100000, @NonNull View dividerEnd,
      @NonNull TextView purchaseIronEdit, @NonNull TextView purchaseIronText,
      @NonNull TextView sell100000Text, @NonNull TextView sell10000Text,
      @NonNull TextView sell1000Text, @NonNull TextView sell100Text, @NonNull ImageView sellIron100,
      @NonNull ImageView sellIron1000, @NonNull ImageView sellIron10000,
      @NonNull ImageView sellIron100000, @NonNull TextView sellIronEdit,
      @NonNull TextView sellIronText) {
    this.rootView = rootView;
    this.buy100000Text = buy100000Text;
    this.buy10000Text = buy10000Text;
    this.buy1000Text = buy1000Text;
    this.buy100Text = buy100Text;
    this.buyIron100 = buyIron100;
    this.buyIron1000 = buyIron1000;
    this.buyIron10000 = buyIron10000;
    this.buyIron100000 = buyIron100000;
    this.dividerEnd = dividerEnd;
    this.purchaseIronEdit = purchaseIronEdit;
    this.purchaseIronText = purchaseIronText;
    this.sell100000Text = sell100000Text;
    this.sell10000Text = sell10000Text;
    this.sell1000Text = sell1000Text;
    this.sell100Text = sell100Text;
    this.sellIron100 = sellIron100;
    this.sellIron1000 = sellIron1000;
    this.sellIron10000 = sellIron10000;
    this.sellIron100000 = sellIron100000;
    this.sellIronEdit = sellIronEdit;
    this.sellIronText = sellIronText;
  }

  /**
   * Always the object passed to bind; when inflate attached it, this is the child now held by the
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the inflated root detached and without a parent from which to build
   * its layout parameters.
   */
  @NonNull
  public static FragmentMarketplaceIronBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers asking for attachToParent true must supply a non-null parent, because addView is
   * invoked on it.
   */
  @NonNull
  public static FragmentMarketplaceIronBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: with true, LayoutInflater returns the
    // parent, not the layout's root, which bind needs. Passing parent anyway lets the root receive
    // layout parameters that fit that parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_iron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a layout lacking a required view still ends up added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws. A missing child gives NullPointerException, and a
   * root of any class other than ConstraintLayout clears every lookup but then fails at the cast
   * with ClassCastException.
   */
  @NonNull
  public static FragmentMarketplaceIronBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Searches stop at the first miss: with both buyIron_100000 and sellIronText absent, the break
    // at buyIron_100000 comes first and sellIronText is never looked up, so only the earlier id
    // appears in the message.
    missingId: {
      id = R.id.buy100000Text;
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

      id = R.id.buyIron_100;
      ImageView buyIron100 = ViewBindings.findChildViewById(rootView, id);
      if (buyIron100 == null) {
        break missingId;
      }

      id = R.id.buyIron_1000;
      ImageView buyIron1000 = ViewBindings.findChildViewById(rootView, id);
      if (buyIron1000 == null) {
        break missingId;
      }

      id = R.id.buyIron_10000;
      ImageView buyIron10000 = ViewBindings.findChildViewById(rootView, id);
      if (buyIron10000 == null) {
        break missingId;
      }

      id = R.id.buyIron_100000;
      ImageView buyIron100000 = ViewBindings.findChildViewById(rootView, id);
      if (buyIron100000 == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.purchaseIronEdit;
      TextView purchaseIronEdit = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIronEdit == null) {
        break missingId;
      }

      id = R.id.purchaseIronText;
      TextView purchaseIronText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIronText == null) {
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

      id = R.id.sellIron_100;
      ImageView sellIron100 = ViewBindings.findChildViewById(rootView, id);
      if (sellIron100 == null) {
        break missingId;
      }

      id = R.id.sellIron_1000;
      ImageView sellIron1000 = ViewBindings.findChildViewById(rootView, id);
      if (sellIron1000 == null) {
        break missingId;
      }

      id = R.id.sellIron_10000;
      ImageView sellIron10000 = ViewBindings.findChildViewById(rootView, id);
      if (sellIron10000 == null) {
        break missingId;
      }

      id = R.id.sellIron_100000;
      ImageView sellIron100000 = ViewBindings.findChildViewById(rootView, id);
      if (sellIron100000 == null) {
        break missingId;
      }

      id = R.id.sellIronEdit;
      TextView sellIronEdit = ViewBindings.findChildViewById(rootView, id);
      if (sellIronEdit == null) {
        break missingId;
      }

      id = R.id.sellIronText;
      TextView sellIronText = ViewBindings.findChildViewById(rootView, id);
      if (sellIronText == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found their view, so the cast to ConstraintLayout happens
      // only after every search has run.
      return new FragmentMarketplaceIronBinding((ConstraintLayout) rootView, buy100000Text,
          buy10000Text, buy1000Text, buy100Text, buyIron100, buyIron1000, buyIron10000,
          buyIron100000, dividerEnd, purchaseIronEdit, purchaseIronText, sell100000Text,
          sell10000Text, sell1000Text, sell100Text, sellIron100, sellIron1000, sellIron10000,
          sellIron100000, sellIronEdit, sellIronText);
    }
    // This is reached only through a break, so id always names a real resource from R. Example
    // message: "Missing required view with ID: com.evvitra.strife:id/sellIron_100".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
