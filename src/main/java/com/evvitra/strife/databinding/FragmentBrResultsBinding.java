/*
 * Binds the views of the fragment_br_results layout to typed final fields so callers can reach
 * them without repeated id lookups. A caller either passes an already inflated view to bind, or
 * calls one of the inflate methods, which inflates the layout and then hands the result to bind.
 * bind checks each required child by id in a fixed sequence and stops at the first one that is
 * absent, throwing an exception that names it. Otherwise it passes every view to the private
 * constructor. The resulting object only holds references and keeps no other state.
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

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once, so a binding always reflects the one view tree it was built from.
 */
public final class FragmentBrResultsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in fragmentBrResults as well, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView KSLossTitleBattleReport;

  @NonNull
  public final TextView KSTitleBattleReport;

  /**
   * Fields ending in BattleReport come in per-side value views and matching title views, but that
   * pairing exists only in the names; nothing in this class links a value to its title.
   */
  @NonNull
  public final TextView attackerBuildingChangeBattleReport;

  @NonNull
  public final TextView attackerCastleChangeBattleReport;

  @NonNull
  public final TextView attackerEfficiencyBattleReport;

  @NonNull
  public final TextView attackerKSBattleReport;

  @NonNull
  public final TextView attackerKSChangeBattleReport;

  @NonNull
  public final TextView attackerLandChangeBattleReport;

  @NonNull
  public final TextView attackerMedicalCenterEffectBattleReport;

  @NonNull
  public final TextView attackerPopulationChangeBattleReport;

  @NonNull
  public final TextView attackerTroopCountBattleReport;

  @NonNull
  public final TextView attackerUnitsWoundedBattleReport;

  @NonNull
  public final TextView attackerWoundedDeadBattleReport;

  @NonNull
  public final TextView blackColumn;

  @NonNull
  public final TextView buildingChangeTitleBattleReport;

  @NonNull
  public final TextView castleChangeTitleBattleReport;

  @NonNull
  public final TextView defenderBuildingChangeBattleReport;

  @NonNull
  public final TextView defenderCastleChangeBattleReport;

  @NonNull
  public final TextView defenderEfficiencyBattleReport;

  @NonNull
  public final TextView defenderKSBattleReport;

  @NonNull
  public final TextView defenderKSChangeBattleReport;

  @NonNull
  public final TextView defenderLandChangeBattleReport;

  @NonNull
  public final TextView defenderMedicalCenterEffectBattleReport;

  @NonNull
  public final TextView defenderPopulationChangeBattleReport;

  @NonNull
  public final TextView defenderTroopCountBattleReport;

  @NonNull
  public final TextView defenderUnitsWoundedBattleReport;

  @NonNull
  public final TextView defenderWoundedDeadBattleReport;

  @NonNull
  public final TextView efficiencyTitleBattleReport;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentBrResults;

  @NonNull
  public final TextView landChangeTitleBattleReport;

  @NonNull
  public final TextView medicalCenterEffectTitleBattleReport;

  @NonNull
  public final TextView populationChangeTitleBattleReport;

  @NonNull
  public final TextView troopCountTitleBattleReport;

  @NonNull
  public final TextView unitsWoundedTitleBattleReport;

  @NonNull
  public final TextView woundedDeadTitleBattleReport;

  /**
   * bind is the only caller, and the argument order must match its call exactly; nearly all
   * parameters are TextViews, so a swapped pair would still compile but put views in the wrong
   * fields.
   */
  private FragmentBrResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView KSLossTitleBattleReport, @NonNull TextView KSTitleBattleReport,
      @NonNull TextView attackerBuildingChangeBattleReport,
      @NonNull TextView attackerCastleChangeBattleReport,
      @NonNull TextView attackerEfficiencyBattleReport, @NonNull TextView attackerKSBattleReport,
      @NonNull TextView attackerKSChangeBattleReport,
      @NonNull TextView attackerLandChangeBattleReport,
      @NonNull TextView attackerMedicalCenterEffectBattleReport,
      @NonNull TextView attackerPopulationChangeBattleReport,
      @NonNull TextView attackerTroopCountBattleReport,
      @NonNull TextView attackerUnitsWoundedBattleReport,
      @NonNull TextView attackerWoundedDeadBattleReport, @NonNull TextView blackColumn,
      @NonNull TextView buildingChangeTitleBattleReport,
      @NonNull TextView castleChangeTitleBattleReport,
      @NonNull TextView defenderBuildingChangeBattleReport,
      @NonNull TextView defenderCastleChangeBattleReport,
      @NonNull TextView defenderEfficiencyBattleReport, @NonNull TextView defenderKSBattleReport,
      @NonNull TextView defenderKSChangeBattleReport,
      @NonNull TextView defenderLandChangeBattleReport,
      @NonNull TextView defenderMedicalCenterEffectBattleReport,
      @NonNull TextView defenderPopulationChangeBattleReport,
      @NonNull TextView defenderTroopCountBattleReport,
      @NonNull TextView defenderUnitsWoundedBattleReport,
      @NonNull TextView defenderWoundedDeadBattleReport,
      @NonNull TextView efficiencyTitleBattleReport,
      @NonNull ConstraintLayout fragmentBrResults, @NonNull TextView landChangeTitleBattleReport,
      @NonNull TextView medicalCenterEffectTitleBattleReport,
      @NonNull TextView populationChangeTitleBattleReport,
      @NonNull TextView troopCountTitleBattleReport,
      @NonNull TextView unitsWoundedTitleBattleReport,
      @NonNull TextView woundedDeadTitleBattleReport) {
    // No checks are made here; the non-null guarantee comes from bind, which throws before
    // reaching the constructor if any lookup failed.
    this.rootView = rootView;
    this.KSLossTitleBattleReport = KSLossTitleBattleReport;
    this.KSTitleBattleReport = KSTitleBattleReport;
    this.attackerBuildingChangeBattleReport = attackerBuildingChangeBattleReport;
    this.attackerCastleChangeBattleReport = attackerCastleChangeBattleReport;
    this.attackerEfficiencyBattleReport = attackerEfficiencyBattleReport;
    this.attackerKSBattleReport = attackerKSBattleReport;
    this.attackerKSChangeBattleReport = attackerKSChangeBattleReport;
    this.attackerLandChangeBattleReport = attackerLandChangeBattleReport;
    this.attackerMedicalCenterEffectBattleReport = attackerMedicalCenterEffectBattleReport;
    this.attackerPopulationChangeBattleReport = attackerPopulationChangeBattleReport;
    this.attackerTroopCountBattleReport = attackerTroopCountBattleReport;
    this.attackerUnitsWoundedBattleReport = attackerUnitsWoundedBattleReport;
    this.attackerWoundedDeadBattleReport = attackerWoundedDeadBattleReport;
    this.blackColumn = blackColumn;
    this.buildingChangeTitleBattleReport = buildingChangeTitleBattleReport;
    this.castleChangeTitleBattleReport = castleChangeTitleBattleReport;
    this.defenderBuildingChangeBattleReport = defenderBuildingChangeBattleReport;
    this.defenderCastleChangeBattleReport = defenderCastleChangeBattleReport;
    this.defenderEfficiencyBattleReport = defenderEfficiencyBattleReport;
    this.defenderKSBattleReport = defenderKSBattleReport;
    this.defenderKSChangeBattleReport = defenderKSChangeBattleReport;
    this.defenderLandChangeBattleReport = defenderLandChangeBattleReport;
    this.defenderMedicalCenterEffectBattleReport = defenderMedicalCenterEffectBattleReport;
    this.defenderPopulationChangeBattleReport = defenderPopulationChangeBattleReport;
    this.defenderTroopCountBattleReport = defenderTroopCountBattleReport;
    this.defenderUnitsWoundedBattleReport = defenderUnitsWoundedBattleReport;
    this.defenderWoundedDeadBattleReport = defenderWoundedDeadBattleReport;
    this.efficiencyTitleBattleReport = efficiencyTitleBattleReport;
    this.fragmentBrResults = fragmentBrResults;
    this.landChangeTitleBattleReport = landChangeTitleBattleReport;
    this.medicalCenterEffectTitleBattleReport = medicalCenterEffectTitleBattleReport;
    this.populationChangeTitleBattleReport = populationChangeTitleBattleReport;
    this.troopCountTitleBattleReport = troopCountTitleBattleReport;
    this.unitsWoundedTitleBattleReport = unitsWoundedTitleBattleReport;
    this.woundedDeadTitleBattleReport = woundedDeadTitleBattleReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root that bind received, the same object stored at construction, not a newly
    // inflated view.
    return rootView;
  }

  @NonNull
  public static FragmentBrResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root cannot be
    // resolved against a container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true, and then adds the view by hand;
    // inflating with attach would return the parent instead of the layout root, which is not what
    // bind needs. Passing parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_br_results, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called directly;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the layout has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding every required child; a root of another
   * type ends in ClassCastException at the root cast, not in the missing-view exception.
   */
  @NonNull
  public static FragmentBrResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block's only normal exit is the return at its end, so control reaching the code after
    // the block means a lookup failed and id still holds that lookup's id.
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so only the first
      // missing view is reported: if blackColumn and efficiency_title_battle_report were both
      // absent, the break at blackColumn fires first and that name appears.
      id = R.id.KS_loss_title_battle_report;
      // findChildViewById gives null when no view has this id, and its generic result is cast to
      // TextView at the assignment, so a view with this id but another type fails with
      // ClassCastException instead of taking the null path.
      TextView KSLossTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (KSLossTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.KS_title_battle_report;
      TextView KSTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (KSTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_building_change_battle_report;
      TextView attackerBuildingChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerBuildingChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_castle_change_battle_report;
      TextView attackerCastleChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerCastleChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_efficiency_battle_report;
      TextView attackerEfficiencyBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerEfficiencyBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_KS_battle_report;
      TextView attackerKSBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerKSBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_KS_change_battle_report;
      TextView attackerKSChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerKSChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_land_change_battle_report;
      TextView attackerLandChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerLandChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_medical_center_effect_battle_report;
      TextView attackerMedicalCenterEffectBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerMedicalCenterEffectBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_population_change_battle_report;
      TextView attackerPopulationChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerPopulationChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_troop_count_battle_report;
      TextView attackerTroopCountBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerTroopCountBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_units_wounded_battle_report;
      TextView attackerUnitsWoundedBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerUnitsWoundedBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_wounded_dead_battle_report;
      TextView attackerWoundedDeadBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerWoundedDeadBattleReport == null) {
        break missingId;
      }

      id = R.id.blackColumn;
      TextView blackColumn = ViewBindings.findChildViewById(rootView, id);
      if (blackColumn == null) {
        break missingId;
      }

      id = R.id.building_change_title_battle_report;
      TextView buildingChangeTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (buildingChangeTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.castle_change_title_battle_report;
      TextView castleChangeTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (castleChangeTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_building_change_battle_report;
      TextView defenderBuildingChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderBuildingChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_castle_change_battle_report;
      TextView defenderCastleChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderCastleChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_efficiency_battle_report;
      TextView defenderEfficiencyBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderEfficiencyBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_KS_battle_report;
      TextView defenderKSBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderKSBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_KS_change_battle_report;
      TextView defenderKSChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderKSChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_land_change_battle_report;
      TextView defenderLandChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderLandChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_medical_center_effect_battle_report;
      TextView defenderMedicalCenterEffectBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderMedicalCenterEffectBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_population_change_battle_report;
      TextView defenderPopulationChangeBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderPopulationChangeBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_troop_count_battle_report;
      TextView defenderTroopCountBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderTroopCountBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_units_wounded_battle_report;
      TextView defenderUnitsWoundedBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderUnitsWoundedBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_wounded_dead_battle_report;
      TextView defenderWoundedDeadBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderWoundedDeadBattleReport == null) {
        break missingId;
      }

      id = R.id.efficiency_title_battle_report;
      TextView efficiencyTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (efficiencyTitleBattleReport == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, and its place among the lookups
      // matches the field order. A root that is not a ConstraintLayout throws here, after the
      // lookups above have passed but before those below run.
      ConstraintLayout fragmentBrResults = (ConstraintLayout) rootView;

      id = R.id.land_change_title_battle_report;
      TextView landChangeTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (landChangeTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.medical_center_effect_title_battle_report;
      TextView medicalCenterEffectTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (medicalCenterEffectTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.population_change_title_battle_report;
      TextView populationChangeTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (populationChangeTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.troop_count_title_battle_report;
      TextView troopCountTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (troopCountTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.units_wounded_title_battle_report;
      TextView unitsWoundedTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (unitsWoundedTitleBattleReport == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, every local is non-null, so the
      // constructor call below cannot receive a null view.
      id = R.id.wounded_dead_title_battle_report;
      TextView woundedDeadTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (woundedDeadTitleBattleReport == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and fragmentBrResults is the same object,
      // so the binding receives the root twice under different names.
      return new FragmentBrResultsBinding((ConstraintLayout) rootView, KSLossTitleBattleReport,
          KSTitleBattleReport, attackerBuildingChangeBattleReport,
          attackerCastleChangeBattleReport, attackerEfficiencyBattleReport,
          attackerKSBattleReport, attackerKSChangeBattleReport, attackerLandChangeBattleReport,
          attackerMedicalCenterEffectBattleReport, attackerPopulationChangeBattleReport,
          attackerTroopCountBattleReport, attackerUnitsWoundedBattleReport,
          attackerWoundedDeadBattleReport, blackColumn, buildingChangeTitleBattleReport,
          castleChangeTitleBattleReport, defenderBuildingChangeBattleReport,
          defenderCastleChangeBattleReport, defenderEfficiencyBattleReport, defenderKSBattleReport,
          defenderKSChangeBattleReport, defenderLandChangeBattleReport,
          defenderMedicalCenterEffectBattleReport, defenderPopulationChangeBattleReport,
          defenderTroopCountBattleReport, defenderUnitsWoundedBattleReport,
          defenderWoundedDeadBattleReport, efficiencyTitleBattleReport, fragmentBrResults,
          landChangeTitleBattleReport, medicalCenterEffectTitleBattleReport,
          populationChangeTitleBattleReport, troopCountTitleBattleReport,
          unitsWoundedTitleBattleReport, woundedDeadTitleBattleReport);
    }
    // Converts the numeric id into its full resource name so the message is readable, for example
    // "Missing required view with ID: com.evvitra.strife:id/blackColumn".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles missing views must catch that type. Because id always comes from R.id here, the
    // getResourceName call above can resolve it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
