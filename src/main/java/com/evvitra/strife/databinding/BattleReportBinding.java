/*
 * Wraps the battle_report layout by inflating it, or by taking an already inflated root, and then
 * finding each required child view by id. The views it finds are exposed as final public fields,
 * so callers read them directly instead of repeating findViewById calls. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance passes
 * through the same checks. bind tests the ids in a fixed order and stops at the first absent one,
 * throwing an exception that names its resource. A binding is therefore either built with every
 * view present or not built at all.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the root through getRoot.
 * The class is final and its constructor private, so bind is the single way to create an instance.
 */
public final class BattleReportBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as battleReport, because bind
   * casts the one rootView argument for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found for the matching R.id entry; this one comes from
   * R.id.KS_loss_title_battle_report. The references are set once and stay tied to that one view
   * tree, so a binding cannot be pointed at a second inflation of the layout.
   */
  @NonNull
  public final TextView KSLossTitleBattleReport;

  @NonNull
  public final TextView KSTitleBattleReport;

  /**
   * Typed as ScrollView rather than TextView, so the lookup for
   * R.id.attacker_battle_report_details expects a ScrollView. A view of another class under that
   * id fails the assignment's cast with a ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final ScrollView attackerBattleReportDetails;

  /**
   * Attacker and defender fields come in pairs whose ids differ only in the attacker_ or defender_
   * prefix. For example, attacker_castle_change_battle_report pairs with
   * defender_castle_change_battle_report.
   */
  @NonNull
  public final TextView attackerBuildingChangeBattleReport;

  @NonNull
  public final TextView attackerCastleChangeBattleReport;

  @NonNull
  public final TextView attackerDetails;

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

  /**
   * Like defenderTitle, this is found by an id without the battle_report suffix most other ids
   * carry, here R.id.attacker_title.
   */
  @NonNull
  public final TextView attackerTitle;

  @NonNull
  public final TextView attackerTroopCountBattleReport;

  @NonNull
  public final TextView attackerUnitsWoundedBattleReport;

  @NonNull
  public final TextView attackerWoundedDeadBattleReport;

  @NonNull
  public final TextView attackerWoundedHospitalizedBattleReport;

  @NonNull
  public final TextView attackerWoundedSurvivalBattleReport;

  /**
   * Not looked up by id: bind assigns the cast root itself here, so this field and getRoot return
   * the same ConstraintLayout. Changes made through either reference act on one view.
   */
  @NonNull
  public final ConstraintLayout battleReport;

  @NonNull
  public final TextView buildingChangeTitleBattleReport;

  @NonNull
  public final TextView castleChangeTitleBattleReport;

  /**
   * One of the three ImageView fields, with returnButton and shareButton; bind requires an
   * ImageView under R.id.crossed_swords.
   */
  @NonNull
  public final ImageView crossedSwords;

  @NonNull
  public final TextView defenderBuildingChangeBattleReport;

  @NonNull
  public final TextView defenderCastleChangeBattleReport;

  @NonNull
  public final TextView defenderDetails;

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
  public final TextView defenderTitle;

  @NonNull
  public final TextView defenderTroopCountBattleReport;

  @NonNull
  public final TextView defenderUnitsWoundedBattleReport;

  @NonNull
  public final TextView defenderWoundedDeadBattleReport;

  @NonNull
  public final TextView defenderWoundedHospitalizedBattleReport;

  @NonNull
  public final TextView defenderWoundedSurvivalBattleReport;

  /**
   * Fields ending in TitleBattleReport carry no attacker or defender prefix and share a stem with
   * one attacker/defender pair. For example, efficiencyTitleBattleReport goes with
   * attackerEfficiencyBattleReport and defenderEfficiencyBattleReport.
   */
  @NonNull
  public final TextView efficiencyTitleBattleReport;

  @NonNull
  public final TextView landChangeTitleBattleReport;

  @NonNull
  public final TextView medicalCenterEffectTitleBattleReport;

  /**
   * One of two fields typed as Button, with techMagicBattleReportButton, so bind expects a Button
   * under R.id.phase_info_battle_report_button.
   */
  @NonNull
  public final Button phaseInfoBattleReportButton;

  @NonNull
  public final TextView populationChangeTitleBattleReport;

  /**
   * Typed as ImageView even though its name ends in Button, as is shareButton. Any click listener
   * is therefore set on an image, and a real Button under R.id.return_button would fail the cast
   * in bind.
   */
  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final Button techMagicBattleReportButton;

  @NonNull
  public final TextView troopCountTitleBattleReport;

  @NonNull
  public final TextView unitsWoundedTitleBattleReport;

  /**
   * Its name equals its id, R.id.victoryordefeatBR, because that id has no underscores. Other
   * fields drop their ids' underscores and capitalize the letter that follows each one.
   */
  @NonNull
  public final TextView victoryordefeatBR;

  @NonNull
  public final TextView woundedDeadTitleBattleReport;

  @NonNull
  public final TextView woundedHospitalizedTitleBattleReport;

  @NonNull
  public final TextView woundedSurvivalTitleBattleReport;

  /**
   * Assigns its arguments without checks and relies on bind having found every view. The arguments
   * are positional and most share the type TextView, so reordering these parameters without the
   * same reordering at the call in bind silently puts views into the wrong fields.
   */
  private BattleReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView KSLossTitleBattleReport, @NonNull TextView KSTitleBattleReport,
      @NonNull ScrollView attackerBattleReportDetails,
      @NonNull TextView attackerBuildingChangeBattleReport,
      @NonNull TextView attackerCastleChangeBattleReport, @NonNull TextView attackerDetails,
      @NonNull TextView attackerEfficiencyBattleReport, @NonNull TextView attackerKSBattleReport,
      @NonNull TextView attackerKSChangeBattleReport,
      @NonNull TextView attackerLandChangeBattleReport,
      @NonNull TextView attackerMedicalCenterEffectBattleReport,
      @NonNull TextView attackerPopulationChangeBattleReport, @NonNull TextView attackerTitle,
      @NonNull TextView attackerTroopCountBattleReport,
      @NonNull TextView attackerUnitsWoundedBattleReport,
      @NonNull TextView attackerWoundedDeadBattleReport,
      @NonNull TextView attackerWoundedHospitalizedBattleReport,
      @NonNull TextView attackerWoundedSurvivalBattleReport,
      @NonNull ConstraintLayout battleReport, @NonNull TextView buildingChangeTitleBattleReport,
      @NonNull TextView castleChangeTitleBattleReport, @NonNull ImageView crossedSwords,
      @NonNull TextView defenderBuildingChangeBattleReport,
      @NonNull TextView defenderCastleChangeBattleReport, @NonNull TextView defenderDetails,
      @NonNull TextView defenderEfficiencyBattleReport, @NonNull TextView defenderKSBattleReport,
      @NonNull TextView defenderKSChangeBattleReport,
      @NonNull TextView defenderLandChangeBattleReport,
      @NonNull TextView defenderMedicalCenterEffectBattleReport,
      @NonNull TextView defenderPopulationChangeBattleReport, @NonNull TextView defenderTitle,
      @NonNull TextView defenderTroopCountBattleReport,
      @NonNull TextView defenderUnitsWoundedBattleReport,
      @NonNull TextView defenderWoundedDeadBattleReport,
      @NonNull TextView defenderWoundedHospitalizedBattleReport,
      @NonNull TextView defenderWoundedSurvivalBattleReport,
      @NonNull TextView efficiencyTitleBattleReport, @NonNull TextView landChangeTitleBattleReport,
      @NonNull TextView medicalCenterEffectTitleBattleReport,
      @NonNull Button phaseInfoBattleReportButton,
      @NonNull TextView populationChangeTitleBattleReport, @NonNull ImageView returnButton,
      @NonNull ImageView shareButton, @NonNull Button techMagicBattleReportButton,
      @NonNull TextView troopCountTitleBattleReport,
      @NonNull TextView unitsWoundedTitleBattleReport, @NonNull TextView victoryordefeatBR,
      @NonNull TextView woundedDeadTitleBattleReport,
      @NonNull TextView woundedHospitalizedTitleBattleReport,
      @NonNull TextView woundedSurvivalTitleBattleReport) {
    // Every field is final, so this body is the only place each one gets its value; the
    // assignments follow parameter order.
    this.rootView = rootView;
    this.KSLossTitleBattleReport = KSLossTitleBattleReport;
    this.KSTitleBattleReport = KSTitleBattleReport;
    this.attackerBattleReportDetails = attackerBattleReportDetails;
    this.attackerBuildingChangeBattleReport = attackerBuildingChangeBattleReport;
    this.attackerCastleChangeBattleReport = attackerCastleChangeBattleReport;
    this.attackerDetails = attackerDetails;
    this.attackerEfficiencyBattleReport = attackerEfficiencyBattleReport;
    this.attackerKSBattleReport = attackerKSBattleReport;
    this.attackerKSChangeBattleReport = attackerKSChangeBattleReport;
    this.attackerLandChangeBattleReport = attackerLandChangeBattleReport;
    this.attackerMedicalCenterEffectBattleReport = attackerMedicalCenterEffectBattleReport;
    this.attackerPopulationChangeBattleReport = attackerPopulationChangeBattleReport;
    this.attackerTitle = attackerTitle;
    this.attackerTroopCountBattleReport = attackerTroopCountBattleReport;
    this.attackerUnitsWoundedBattleReport = attackerUnitsWoundedBattleReport;
    this.attackerWoundedDeadBattleReport = attackerWoundedDeadBattleReport;
    this.attackerWoundedHospitalizedBattleReport = attackerWoundedHospitalizedBattleReport;
    this.attackerWoundedSurvivalBattleReport = attackerWoundedSurvivalBattleReport;
    // Receives the root a second time, from the separate cast bind makes before the remaining
    // lookups.
    this.battleReport = battleReport;
    this.buildingChangeTitleBattleReport = buildingChangeTitleBattleReport;
    this.castleChangeTitleBattleReport = castleChangeTitleBattleReport;
    this.crossedSwords = crossedSwords;
    this.defenderBuildingChangeBattleReport = defenderBuildingChangeBattleReport;
    this.defenderCastleChangeBattleReport = defenderCastleChangeBattleReport;
    this.defenderDetails = defenderDetails;
    this.defenderEfficiencyBattleReport = defenderEfficiencyBattleReport;
    this.defenderKSBattleReport = defenderKSBattleReport;
    this.defenderKSChangeBattleReport = defenderKSChangeBattleReport;
    this.defenderLandChangeBattleReport = defenderLandChangeBattleReport;
    this.defenderMedicalCenterEffectBattleReport = defenderMedicalCenterEffectBattleReport;
    this.defenderPopulationChangeBattleReport = defenderPopulationChangeBattleReport;
    this.defenderTitle = defenderTitle;
    this.defenderTroopCountBattleReport = defenderTroopCountBattleReport;
    this.defenderUnitsWoundedBattleReport = defenderUnitsWoundedBattleReport;
    this.defenderWoundedDeadBattleReport = defenderWoundedDeadBattleReport;
    this.defenderWoundedHospitalizedBattleReport = defenderWoundedHospitalizedBattleReport;
    this.defenderWoundedSurvivalBattleReport = defenderWoundedSurvivalBattleReport;
    this.efficiencyTitleBattleReport = efficiencyTitleBattleReport;
    this.landChangeTitleBattleReport = landChangeTitleBattleReport;
    this.medicalCenterEffectTitleBattleReport = medicalCenterEffectTitleBattleReport;
    this.phaseInfoBattleReportButton = phaseInfoBattleReportButton;
    this.populationChangeTitleBattleReport = populationChangeTitleBattleReport;
    this.returnButton = returnButton;
    this.shareButton = shareButton;
    this.techMagicBattleReportButton = techMagicBattleReportButton;
    this.troopCountTitleBattleReport = troopCountTitleBattleReport;
    this.unitsWoundedTitleBattleReport = unitsWoundedTitleBattleReport;
    this.victoryordefeatBR = victoryordefeatBR;
    this.woundedDeadTitleBattleReport = woundedDeadTitleBattleReport;
    this.woundedHospitalizedTitleBattleReport = woundedHospitalizedTitleBattleReport;
    this.woundedSurvivalTitleBattleReport = woundedSurvivalTitleBattleReport;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and leaves it unattached. Without a parent, the inflater
   * cannot build layout parameters for the root, so the root's own layout_ attributes are not
   * applied until it is placed in a parent.
   */
  @NonNull
  public static BattleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is paired with false here; passing true would make the other overload call
    // addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters from the parent's type
   * even when attachToParent is false. Callers passing true must supply a parent, since
   * parent.addView is then called on it.
   */
  @NonNull
  public static BattleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout's own root rather than
    // the parent, which bind needs for its ConstraintLayout cast; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.battle_report, parent, false);
    // addView runs before bind, so if bind then throws, the inflated layout has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so the missing-view check and the root cast work the same way from
    // every entry point.
    return bind(root);
  }

  /**
   * Accepts a view already built from the battle_report layout; rootView must be a
   * ConstraintLayout containing each required id. Success returns from inside the labeled block,
   * so the two lines after the block run only when a lookup failed.
   */
  @NonNull
  public static BattleReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A labeled block rather than a loop: break missingId jumps past the return with id still
    // holding the failed lookup. The label shares its name with the String declared after the
    // block, which Java allows because labels and variables use separate namespaces.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is named.
      // For example, with both attacker_title and share_button missing, the message names
      // attacker_title, and share_button is never tested.
      id = R.id.KS_loss_title_battle_report;
      TextView KSLossTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (KSLossTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.KS_title_battle_report;
      TextView KSTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (KSTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_battle_report_details;
      ScrollView attackerBattleReportDetails = ViewBindings.findChildViewById(rootView, id);
      if (attackerBattleReportDetails == null) {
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

      id = R.id.attacker_details;
      TextView attackerDetails = ViewBindings.findChildViewById(rootView, id);
      if (attackerDetails == null) {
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

      id = R.id.attacker_title;
      TextView attackerTitle = ViewBindings.findChildViewById(rootView, id);
      if (attackerTitle == null) {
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

      id = R.id.attacker_wounded_hospitalized_battle_report;
      TextView attackerWoundedHospitalizedBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerWoundedHospitalizedBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_wounded_survival_battle_report;
      TextView attackerWoundedSurvivalBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerWoundedSurvivalBattleReport == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, instead of being fetched by id. A root that is
      // not a ConstraintLayout throws ClassCastException at this line, after the 18 lookups above
      // have passed, rather than producing the missing-view message.
      ConstraintLayout battleReport = (ConstraintLayout) rootView;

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

      id = R.id.crossed_swords;
      ImageView crossedSwords = ViewBindings.findChildViewById(rootView, id);
      if (crossedSwords == null) {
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

      id = R.id.defender_details;
      TextView defenderDetails = ViewBindings.findChildViewById(rootView, id);
      if (defenderDetails == null) {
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

      id = R.id.defender_title;
      TextView defenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (defenderTitle == null) {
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

      id = R.id.defender_wounded_hospitalized_battle_report;
      TextView defenderWoundedHospitalizedBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderWoundedHospitalizedBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_wounded_survival_battle_report;
      TextView defenderWoundedSurvivalBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderWoundedSurvivalBattleReport == null) {
        break missingId;
      }

      id = R.id.efficiency_title_battle_report;
      TextView efficiencyTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (efficiencyTitleBattleReport == null) {
        break missingId;
      }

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

      // Found like the TextViews but declared as Button, so a TextView under this id passes the
      // null check only to fail the assignment's cast.
      id = R.id.phase_info_battle_report_button;
      Button phaseInfoBattleReportButton = ViewBindings.findChildViewById(rootView, id);
      if (phaseInfoBattleReportButton == null) {
        break missingId;
      }

      id = R.id.population_change_title_battle_report;
      TextView populationChangeTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (populationChangeTitleBattleReport == null) {
        break missingId;
      }

      // return_button and share_button are requested as ImageView; a Button placed under either id
      // would fail the cast rather than be reported as missing.
      id = R.id.return_button;
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tech_magic_battle_report_button;
      Button techMagicBattleReportButton = ViewBindings.findChildViewById(rootView, id);
      if (techMagicBattleReportButton == null) {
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

      id = R.id.victoryordefeatBR;
      TextView victoryordefeatBR = ViewBindings.findChildViewById(rootView, id);
      if (victoryordefeatBR == null) {
        break missingId;
      }

      id = R.id.wounded_dead_title_battle_report;
      TextView woundedDeadTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (woundedDeadTitleBattleReport == null) {
        break missingId;
      }

      id = R.id.wounded_hospitalized_title_battle_report;
      TextView woundedHospitalizedTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (woundedHospitalizedTitleBattleReport == null) {
        break missingId;
      }

      // The last required lookup. Passing it means all 50 ids resolved, one for each public field
      // except battleReport.
      id = R.id.wounded_survival_title_battle_report;
      TextView woundedSurvivalTitleBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (woundedSurvivalTitleBattleReport == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list exactly. rootView is cast once
      // more here for the private rootView field, giving the same object as battleReport.
      return new BattleReportBinding((ConstraintLayout) rootView, KSLossTitleBattleReport,
          KSTitleBattleReport, attackerBattleReportDetails, attackerBuildingChangeBattleReport,
          attackerCastleChangeBattleReport, attackerDetails, attackerEfficiencyBattleReport,
          attackerKSBattleReport, attackerKSChangeBattleReport, attackerLandChangeBattleReport,
          attackerMedicalCenterEffectBattleReport, attackerPopulationChangeBattleReport,
          attackerTitle, attackerTroopCountBattleReport, attackerUnitsWoundedBattleReport,
          attackerWoundedDeadBattleReport, attackerWoundedHospitalizedBattleReport,
          attackerWoundedSurvivalBattleReport, battleReport, buildingChangeTitleBattleReport,
          castleChangeTitleBattleReport, crossedSwords, defenderBuildingChangeBattleReport,
          defenderCastleChangeBattleReport, defenderDetails, defenderEfficiencyBattleReport,
          defenderKSBattleReport, defenderKSChangeBattleReport, defenderLandChangeBattleReport,
          defenderMedicalCenterEffectBattleReport, defenderPopulationChangeBattleReport,
          defenderTitle, defenderTroopCountBattleReport, defenderUnitsWoundedBattleReport,
          defenderWoundedDeadBattleReport, defenderWoundedHospitalizedBattleReport,
          defenderWoundedSurvivalBattleReport, efficiencyTitleBattleReport, landChangeTitleBattleReport,
          medicalCenterEffectTitleBattleReport, phaseInfoBattleReportButton,
          populationChangeTitleBattleReport, returnButton, shareButton, techMagicBattleReportButton,
          troopCountTitleBattleReport, unitsWoundedTitleBattleReport, victoryordefeatBR,
          woundedDeadTitleBattleReport, woundedHospitalizedTitleBattleReport,
          woundedSurvivalTitleBattleReport);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, the result ends in id/defender_title when that lookup failed. If the id is unknown
    // to rootView's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate and bind need no throws clause. The
    // message is the fixed prefix with the resource name appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
