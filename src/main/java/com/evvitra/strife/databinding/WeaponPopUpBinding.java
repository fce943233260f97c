/*
 * Gives typed access to the views of the weapon_pop_up layout: a ConstraintLayout root with a
 * title text, a divider, a description and separate gold, iron and wood cost texts. inflate
 * creates the views from the layout and may attach them to a parent, then hands them to bind,
 * which can also wrap a view tree inflated elsewhere. bind checks each required ID in a fixed
 * order and throws on the first absent one, so a returned instance has every field set.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class WeaponPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final TextView weaponPopUp;

  /**
   * Holds the root layout itself, not a child; the separate weaponPopUp field is a TextView found
   * by ID.
   */
  @NonNull
  public final ConstraintLayout weaponPopUp1;

  @NonNull
  public final TextView weaponPopUpDescription;

  @NonNull
  public final TextView weaponPopUpGoldCost;

  @NonNull
  public final TextView weaponPopUpIronCost;

  @NonNull
  public final TextView weaponPopUpWoodCost;

  private WeaponPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull View divider10,
      @NonNull TextView weaponPopUp, @NonNull ConstraintLayout weaponPopUp1,
      @NonNull TextView weaponPopUpDescription, @NonNull TextView weaponPopUpGoldCost,
      @NonNull TextView weaponPopUpIronCost, @NonNull TextView weaponPopUpWoodCost) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.weaponPopUp = weaponPopUp;
    this.weaponPopUp1 = weaponPopUp1;
    this.weaponPopUpDescription = weaponPopUpDescription;
    this.weaponPopUpGoldCost = weaponPopUpGoldCost;
    this.weaponPopUpIronCost = weaponPopUpIronCost;
    this.weaponPopUpWoodCost = weaponPopUpWoodCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeaponPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeaponPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weapon_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeaponPopUpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.divider10;
      // Checked first, so when several views are missing this is the one reported.
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.weaponPopUp;
      TextView weaponPopUp = ViewBindings.findChildViewById(rootView, id);
      if (weaponPopUp == null) {
        break missingId;
      }

      // Casting the root happens after two lookups have succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout weaponPopUp1 = (ConstraintLayout) rootView;

      id = R.id.weaponPopUpDescription;
      TextView weaponPopUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (weaponPopUpDescription == null) {
        break missingId;
      }

      id = R.id.weaponPopUpGoldCost;
      TextView weaponPopUpGoldCost = ViewBindings.findChildViewById(rootView, id);
      if (weaponPopUpGoldCost == null) {
        break missingId;
      }

      id = R.id.weaponPopUpIronCost;
      TextView weaponPopUpIronCost = ViewBindings.findChildViewById(rootView, id);
      if (weaponPopUpIronCost == null) {
        break missingId;
      }

      id = R.id.weaponPopUpWoodCost;
      TextView weaponPopUpWoodCost = ViewBindings.findChildViewById(rootView, id);
      if (weaponPopUpWoodCost == null) {
        break missingId;
      }

      return new WeaponPopUpBinding((ConstraintLayout) rootView, divider10, weaponPopUp,
          weaponPopUp1, weaponPopUpDescription, weaponPopUpGoldCost, weaponPopUpIronCost,
          weaponPopUpWoodCost);
    }
    // Example: if only weaponPopUpIronCost and weaponPopUpWoodCost are absent, the iron lookup
    // runs first and breaks out, so the message names weaponPopUpIronCost and the wood ID is never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
