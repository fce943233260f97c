/*
 * Keeps direct references to the views of the queued_weapons_popup layout so callers can use them
 * without their own ID lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind, which also accepts a tree that already exists. bind finds two scroll
 * containers and seven pairs of TextViews, an Edit view and a Popup view for each of the slots 1
 * to 7, in a fixed order, and builds an instance only when all are present. The root
 * ConstraintLayout is kept both as rootView for getRoot and as the public queuedWeaponsPopup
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
 * Instances come only from bind through the private constructor, and bind calls it only after
 * every lookup succeeded, so no field of a constructed binding is null.
 */
public final class QueuedWeaponsPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView queuedPopupScrollview;

  @NonNull
  public final ConstraintLayout queuedWeaponsPopup;

  /**
   * A HorizontalScrollView found by R.id.scrollView, distinct from the vertical
   * queuedPopupScrollview above.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Each weaponN pair is looked up as R.id.weaponNQueuedEdit and then R.id.weaponNQueued_popup, so
   * the Popup half's ID is spelled differently from its field name.
   */
  @NonNull
  public final TextView weapon1QueuedEdit;

  @NonNull
  public final TextView weapon1QueuedPopup;

  @NonNull
  public final TextView weapon2QueuedEdit;

  @NonNull
  public final TextView weapon2QueuedPopup;

  @NonNull
  public final TextView weapon3QueuedEdit;

  @NonNull
  public final TextView weapon3QueuedPopup;

  @NonNull
  public final TextView weapon4QueuedEdit;

  @NonNull
  public final TextView weapon4QueuedPopup;

  @NonNull
  public final TextView weapon5QueuedEdit;

  @NonNull
  public final TextView weapon5QueuedPopup;

  @NonNull
  public final TextView weapon6QueuedEdit;

  @NonNull
  public final TextView weapon6QueuedPopup;

  @NonNull
  public final TextView weapon7QueuedEdit;

  @NonNull
  public final TextView weapon7QueuedPopup;

  /**
   * Here queuedPopupScrollview comes before the layout parameter, unlike
   * QueuedMilitaryPopupBinding; the call in bind must follow this exact order, since fourteen
   * TextView parameters of one type would accept a swap without a compile error.
   */
  private QueuedWeaponsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView queuedPopupScrollview, @NonNull ConstraintLayout queuedWeaponsPopup,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView weapon1QueuedEdit,
      @NonNull TextView weapon1QueuedPopup, @NonNull TextView weapon2QueuedEdit,
      @NonNull TextView weapon2QueuedPopup, @NonNull TextView weapon3QueuedEdit,
      @NonNull TextView weapon3QueuedPopup, @NonNull TextView weapon4QueuedEdit,
      @NonNull TextView weapon4QueuedPopup, @NonNull TextView weapon5QueuedEdit,
      @NonNull TextView weapon5QueuedPopup, @NonNull TextView weapon6QueuedEdit,
      @NonNull TextView weapon6QueuedPopup, @NonNull TextView weapon7QueuedEdit,
      @NonNull TextView weapon7QueuedPopup) {
    this.rootView = rootView;
    this.queuedPopupScrollview = queuedPopupScrollview;
    this.queuedWeaponsPopup = queuedWeaponsPopup;
    this.scrollView = scrollView;
    this.weapon1QueuedEdit = weapon1QueuedEdit;
    this.weapon1QueuedPopup = weapon1QueuedPopup;
    this.weapon2QueuedEdit = weapon2QueuedEdit;
    this.weapon2QueuedPopup = weapon2QueuedPopup;
    this.weapon3QueuedEdit = weapon3QueuedEdit;
    this.weapon3QueuedPopup = weapon3QueuedPopup;
    this.weapon4QueuedEdit = weapon4QueuedEdit;
    this.weapon4QueuedPopup = weapon4QueuedPopup;
    this.weapon5QueuedEdit = weapon5QueuedEdit;
    this.weapon5QueuedPopup = weapon5QueuedPopup;
    this.weapon6QueuedEdit = weapon6QueuedEdit;
    this.weapon6QueuedPopup = weapon6QueuedPopup;
    this.weapon7QueuedEdit = weapon7QueuedEdit;
    this.weapon7QueuedPopup = weapon7QueuedPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueuedWeaponsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and the view stays unattached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueuedWeaponsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, while the parent
    // still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.queued_weapons_popup, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueuedWeaponsPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.queuedPopupScrollview;
      // This lookup runs before the root is cast; a root that is not a ViewGroup has no children,
      // so it fails here with the queuedPopupScrollview ID reported instead of a
      // ClassCastException.
      ScrollView queuedPopupScrollview = ViewBindings.findChildViewById(rootView, id);
      if (queuedPopupScrollview == null) {
        break missingId;
      }

      // Reached only when the first child was found; a root that is a ViewGroup but not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout queuedWeaponsPopup = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Slots are checked in ascending order with the Edit half first, so the reported ID is the
      // earliest missing one in that sequence; if weapon3QueuedEdit and weapon5Queued_popup were
      // both absent, the message would name weapon3QueuedEdit.
      id = R.id.weapon1QueuedEdit;
      TextView weapon1QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (weapon1QueuedEdit == null) {
        break missingId;
      }

      id = R.id.weapon1Queued_popup;
      TextView weapon1QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (weapon1QueuedPopup == null) {
        break missingId;
      }

      id = R.id.weapon2QueuedEdit;
      TextView weapon2QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (weapon2QueuedEdit == null) {
        break missingId;
      }

      id = R.id.weapon2Queued_popup;
      TextView weapon2QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (weapon2QueuedPopup == null) {
        break missingId;
      }

      id = R.id.weapon3QueuedEdit;
      TextView weapon3QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (weapon3QueuedEdit == null) {
        break missingId;
      }

      id = R.id.weapon3Queued_popup;
      TextView weapon3QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (weapon3QueuedPopup == null) {
        break missingId;
      }

      id = R.id.weapon4QueuedEdit;
      TextView weapon4QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (weapon4QueuedEdit == null) {
        break missingId;
      }

      id = R.id.weapon4Queued_popup;
      TextView weapon4QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (weapon4QueuedPopup == null) {
        break missingId;
      }

      id = R.id.weapon5QueuedEdit;
      TextView weapon5QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (weapon5QueuedEdit == null) {
        break missingId;
      }

      id = R.id.weapon5Queued_popup;
      TextView weapon5QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (weapon5QueuedPopup == null) {
        break missingId;
      }

      id = R.id.weapon6QueuedEdit;
      TextView weapon6QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (weapon6QueuedEdit == null) {
        break missingId;
      }

      id = R.id.weapon6Queued_popup;
      TextView weapon6QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (weapon6QueuedPopup == null) {
        break missingId;
      }

      id = R.id.weapon7QueuedEdit;
      TextView weapon7QueuedEdit = ViewBindings.findChildViewById(rootView, id);
      if (weapon7QueuedEdit == null) {
        break missingId;
      }

      id = R.id.weapon7Queued_popup;
      TextView weapon7QueuedPopup = ViewBindings.findChildViewById(rootView, id);
      if (weapon7QueuedPopup == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null.
      return new QueuedWeaponsPopupBinding((ConstraintLayout) rootView, queuedPopupScrollview,
          queuedWeaponsPopup, scrollView, weapon1QueuedEdit, weapon1QueuedPopup, weapon2QueuedEdit,
          weapon2QueuedPopup, weapon3QueuedEdit, weapon3QueuedPopup, weapon4QueuedEdit,
          weapon4QueuedPopup, weapon5QueuedEdit, weapon5QueuedPopup, weapon6QueuedEdit,
          weapon6QueuedPopup, weapon7QueuedEdit, weapon7QueuedPopup);
    }
    // Every break follows an assignment to id, so id names the child that was not found. Example
    // message: "Missing required view with ID: com.evvitra.strife:id/weapon7QueuedEdit".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception and never in a partly filled binding, and both inflate
    // overloads pass it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
