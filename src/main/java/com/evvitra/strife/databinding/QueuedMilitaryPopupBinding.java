/*
 * Keeps direct references to the views of the queued_military_popup layout so callers can reach
 * them without their own ID lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind, which can also wrap a tree that already exists. bind resolves two
 * scroll containers and six pairs of TextViews (an Edit view and a Popup view for each of the
 * slots 1 to 6) and builds an instance only when every one of them is found. The root
 * ConstraintLayout is stored twice, as rootView for getRoot and as the public queuedMilitaryPopup
 * field.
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

/**
 * The constructor is private and bind calls it only after every lookup has succeeded, so on any
 * instance all fields are non-null and, being final, keep pointing at the same views.
 */
public final class QueuedMilitaryPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout queuedMilitaryPopup;

  /**
   * Found by R.id.queuedPopupScrollview and typed as a vertical ScrollView, while scrollView below
   * is a HorizontalScrollView found by R.id.scrollView.
   */
  @NonNull
  public final ScrollView queuedPopupScrollview;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The twelve TextView fields form one pair per slot: the Edit half is found by
   * R.id.unitNQueuedEdit and the Popup half by R.id.unitNQueued_popup, so only the Popup half's ID
   * differs in spelling from its field name.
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
   * Every TextView parameter has the same type, so the argument order in bind must match this list
   * exactly; swapping two would still compile but would bind the wrong views to the fields.
   */
  private QueuedMilitaryPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout queuedMilitaryPopup, @NonNull ScrollView queuedPopupScrollview,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView unit1QueuedEdit,
      @NonNull TextView unit1QueuedPopup, @NonNull TextView unit2QueuedEdit,
      @NonNull TextView unit2QueuedPopup, @NonNull TextView unit3QueuedEdit,
      @NonNull TextView unit3QueuedPopup, @NonNull TextView unit4QueuedEdit,
      @NonNull TextView unit4QueuedPopup, @NonNull TextView unit5QueuedEdit,
      @NonNull TextView unit5QueuedPopup, @NonNull TextView unit6QueuedEdit,
      @NonNull TextView unit6QueuedPopup) {
    this.rootView = rootView;
    this.queuedMilitaryPopup = queuedMilitaryPopup;
    this.queuedPopupScrollview = queuedPopupScrollview;
    this.scrollView = scrollView;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueuedMilitaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes and nothing is
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueuedMilitaryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent yet returns the inflated root itself, not the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.queued_military_popup, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueuedMilitaryPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout queuedMilitaryPopup = (ConstraintLayout) rootView;

      id = R.id.queuedPopupScrollview;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the ID; each null leaves the labelled block at once, skipping the
      // remaining lookups.
      ScrollView queuedPopupScrollview = ViewBindings.findChildViewById(rootView, id);
      if (queuedPopupScrollview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.unit1QueuedEdit;
      TextView unit1QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (unit1QueuedEdit == null) {
        break missingId;
      }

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

      // Reached only after all fourteen lookups returned non-null; the root is cast again and
      // passed both as rootView and as queuedMilitaryPopup.
      return new QueuedMilitaryPopupBinding((ConstraintLayout) rootView, queuedMilitaryPopup,
          queuedPopupScrollview, scrollView, unit1QueuedEdit, unit1QueuedPopup, unit2QueuedEdit,
          unit2QueuedPopup, unit3QueuedEdit, unit3QueuedPopup, unit4QueuedEdit, unit4QueuedPopup,
          unit5QueuedEdit, unit5QueuedPopup, unit6QueuedEdit, unit6QueuedPopup);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName gives
    // package:type/entry, so the message reads like "Missing required view with ID:
    // com.evvitra.strife:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception, never as a null binding, so both inflate overloads
    // also throw it for a layout missing any listed ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
