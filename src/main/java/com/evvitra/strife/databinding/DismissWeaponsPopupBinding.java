/*
 * Binds the dismiss_weapons_popup layout: a ConstraintLayout root with nine children found by id,
 * including a Button, a SeekBar, two arrow images and several TextViews. Both inflate overloads
 * hand the tree to bind, which looks up the children in a fixed order, with the root cast placed
 * after the third lookup, and returns an immutable holder. The first missing id aborts with a
 * NullPointerException naming it. The arrow, divider and two description ids match those in
 * DismissMilitaryPopupBinding. Lookups stay within the tree given to bind, so the two popups do
 * not share views.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class DismissWeaponsPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dismissPopUpDescription;

  @NonNull
  public final TextView dismissPopUpWeapons;

  @NonNull
  public final Button dismissWeapons;

  /**
   * The root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dismissWeaponsPopup;

  @NonNull
  public final TextView dismissWeaponsText;

  /**
   * Declared as plain View, so any view class carrying id divider10 is accepted.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final ImageView leftArrowDismiss;

  @NonNull
  public final ImageView rightArrowDismiss;

  @NonNull
  public final TextView weaponDismissCount;

  @NonNull
  public final SeekBar weaponDismissSeekbarPopup;

  /**
   * Called only from bind after every lookup found a view. Fields are final and set once.
   */
  private DismissWeaponsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dismissPopUpDescription, @NonNull TextView dismissPopUpWeapons,
      @NonNull Button dismissWeapons, @NonNull ConstraintLayout dismissWeaponsPopup,
      @NonNull TextView dismissWeaponsText, @NonNull View divider10,
      @NonNull ImageView leftArrowDismiss, @NonNull ImageView rightArrowDismiss,
      @NonNull TextView weaponDismissCount, @NonNull SeekBar weaponDismissSeekbarPopup) {
    this.rootView = rootView;
    this.dismissPopUpDescription = dismissPopUpDescription;
    this.dismissPopUpWeapons = dismissPopUpWeapons;
    this.dismissWeapons = dismissWeapons;
    this.dismissWeaponsPopup = dismissWeaponsPopup;
    this.dismissWeaponsText = dismissWeaponsText;
    this.divider10 = divider10;
    this.leftArrowDismiss = leftArrowDismiss;
    this.rightArrowDismiss = rightArrowDismiss;
    this.weaponDismissCount = weaponDismissCount;
    this.weaponDismissSeekbarPopup = weaponDismissSeekbarPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DismissWeaponsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, letting parent supply layout params, then adds the root with
   * addView only if attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static DismissWeaponsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dismiss_weapons_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child's class comes from the variable it is assigned to, so a view of another type under
   * an expected id fails with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static DismissWeaponsPopupBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves it naming the view not found.
    int id;
    missingId: {
      id = R.id.dismissPopUpDescription;
      TextView dismissPopUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUpDescription == null) {
        break missingId;
      }

      id = R.id.dismissPopUpWeapons;
      TextView dismissPopUpWeapons = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUpWeapons == null) {
        break missingId;
      }

      id = R.id.dismissWeapons;
      Button dismissWeapons = ViewBindings.findChildViewById(rootView, id);
      if (dismissWeapons == null) {
        break missingId;
      }

      // The root cast comes after three lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only once the first three children were found.
      ConstraintLayout dismissWeaponsPopup = (ConstraintLayout) rootView;

      id = R.id.dismissWeaponsText;
      TextView dismissWeaponsText = ViewBindings.findChildViewById(rootView, id);
      if (dismissWeaponsText == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.left_arrow_dismiss;
      ImageView leftArrowDismiss = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowDismiss == null) {
        break missingId;
      }

      id = R.id.right_arrow_dismiss;
      ImageView rightArrowDismiss = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowDismiss == null) {
        break missingId;
      }

      id = R.id.weaponDismissCount;
      TextView weaponDismissCount = ViewBindings.findChildViewById(rootView, id);
      if (weaponDismissCount == null) {
        break missingId;
      }

      id = R.id.weaponDismissSeekbarPopup;
      SeekBar weaponDismissSeekbarPopup = ViewBindings.findChildViewById(rootView, id);
      if (weaponDismissSeekbarPopup == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. The root goes in twice, as rootView and as
      // dismissWeaponsPopup.
      return new DismissWeaponsPopupBinding((ConstraintLayout) rootView, dismissPopUpDescription,
          dismissPopUpWeapons, dismissWeapons, dismissWeaponsPopup, dismissWeaponsText, divider10,
          leftArrowDismiss, rightArrowDismiss, weaponDismissCount, weaponDismissSeekbarPopup);
    }
    // Names the first failing id only. For example, with both weaponDismissCount and
    // weaponDismissSeekbarPopup missing, the message names weaponDismissCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
