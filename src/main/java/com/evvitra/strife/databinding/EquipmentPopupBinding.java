/*
 * Holds the views of the equipment pop-up: back and confirm icons, an info text, a recycler view,
 * a stats scroll view, three stats texts, and the root itself under a second name. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds the eight child views by id
 * in order and builds the instance, or throws naming the first id it could not find.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * getRoot() and equipmentPopup return the same ConstraintLayout object.
 */
public final class EquipmentPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final TextView equipmentInfo;

  @NonNull
  public final ConstraintLayout equipmentPopup;

  @NonNull
  public final RecyclerView equipmentRecyclerView;

  @NonNull
  public final TextView statsEquipment;

  @NonNull
  public final ScrollView statsEquipmentScrollview;

  @NonNull
  public final TextView statsFiller;

  @NonNull
  public final TextView statsTitle;

  private EquipmentPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull ImageView confirmButton, @NonNull TextView equipmentInfo,
      @NonNull ConstraintLayout equipmentPopup, @NonNull RecyclerView equipmentRecyclerView,
      @NonNull TextView statsEquipment, @NonNull ScrollView statsEquipmentScrollview,
      @NonNull TextView statsFiller, @NonNull TextView statsTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.confirmButton = confirmButton;
    this.equipmentInfo = equipmentInfo;
    this.equipmentPopup = equipmentPopup;
    this.equipmentRecyclerView = equipmentRecyclerView;
    this.statsEquipment = statsEquipment;
    this.statsEquipmentScrollview = statsEquipmentScrollview;
    this.statsFiller = statsFiller;
    this.statsTitle = statsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload gives a detached root with no parent layout params, so the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, which bind needs;
    // the parent only lends layout params.
    View root = inflater.inflate(R.layout.equipment_popup, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id pointing at
    // that view.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.equipment_Info;
      TextView equipmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (equipmentInfo == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast. If rootView is not a ConstraintLayout this throws
      // ClassCastException, after the first three lookups succeeded and before the rest run.
      ConstraintLayout equipmentPopup = (ConstraintLayout) rootView;

      id = R.id.equipment_recyclerView;
      RecyclerView equipmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.stats_equipment;
      TextView statsEquipment = ViewBindings.findChildViewById(rootView, id);
      if (statsEquipment == null) {
        break missingId;
      }

      id = R.id.stats_equipment_Scrollview;
      ScrollView statsEquipmentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (statsEquipmentScrollview == null) {
        break missingId;
      }

      id = R.id.statsFiller;
      TextView statsFiller = ViewBindings.findChildViewById(rootView, id);
      if (statsFiller == null) {
        break missingId;
      }

      id = R.id.statsTitle;
      TextView statsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTitle == null) {
        break missingId;
      }

      return new EquipmentPopupBinding((ConstraintLayout) rootView, backArrow, confirmButton,
          equipmentInfo, equipmentPopup, equipmentRecyclerView, statsEquipment,
          statsEquipmentScrollview, statsFiller, statsTitle);
    }
    // Example: a layout lacking statsFiller passes the first six lookups and breaks with id equal
    // to R.id.statsFiller, so the NullPointerException message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
