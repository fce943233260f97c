/*
 * Wraps the military pop-up layout so callers reach its text views and dividers through typed
 * final fields instead of repeated id lookups. `inflate` turns the layout resource into a view
 * tree, then hands the root to `bind`. `bind` resolves each child by id and builds the holder
 * through the private constructor. Because `bind` is the only path to an instance, every field is
 * filled once construction succeeds. A layout lacking any expected id makes `bind` throw rather
 * than return a partly filled binding.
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

public final class MilitaryPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buildingPopUp;

  @NonNull
  public final TextView combatInfo;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final TextView trainInfo;

  @NonNull
  public final TextView unitCombatStats;

  @NonNull
  public final TextView unitCombatStatsTitles;

  @NonNull
  public final TextView unitPopUp;

  @NonNull
  public final TextView unitPopUpDescription;

  @NonNull
  public final TextView unitPopUpFoodUpkeep;

  @NonNull
  public final TextView unitPopUpGoldCost;

  @NonNull
  public final TextView unitPopUpGoldUpkeep;

  @NonNull
  public final TextView unitWeaponCost;

  @NonNull
  public final TextView upkeepInfo;

  private MilitaryPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buildingPopUp, @NonNull TextView combatInfo,
      @NonNull View divider10, @NonNull View divider11, @NonNull TextView trainInfo,
      @NonNull TextView unitCombatStats, @NonNull TextView unitCombatStatsTitles,
      @NonNull TextView unitPopUp, @NonNull TextView unitPopUpDescription,
      @NonNull TextView unitPopUpFoodUpkeep, @NonNull TextView unitPopUpGoldCost,
      @NonNull TextView unitPopUpGoldUpkeep, @NonNull TextView unitWeaponCost,
      @NonNull TextView upkeepInfo) {
    this.rootView = rootView;
    this.buildingPopUp = buildingPopUp;
    this.combatInfo = combatInfo;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.trainInfo = trainInfo;
    this.unitCombatStats = unitCombatStats;
    this.unitCombatStatsTitles = unitCombatStatsTitles;
    this.unitPopUp = unitPopUp;
    this.unitPopUpDescription = unitPopUpDescription;
    this.unitPopUpFoodUpkeep = unitPopUpFoodUpkeep;
    this.unitPopUpGoldCost = unitPopUpGoldCost;
    this.unitPopUpGoldUpkeep = unitPopUpGoldUpkeep;
    this.unitWeaponCost = unitWeaponCost;
    this.upkeepInfo = upkeepInfo;
  }

  /**
   * Returns the top-level view that callers place in a window or container. It is the same object
   * as `buildingPopUp`.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilitaryPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilitaryPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. This way the returned
    // view is the layout's own top view while the parent still supplies layout params. Inflating
    // with attach set to true would return the parent, and `bind` would then cast the wrong view.
    View root = inflater.inflate(R.layout.military_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilitaryPopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that finds nothing breaks out of this labelled block, which skips the constructor.
    // Control then falls through to the error path with `id` still holding the failing lookup's
    // id.
    missingId: {
      // The root itself fills this field instead of a child lookup. The layout's top-level view
      // must therefore be a `ConstraintLayout`, or this cast throws `ClassCastException`.
      ConstraintLayout buildingPopUp = (ConstraintLayout) rootView;

      id = R.id.combatInfo;
      // `findChildViewById` searches the root's descendants and its generic result is cast at this
      // assignment. A view of another type under this id would therefore fail here with
      // `ClassCastException` rather than reach the null check.
      TextView combatInfo = ViewBindings.findChildViewById(rootView, id);
      if (combatInfo == null) {
        break missingId;
      }

      id = R.id.divider10;
      // Dividers are typed as plain `View`, so any widget class under these ids satisfies the
      // lookup.
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.trainInfo;
      TextView trainInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainInfo == null) {
        break missingId;
      }

      id = R.id.unitCombatStats;
      TextView unitCombatStats = ViewBindings.findChildViewById(rootView, id);
      if (unitCombatStats == null) {
        break missingId;
      }

      id = R.id.unitCombatStatsTitles;
      TextView unitCombatStatsTitles = ViewBindings.findChildViewById(rootView, id);
      if (unitCombatStatsTitles == null) {
        break missingId;
      }

      id = R.id.unitPopUp;
      TextView unitPopUp = ViewBindings.findChildViewById(rootView, id);
      if (unitPopUp == null) {
        break missingId;
      }

      id = R.id.unitPopUpDescription;
      TextView unitPopUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (unitPopUpDescription == null) {
        break missingId;
      }

      id = R.id.unitPopUpFoodUpkeep;
      TextView unitPopUpFoodUpkeep = ViewBindings.findChildViewById(rootView, id);
      if (unitPopUpFoodUpkeep == null) {
        break missingId;
      }

      id = R.id.unitPopUpGoldCost;
      TextView unitPopUpGoldCost = ViewBindings.findChildViewById(rootView, id);
      if (unitPopUpGoldCost == null) {
        break missingId;
      }

      id = R.id.unitPopUpGoldUpkeep;
      TextView unitPopUpGoldUpkeep = ViewBindings.findChildViewById(rootView, id);
      if (unitPopUpGoldUpkeep == null) {
        break missingId;
      }

      id = R.id.unitWeaponCost;
      TextView unitWeaponCost = ViewBindings.findChildViewById(rootView, id);
      if (unitWeaponCost == null) {
        break missingId;
      }

      id = R.id.upkeepInfo;
      TextView upkeepInfo = ViewBindings.findChildViewById(rootView, id);
      if (upkeepInfo == null) {
        break missingId;
      }

      // The root is passed twice: once as `rootView` for `getRoot`, and once as the public
      // `buildingPopUp` field.
      return new MilitaryPopUpBinding((ConstraintLayout) rootView, buildingPopUp, combatInfo,
          divider10, divider11, trainInfo, unitCombatStats, unitCombatStatsTitles, unitPopUp,
          unitPopUpDescription, unitPopUpFoodUpkeep, unitPopUpGoldCost, unitPopUpGoldUpkeep,
          unitWeaponCost, upkeepInfo);
    }
    // Reached only after a break. `getResourceName` turns the numeric id into its
    // package:type/name form. For example, a failed `combatInfo` lookup yields a name ending in
    // `id/combatInfo`.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing view only, since the lookups stop at the first
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
