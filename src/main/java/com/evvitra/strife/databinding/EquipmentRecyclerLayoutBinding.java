/*
 * Holds the views of one equipment list item: a card view, an image and the root itself under a
 * second name. inflate inflates the layout and passes its root to bind. bind finds the card and
 * image by id, then casts the root, and either returns an instance or throws naming the missing
 * id.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * equipmentRecyclerLayout and getRoot() refer to the same object.
 */
public final class EquipmentRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView equipmentCardview;

  @NonNull
  public final ImageView equipmentImage;

  @NonNull
  public final ConstraintLayout equipmentRecyclerLayout;

  private EquipmentRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView equipmentCardview, @NonNull ImageView equipmentImage,
      @NonNull ConstraintLayout equipmentRecyclerLayout) {
    this.rootView = rootView;
    this.equipmentCardview = equipmentCardview;
    this.equipmentImage = equipmentImage;
    this.equipmentRecyclerLayout = equipmentRecyclerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, always reaches bind; when parent is given it supplies layout
    // params even though nothing is attached here.
    View root = inflater.inflate(R.layout.equipment_recycler_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.equipment_cardview;
      CardView equipmentCardview = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCardview == null) {
        break missingId;
      }

      id = R.id.equipment_image;
      ImageView equipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentImage == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, only after both lookups found
      // their views.
      ConstraintLayout equipmentRecyclerLayout = (ConstraintLayout) rootView;

      return new EquipmentRecyclerLayoutBinding((ConstraintLayout) rootView, equipmentCardview,
          equipmentImage, equipmentRecyclerLayout);
    }
    // Example: with no equipment_image child, id holds R.id.equipment_image and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
