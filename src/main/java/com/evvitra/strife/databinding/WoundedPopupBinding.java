/*
 * Holds typed references to the views of wounded_popup: a ConstraintLayout root with a vertical
 * ScrollView, a HorizontalScrollView, two timing texts and six numbered pairs of unit texts, one
 * Edit and one Popup per unit. inflate creates the tree and hands it to bind. bind checks all
 * sixteen child IDs in order before casting the root, and throws naming the first missing one. The
 * six pairs are separate fields rather than an array, so code that updates every unit must name
 * each field.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class WoundedPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A vertical ScrollView, while the field named scrollView is the horizontal one.
   */
  @NonNull
  public final ScrollView queuedPopupScrollview;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView timeHealed;

  @NonNull
  public final TextView timeRemainingEdit;

  /**
   * Each unitN pair comes from the IDs unitNQueuedEdit and unitNQueued_popup; only the Popup IDs
   * contain an underscore.
   */
  @NonNull
  public final TextView unit1QueuedEdit;

  @NonNull
  public final TextView unit1QueuedPopup;

  @NonNull
  public final TextView unit2QueuedEdit;

  @NonNull
  public final TextView unit2QueuedPopup;

  @NonNull
  public final TextView unit3QueuedEdit;

  @NonNull
  public final TextView unit3QueuedPopup;

  @NonNull
  public final TextView unit4QueuedEdit;

  @NonNull
  public final TextView unit4QueuedPopup;

  @NonNull
  public final TextView unit5QueuedEdit;

  @NonNull
  public final TextView unit5QueuedPopup;

  @NonNull
  public final TextView unit6QueuedEdit;

  @NonNull
  public final TextView unit6QueuedPopup;

  /**
   * The same object as rootView; bind casts the root instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout woundedPopup;

  /**
   * Sixteen of the parameters are views that bind assigns by position, fourteen of them TextViews,
   * so swapping two of those still compiles but binds the wrong views.
   */
  private WoundedPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView queuedPopupScrollview, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView timeHealed, @NonNull TextView timeRemainingEdit,
      @NonNull TextView unit1QueuedEdit, @NonNull TextView unit1QueuedPopup,
      @NonNull TextView unit2QueuedEdit, @NonNull TextView unit2QueuedPopup,
      @NonNull TextView unit3QueuedEdit, @NonNull TextView unit3QueuedPopup,
      @NonNull TextView unit4QueuedEdit, @NonNull TextView unit4QueuedPopup,
      @NonNull TextView unit5QueuedEdit, @NonNull TextView unit5QueuedPopup,
      @NonNull TextView unit6QueuedEdit, @NonNull TextView unit6QueuedPopup,
      @NonNull ConstraintLayout woundedPopup) {
    this.rootView = rootView;
    this.queuedPopupScrollview = queuedPopupScrollview;
    this.scrollView = scrollView;
    this.timeHealed = timeHealed;
    this.timeRemainingEdit = timeRemainingEdit;
    this.unit1QueuedEdit = unit1QueuedEdit;
    this.unit1QueuedPopup = unit1QueuedPopup;
    this.unit2QueuedEdit = unit2QueuedEdit;
    this.unit2QueuedPopup = unit2QueuedPopup;
    this.unit3QueuedEdit = unit3QueuedEdit;
    this.unit3QueuedPopup = unit3QueuedPopup;
    this.unit4QueuedEdit = unit4QueuedEdit;
    this.unit4QueuedPopup = unit4QueuedPopup;
    this.unit5QueuedEdit = unit5QueuedEdit;
    this.unit5QueuedPopup = unit5QueuedPopup;
    this.unit6QueuedEdit = unit6QueuedEdit;
    this.unit6QueuedPopup = unit6QueuedPopup;
    this.woundedPopup = woundedPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WoundedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoundedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wounded_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoundedPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The first of sixteen lookups; the order of these checks decides which ID is reported when
      // several are missing.
      id = R.id.queuedPopupScrollview;
      ScrollView queuedPopupScrollview = ViewBindings.findChildViewById(rootView, id);
      if (queuedPopupScrollview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view of another class under this ID makes this assignment throw ClassCastException
      // rather than the missing-view exception.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timeHealed;
      TextView timeHealed = ViewBindings.findChildViewById(rootView, id);
      if (timeHealed == null) {
        break missingId;
      }

      id = R.id.timeRemainingEdit;
      TextView timeRemainingEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingEdit == null) {
        break missingId;
      }

      id = R.id.unit1QueuedEdit;
      TextView unit1QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (unit1QueuedEdit == null) {
        break missingId;
      }

      // The underscore form of the ID is bound to the camelCase field unit1QueuedPopup.
      id = R.id.unit1Queued_popup;
      TextView unit1QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (unit1QueuedPopup == null) {
        break missingId;
      }

      id = R.id.unit2QueuedEdit;
      TextView unit2QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (unit2QueuedEdit == null) {
        break missingId;
      }

      id = R.id.unit2Queued_popup;
      TextView unit2QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (unit2QueuedPopup == null) {
        break missingId;
      }

      id = R.id.unit3QueuedEdit;
      TextView unit3QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (unit3QueuedEdit == null) {
        break missingId;
      }

      id = R.id.unit3Queued_popup;
      TextView unit3QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (unit3QueuedPopup == null) {
        break missingId;
      }

      id = R.id.unit4QueuedEdit;
      TextView unit4QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (unit4QueuedEdit == null) {
        break missingId;
      }

      id = R.id.unit4Queued_popup;
      TextView unit4QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (unit4QueuedPopup == null) {
        break missingId;
      }

      id = R.id.unit5QueuedEdit;
      TextView unit5QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (unit5QueuedEdit == null) {
        break missingId;
      }

      id = R.id.unit5Queued_popup;
      TextView unit5QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (unit5QueuedPopup == null) {
        break missingId;
      }

      id = R.id.unit6QueuedEdit;
      TextView unit6QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (unit6QueuedEdit == null) {
        break missingId;
      }

      id = R.id.unit6Queued_popup;
      TextView unit6QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (unit6QueuedPopup == null) {
        break missingId;
      }

      // Reached only after all sixteen children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout woundedPopup = (ConstraintLayout) rootView;

      // Arguments follow the constructor's parameter order exactly; for the unit pairs that is
      // Edit before Popup, unit 1 through 6.
      return new WoundedPopupBinding((ConstraintLayout) rootView, queuedPopupScrollview, scrollView,
          timeHealed, timeRemainingEdit, unit1QueuedEdit, unit1QueuedPopup, unit2QueuedEdit,
          unit2QueuedPopup, unit3QueuedEdit, unit3QueuedPopup, unit4QueuedEdit, unit4QueuedPopup,
          unit5QueuedEdit, unit5QueuedPopup, unit6QueuedEdit, unit6QueuedPopup, woundedPopup);
    }
    // Example: if both unit3QueuedEdit and unit5QueuedPopup are absent, the unit3 lookup runs
    // first and breaks out, so id holds R.id.unit3QueuedEdit and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
