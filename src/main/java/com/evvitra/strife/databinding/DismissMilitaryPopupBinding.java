/*
 * Binds the dismiss_military_popup layout: a ConstraintLayout root with nine child views found by
 * id, among them a Button, a SeekBar, two arrow images and several TextViews. bind casts the root
 * first, then looks up each child in a fixed order and passes all of them to the private
 * constructor. The first lookup that finds nothing stops the sequence and turns into a
 * NullPointerException naming that id. The ids divider10, left_arrow_dismiss, right_arrow_dismiss,
 * dismissPopUpDescription and dismissPopUpWeapons also appear in DismissWeaponsPopupBinding. Each
 * binding searches only its own tree, so these shared ids do not mix up views between the two
 * popups.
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

public final class DismissMilitaryPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind, identical to getRoot's result.
   */
  @NonNull
  public final ConstraintLayout dismissMilitaryPopup;

  @NonNull
  public final TextView dismissMilitaryText;

  @NonNull
  public final TextView dismissPopUpDescription;

  @NonNull
  public final TextView dismissPopUpWeapons;

  @NonNull
  public final Button dismissUnits;

  /**
   * Typed as plain View, so any view class with id divider10 satisfies the lookup.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final ImageView leftArrowDismiss;

  @NonNull
  public final ImageView rightArrowDismiss;

  @NonNull
  public final TextView unitDismissCount;

  @NonNull
  public final SeekBar unitDismissSeekbarPopup;

  @NonNull
  public final ImageView unitImagePopup;

  /**
   * Called only by bind with every view already found, so each final field is non-null for the
   * life of the instance.
   */
  private DismissMilitaryPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dismissMilitaryPopup, @NonNull TextView dismissMilitaryText,
      @NonNull TextView dismissPopUpDescription, @NonNull TextView dismissPopUpWeapons,
      @NonNull Button dismissUnits, @NonNull View divider10, @NonNull ImageView leftArrowDismiss,
      @NonNull ImageView rightArrowDismiss, @NonNull TextView unitDismissCount,
      @NonNull SeekBar unitDismissSeekbarPopup, @NonNull ImageView unitImagePopup) {
    this.rootView = rootView;
    this.dismissMilitaryPopup = dismissMilitaryPopup;
    this.dismissMilitaryText = dismissMilitaryText;
    this.dismissPopUpDescription = dismissPopUpDescription;
    this.dismissPopUpWeapons = dismissPopUpWeapons;
    this.dismissUnits = dismissUnits;
    this.divider10 = divider10;
    this.leftArrowDismiss = leftArrowDismiss;
    this.rightArrowDismiss = rightArrowDismiss;
    this.unitDismissCount = unitDismissCount;
    this.unitDismissSeekbarPopup = unitDismissSeekbarPopup;
    this.unitImagePopup = unitImagePopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DismissMilitaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params (attachToRoot false). Attaching happens
   * afterwards through addView when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static DismissMilitaryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dismiss_military_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the first statement throws ClassCastException. Each
   * child's type comes from its assignment, so a view of another class under an expected id also
   * fails with ClassCastException.
   */
  @NonNull
  public static DismissMilitaryPopupBinding bind(@NonNull View rootView) {
    // Written before every lookup so that, after a break, it holds the id that was not found.
    int id;
    // A break leaves this labelled block and reaches the throw. Finding all views returns from
    // inside it.
    missingId: {
      // The cast does not set id, so the root is never the view reported as missing.
      ConstraintLayout dismissMilitaryPopup = (ConstraintLayout) rootView;

      id = R.id.dismissMilitaryText;
      TextView dismissMilitaryText = ViewBindings.findChildViewById(rootView, id);
      if (dismissMilitaryText == null) {
        break missingId;
      }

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

      id = R.id.dismissUnits;
      Button dismissUnits = ViewBindings.findChildViewById(rootView, id);
      if (dismissUnits == null) {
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

      id = R.id.unitDismissCount;
      TextView unitDismissCount = ViewBindings.findChildViewById(rootView, id);
      if (unitDismissCount == null) {
        break missingId;
      }

      id = R.id.unitDismissSeekbarPopup;
      SeekBar unitDismissSeekbarPopup = ViewBindings.findChildViewById(rootView, id);
      if (unitDismissSeekbarPopup == null) {
        break missingId;
      }

      id = R.id.unitImagePopup;
      ImageView unitImagePopup = ViewBindings.findChildViewById(rootView, id);
      if (unitImagePopup == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is passed twice, as rootView and
      // dismissMilitaryPopup.
      return new DismissMilitaryPopupBinding((ConstraintLayout) rootView, dismissMilitaryPopup,
          dismissMilitaryText, dismissPopUpDescription, dismissPopUpWeapons, dismissUnits,
          divider10, leftArrowDismiss, rightArrowDismiss, unitDismissCount, unitDismissSeekbarPopup,
          unitImagePopup);
    }
    // getResourceName gives a name of the form package:id/entry. If both unitDismissSeekbarPopup
    // and unitImagePopup were absent, only the SeekBar's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
