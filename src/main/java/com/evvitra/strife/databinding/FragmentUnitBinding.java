/*
 * Holds typed references to the views of the fragment_unit layout, a ConstraintLayout root with
 * text, image and scroll views, so callers reach them without their own lookups. The inflate
 * methods build the tree and pass its root to bind, and bind can also wrap a tree the caller
 * already holds. bind resolves each required child by id, casts the root, and builds an instance
 * through the private constructor only when every lookup succeeds. Otherwise it throws, naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class FragmentUnitBinding implements ViewBinding {
  /**
   * Same object as fragmentUnit: bind passes the one root to both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView combatInfo;

  /**
   * The root layout itself, taken by cast rather than found by id, so it is the one field that
   * cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout fragmentUnit;

  @NonNull
  public final TextView trainInfo;

  @NonNull
  public final TextView unitCombatStats;

  @NonNull
  public final TextView unitCombatStatsTitles;

  @NonNull
  public final TextView unitCount;

  @NonNull
  public final ImageView unitImage;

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
  public final ScrollView unitScrollview;

  @NonNull
  public final TextView unitWeaponCost;

  @NonNull
  public final TextView upkeepInfo;

  /**
   * Only bind calls this, after all lookups returned non-null, so every field of an instance is
   * set.
   */
  private FragmentUnitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView combatInfo,
      @NonNull ConstraintLayout fragmentUnit, @NonNull TextView trainInfo,
      @NonNull TextView unitCombatStats, @NonNull TextView unitCombatStatsTitles,
      @NonNull TextView unitCount, @NonNull ImageView unitImage, @NonNull TextView unitPopUp,
      @NonNull TextView unitPopUpDescription, @NonNull TextView unitPopUpFoodUpkeep,
      @NonNull TextView unitPopUpGoldCost, @NonNull TextView unitPopUpGoldUpkeep,
      @NonNull ScrollView unitScrollview, @NonNull TextView unitWeaponCost,
      @NonNull TextView upkeepInfo) {
    this.rootView = rootView;
    this.combatInfo = combatInfo;
    this.fragmentUnit = fragmentUnit;
    this.trainInfo = trainInfo;
    this.unitCombatStats = unitCombatStats;
    this.unitCombatStatsTitles = unitCombatStatsTitles;
    this.unitCount = unitCount;
    this.unitImage = unitImage;
    this.unitPopUp = unitPopUp;
    this.unitPopUpDescription = unitPopUpDescription;
    this.unitPopUpFoodUpkeep = unitPopUpFoodUpkeep;
    this.unitPopUpGoldCost = unitPopUpGoldCost;
    this.unitPopUpGoldUpkeep = unitPopUpGoldUpkeep;
    this.unitScrollview = unitScrollview;
    this.unitWeaponCost = unitWeaponCost;
    this.upkeepInfo = upkeepInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached (null parent, false); adding getRoot() to a container is then up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attachToParent is true; a non-null parent only
    // provides layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_unit, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws for a missing view the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUnitBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      // combatInfo is checked before the root cast, so a tree missing it reports the missing id
      // even when the root is also not a ConstraintLayout.
      id = R.id.combatInfo;
      TextView combatInfo = ViewBindings.findChildViewById(rootView, id);
      if (combatInfo == null) {
        break missingId;
      }

      // Cast of the root itself; a root of another type throws ClassCastException here, after
      // combatInfo was found.
      ConstraintLayout fragmentUnit = (ConstraintLayout) rootView;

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

      // Looked up by unit_count, not by the field's spelling; the layout must carry that exact id
      // for this lookup to succeed.
      id = R.id.unit_count;
      TextView unitCount = ViewBindings.findChildViewById(rootView, id);
      if (unitCount == null) {
        break missingId;
      }

      id = R.id.unitImage;
      // Typed as ImageView: a view with this id but of another class fails the implied cast with
      // ClassCastException, not with the missing-view error.
      ImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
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

      id = R.id.unit_scrollview;
      // The id unit_scrollview backs the field unitScrollview; null here means no descendant of
      // rootView has that id.
      ScrollView unitScrollview = ViewBindings.findChildViewById(rootView, id);
      if (unitScrollview == null) {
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

      return new FragmentUnitBinding((ConstraintLayout) rootView, combatInfo, fragmentUnit,
          trainInfo, unitCombatStats, unitCombatStatsTitles, unitCount, unitImage, unitPopUp,
          unitPopUpDescription, unitPopUpFoodUpkeep, unitPopUpGoldCost, unitPopUpGoldUpkeep,
          unitScrollview, unitWeaponCost, upkeepInfo);
    }
    // Runs only after a break; getResourceName turns id into a package:id/name string, e.g. ending
    // in id/upkeepInfo when that last lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the fixed prefix followed by the name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
