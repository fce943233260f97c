/*
 * Holds direct references to the views of the fragment_marketplace_food layout, so code using the
 * screen reads fields instead of repeating id lookups. Callers get an instance from one of the
 * inflate methods, which inflate the layout and pass its root to bind, or they call bind on a root
 * they already have. bind looks up 21 required child views by id in a fixed order. Only when every
 * lookup succeeds does it hand them, with the root, to the private constructor. Every field is
 * final and assigned once, so a binding points at the same views for its whole life.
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
 * Instances come only from bind, since the constructor is private; getRoot is the method the
 * ViewBinding interface asks for.
 */
public final class FragmentMarketplaceFoodBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, narrowed
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read each public view field directly, and none is ever null, because bind throws
   * rather than build the binding after any lookup has failed.
   */
  @NonNull
  public final TextView buy100000Text;

  @NonNull
  public final TextView buy10000Text;

  @NonNull
  public final TextView buy1000Text;

  @NonNull
  public final TextView buy1mText;

  /**
   * Field names drop the underscore from the layout id: buyfood1000 comes from R.id.buyfood_1000,
   * so searching the layout for the field name finds nothing.
   */
  @NonNull
  public final ImageView buyfood1000;

  @NonNull
  public final ImageView buyfood10000;

  @NonNull
  public final ImageView buyfood100000;

  @NonNull
  public final ImageView buyfood1m;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerEnd;

  @NonNull
  public final TextView purchaseFoodEdit;

  @NonNull
  public final TextView purchaseFoodText;

  @NonNull
  public final TextView sell100000Text;

  @NonNull
  public final TextView sell10000Text;

  @NonNull
  public final TextView sell1000Text;

  @NonNull
  public final TextView sell1mText;

  @NonNull
  public final TextView sellFoodEdit;

  @NonNull
  public final TextView sellFoodText;

  @NonNull
  public final ImageView sellfood1000;

  @NonNull
  public final ImageView sellfood10000;

  @NonNull
  public final ImageView sellfood100000;

  @NonNull
  public final ImageView sellfood1m;

  /**
   * Receives views in exactly the order bind passes them. Many parameters share the type TextView
   * or ImageView, so reordering them here or in bind would still compile and would bind views to
   * the wrong fields.
   */
  private FragmentMarketplaceFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buy100000Text, @NonNull TextView buy10000Text,
      @NonNull TextView buy1000Text, @NonNull TextView buy1mText,
      @NonNull ImageView buyfood1000, @NonNull ImageView buyfood10000,
      @NonNull ImageView buyfood100000, @NonNull ImageView buyfood1m, @NonNull View dividerEnd,
      @NonNull TextView purchaseFoodEdit, @NonNull TextView purchaseFoodText,
      @NonNull TextView sell100000Text, @NonNull TextView sell10000Text,
      @NonNull TextView sell1000Text, @NonNull TextView sell1mText, @NonNull TextView sellFoodEdit,
      @NonNull TextView sellFoodText, @NonNull ImageView sellfood1000,
      @NonNull ImageView sellfood10000, @NonNull ImageView sellfood100000,
      @NonNull ImageView sellfood1m) {
    this.rootView = rootView;
    this.buy100000Text = buy100000Text;
    this.buy10000Text = buy10000Text;
    this.buy1000Text = buy1000Text;
    this.buy1mText = buy1mText;
    this.buyfood1000 = buyfood1000;
    this.buyfood10000 = buyfood10000;
    this.buyfood100000 = buyfood100000;
    this.buyfood1m = buyfood1m;
    this.dividerEnd = dividerEnd;
    this.purchaseFoodEdit = purchaseFoodEdit;
    this.purchaseFoodText = purchaseFoodText;
    this.sell100000Text = sell100000Text;
    this.sell10000Text = sell10000Text;
    this.sell1000Text = sell1000Text;
    this.sell1mText = sell1mText;
    this.sellFoodEdit = sellFoodEdit;
    this.sellFoodText = sellFoodText;
    this.sellfood1000 = sellfood1000;
    this.sellfood10000 = sellfood10000;
    this.sellfood100000 = sellfood100000;
    this.sellfood1m = sellfood1m;
  }

  /**
   * Returns the same root on every call; if inflate attached it, this is the instance now inside
   * the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive the root's layout parameters from, and
   * the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentMarketplaceFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it.
   */
  @NonNull
  public static FragmentMarketplaceFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the inflated root, and bind must receive the layout's own root. The parent is still
    // passed so the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_marketplace_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Never returns null. A missing view ends in NullPointerException, and a root that is not a
   * ConstraintLayout passes every lookup and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static FragmentMarketplaceFoodBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order decides what the error reports: if both buy1000Text and sellfood_1m are absent,
    // the break at buy1000Text comes first, so only it is named.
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

      id = R.id.buy1mText;
      TextView buy1mText = ViewBindings.findChildViewById(rootView, id);
      if (buy1mText == null) {
        break missingId;
      }

      id = R.id.buyfood_1000;
      ImageView buyfood1000 = ViewBindings.findChildViewById(rootView, id);
      if (buyfood1000 == null) {
        break missingId;
      }

      id = R.id.buyfood_10000;
      ImageView buyfood10000 = ViewBindings.findChildViewById(rootView, id);
      if (buyfood10000 == null) {
        break missingId;
      }

      id = R.id.buyfood_100000;
      ImageView buyfood100000 = ViewBindings.findChildViewById(rootView, id);
      if (buyfood100000 == null) {
        break missingId;
      }

      id = R.id.buyfood_1m;
      ImageView buyfood1m = ViewBindings.findChildViewById(rootView, id);
      if (buyfood1m == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.purchaseFoodEdit;
      TextView purchaseFoodEdit = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFoodEdit == null) {
        break missingId;
      }

      id = R.id.purchaseFoodText;
      TextView purchaseFoodText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFoodText == null) {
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

      id = R.id.sell1mText;
      TextView sell1mText = ViewBindings.findChildViewById(rootView, id);
      if (sell1mText == null) {
        break missingId;
      }

      id = R.id.sellFoodEdit;
      TextView sellFoodEdit = ViewBindings.findChildViewById(rootView, id);
      if (sellFoodEdit == null) {
        break missingId;
      }

      id = R.id.sellFoodText;
      TextView sellFoodText = ViewBindings.findChildViewById(rootView, id);
      if (sellFoodText == null) {
        break missingId;
      }

      id = R.id.sellfood_1000;
      ImageView sellfood1000 = ViewBindings.findChildViewById(rootView, id);
      if (sellfood1000 == null) {
        break missingId;
      }

      id = R.id.sellfood_10000;
      ImageView sellfood10000 = ViewBindings.findChildViewById(rootView, id);
      if (sellfood10000 == null) {
        break missingId;
      }

      id = R.id.sellfood_100000;
      ImageView sellfood100000 = ViewBindings.findChildViewById(rootView, id);
      if (sellfood100000 == null) {
        break missingId;
      }

      id = R.id.sellfood_1m;
      ImageView sellfood1m = ViewBindings.findChildViewById(rootView, id);
      if (sellfood1m == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view, so the unchecked cast of rootView
      // happens only after every search has run.
      return new FragmentMarketplaceFoodBinding((ConstraintLayout) rootView, buy100000Text,
          buy10000Text, buy1000Text, buy1mText, buyfood1000, buyfood10000, buyfood100000, buyfood1m,
          dividerEnd, purchaseFoodEdit, purchaseFoodText, sell100000Text, sell10000Text,
          sell1000Text, sell1mText, sellFoodEdit, sellFoodText, sellfood1000, sellfood10000,
          sellfood100000, sellfood1m);
    }
    // This is reached only through a break, so id always names a real resource from R. Example
    // message: "Missing required view with ID: com.evvitra.strife:id/buyfood_1000".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
