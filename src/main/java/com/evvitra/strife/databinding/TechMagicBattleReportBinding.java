/*
 * Binds the views of the tech_magic_battle_report layout to typed fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new root to bind, or passes an existing root straight to bind. bind
 * looks up every required child by ID in a fixed order. It calls the private constructor only once
 * all of them are found, so a built instance never holds a null view. A missing child ends binding
 * with a NullPointerException that names the missing ID resource.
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

public final class TechMagicBattleReportBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and it is the same object as techMagicBattleReport.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from the lookups in bind, so
   * it stays valid for the binding's lifetime and needs no null check. Field names follow their
   * IDs with underscores dropped and words joined, for example DF_battle_report becomes
   * DFBattleReport, so renaming an ID in the layout renames the field.
   */
  @NonNull
  public final TextView DFBattleReport;

  @NonNull
  public final TextView SEWBattleReport;

  @NonNull
  public final TextView WOFBattleReport;

  @NonNull
  public final TextView WOFWBattleReport;

  /**
   * Attacker-prefixed fields have defender counterparts with the same suffix, bound from IDs that
   * differ only in that prefix, for example attacker_racial_info and defender_racial_info.
   */
  @NonNull
  public final TextView attackerDFInfo;

  @NonNull
  public final TextView attackerDetailsTM;

  @NonNull
  public final TextView attackerHeavyDefenseInfo;

  @NonNull
  public final TextView attackerImprovedMeleeInfo;

  @NonNull
  public final TextView attackerLightDefenseInfo;

  @NonNull
  public final TextView attackerRacialInfo;

  @NonNull
  public final TextView attackerReanimationInfo;

  @NonNull
  public final TextView attackerSEWounded;

  @NonNull
  public final TextView attackerSalvageInfo;

  @NonNull
  public final TextView attackerTacticalPrecisionInfo;

  @NonNull
  public final TextView attackerTitle;

  @NonNull
  public final TextView attackerTransportInfo;

  @NonNull
  public final TextView attackerWOFBattleReport;

  @NonNull
  public final TextView attackerWOFWounded;

  /**
   * One of two ImageView fields; bind assigns the generic lookup result straight to this type, so
   * a view with this ID of another type raises ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final ImageView crossedSwords;

  @NonNull
  public final TextView defenderDFInfo;

  @NonNull
  public final TextView defenderDetailsTM;

  @NonNull
  public final TextView defenderHeavyDefenseInfo;

  @NonNull
  public final TextView defenderImprovedMeleeInfo;

  @NonNull
  public final TextView defenderLightDefenseInfo;

  @NonNull
  public final TextView defenderRacialInfo;

  @NonNull
  public final TextView defenderReanimationInfo;

  @NonNull
  public final TextView defenderSEWounded;

  @NonNull
  public final TextView defenderSalvageInfo;

  @NonNull
  public final TextView defenderTacticalPrecisionInfo;

  @NonNull
  public final TextView defenderTitle;

  @NonNull
  public final TextView defenderTransportInfo;

  @NonNull
  public final TextView defenderWOFBattleReport;

  @NonNull
  public final TextView defenderWOFWounded;

  /**
   * Fields without an attacker or defender prefix come from separate unprefixed IDs such as
   * heavy_defense_info, so they are distinct views from the prefixed ones.
   */
  @NonNull
  public final TextView heavyDefenseInfo;

  @NonNull
  public final TextView improvedMeleeInfo;

  @NonNull
  public final TextView kingdomTechInfo;

  @NonNull
  public final TextView lightDefenseInfo;

  @NonNull
  public final TextView magicInfo;

  @NonNull
  public final TextView racialBonusesInfo;

  @NonNull
  public final TextView racialInfo;

  @NonNull
  public final TextView reanimationInfo;

  /**
   * Held as an ImageView; nothing in this class attaches behaviour to it.
   */
  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final TextView salvageInfo;

  @NonNull
  public final TextView tacticalPrecisionInfo;

  /**
   * Not looked up as a child: bind fills it with the root itself, so it refers to the same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout techMagicBattleReport;

  /**
   * The only ScrollView field; bind looks it up like the TextViews, in the alphabetical order of
   * the field names.
   */
  @NonNull
  public final ScrollView techMagicBattleReportDetails;

  @NonNull
  public final TextView transportInfo;

  /**
   * Private so that bind is the only way to build an instance. Its argument order must match the
   * call in bind exactly, since nearly every argument has the same TextView type and a swap would
   * still compile.
   */
  private TechMagicBattleReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView DFBattleReport, @NonNull TextView SEWBattleReport,
      @NonNull TextView WOFBattleReport, @NonNull TextView WOFWBattleReport,
      @NonNull TextView attackerDFInfo, @NonNull TextView attackerDetailsTM,
      @NonNull TextView attackerHeavyDefenseInfo, @NonNull TextView attackerImprovedMeleeInfo,
      @NonNull TextView attackerLightDefenseInfo, @NonNull TextView attackerRacialInfo,
      @NonNull TextView attackerReanimationInfo, @NonNull TextView attackerSEWounded,
      @NonNull TextView attackerSalvageInfo, @NonNull TextView attackerTacticalPrecisionInfo,
      @NonNull TextView attackerTitle, @NonNull TextView attackerTransportInfo,
      @NonNull TextView attackerWOFBattleReport, @NonNull TextView attackerWOFWounded,
      @NonNull ImageView crossedSwords, @NonNull TextView defenderDFInfo,
      @NonNull TextView defenderDetailsTM, @NonNull TextView defenderHeavyDefenseInfo,
      @NonNull TextView defenderImprovedMeleeInfo, @NonNull TextView defenderLightDefenseInfo,
      @NonNull TextView defenderRacialInfo, @NonNull TextView defenderReanimationInfo,
      @NonNull TextView defenderSEWounded, @NonNull TextView defenderSalvageInfo,
      @NonNull TextView defenderTacticalPrecisionInfo, @NonNull TextView defenderTitle,
      @NonNull TextView defenderTransportInfo, @NonNull TextView defenderWOFBattleReport,
      @NonNull TextView defenderWOFWounded, @NonNull TextView heavyDefenseInfo,
      @NonNull TextView improvedMeleeInfo, @NonNull TextView kingdomTechInfo,
      @NonNull TextView lightDefenseInfo, @NonNull TextView magicInfo,
      @NonNull TextView racialBonusesInfo, @NonNull TextView racialInfo,
      @NonNull TextView reanimationInfo, @NonNull ImageView returnButton,
      @NonNull TextView salvageInfo, @NonNull TextView tacticalPrecisionInfo,
      @NonNull ConstraintLayout techMagicBattleReport,
      @NonNull ScrollView techMagicBattleReportDetails, @NonNull TextView transportInfo) {
    // Plain field assignment with no checks; non-null values rely on bind having tested each
    // lookup first.
    this.rootView = rootView;
    this.DFBattleReport = DFBattleReport;
    this.SEWBattleReport = SEWBattleReport;
    this.WOFBattleReport = WOFBattleReport;
    this.WOFWBattleReport = WOFWBattleReport;
    this.attackerDFInfo = attackerDFInfo;
    this.attackerDetailsTM = attackerDetailsTM;
    this.attackerHeavyDefenseInfo = attackerHeavyDefenseInfo;
    this.attackerImprovedMeleeInfo = attackerImprovedMeleeInfo;
    this.attackerLightDefenseInfo = attackerLightDefenseInfo;
    this.attackerRacialInfo = attackerRacialInfo;
    this.attackerReanimationInfo = attackerReanimationInfo;
    this.attackerSEWounded = attackerSEWounded;
    this.attackerSalvageInfo = attackerSalvageInfo;
    this.attackerTacticalPrecisionInfo = attackerTacticalPrecisionInfo;
    this.attackerTitle = attackerTitle;
    this.attackerTransportInfo = attackerTransportInfo;
    this.attackerWOFBattleReport = attackerWOFBattleReport;
    this.attackerWOFWounded = attackerWOFWounded;
    this.crossedSwords = crossedSwords;
    this.defenderDFInfo = defenderDFInfo;
    this.defenderDetailsTM = defenderDetailsTM;
    this.defenderHeavyDefenseInfo = defenderHeavyDefenseInfo;
    this.defenderImprovedMeleeInfo = defenderImprovedMeleeInfo;
    this.defenderLightDefenseInfo = defenderLightDefenseInfo;
    this.defenderRacialInfo = defenderRacialInfo;
    this.defenderReanimationInfo = defenderReanimationInfo;
    this.defenderSEWounded = defenderSEWounded;
    this.defenderSalvageInfo = defenderSalvageInfo;
    this.defenderTacticalPrecisionInfo = defenderTacticalPrecisionInfo;
    this.defenderTitle = defenderTitle;
    this.defenderTransportInfo = defenderTransportInfo;
    this.defenderWOFBattleReport = defenderWOFBattleReport;
    this.defenderWOFWounded = defenderWOFWounded;
    this.heavyDefenseInfo = heavyDefenseInfo;
    this.improvedMeleeInfo = improvedMeleeInfo;
    this.kingdomTechInfo = kingdomTechInfo;
    this.lightDefenseInfo = lightDefenseInfo;
    this.magicInfo = magicInfo;
    this.racialBonusesInfo = racialBonusesInfo;
    this.racialInfo = racialInfo;
    this.reanimationInfo = reanimationInfo;
    this.returnButton = returnButton;
    this.salvageInfo = salvageInfo;
    this.tacticalPrecisionInfo = tacticalPrecisionInfo;
    this.techMagicBattleReport = techMagicBattleReport;
    this.techMagicBattleReportDetails = techMagicBattleReportDetails;
    this.transportInfo = transportInfo;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, typed as ConstraintLayout
   * rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * hierarchy itself. Without a parent, the root's layout_ attributes from the layout file are not
   * turned into LayoutParams.
   */
  @NonNull
  public static TechMagicBattleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; passing true for
   * attachToParent with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static TechMagicBattleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that fit it, but attachment is always
    // false here so that the inflater returns the root, not the parent, for binding.
    View root = inflater.inflate(R.layout.tech_magic_battle_report, parent, false);
    // Attaching by hand afterwards gives the same end result as letting the inflater attach, while
    // keeping root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any root view that contains the required IDs, such as one inflated elsewhere; it does
   * not inflate anything.
   */
  @NonNull
  public static TechMagicBattleReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this labeled block on the first null; the return at the end of the
    // block is reached only if every lookup succeeded.
    missingId: {
      // id is set before each lookup and left unchanged on failure, so after a break it holds the
      // ID that was not found. For example, a layout without attacker_title leaves id equal to
      // R.id.attacker_title, and the error names that resource.
      id = R.id.DF_battle_report;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has this ID.
      TextView DFBattleReport = ViewBindings.findChildViewById(rootView, id);
      // Stopping at the first failure means later IDs are never checked, so the error reports only
      // the earliest missing view in this order.
      if (DFBattleReport == null) {
        break missingId;
      }

      // The same three steps repeat for every remaining child: record the ID, look it up, break on
      // null; a new required view needs all three plus a constructor argument.
      id = R.id.SEW_battle_report;
      TextView SEWBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (SEWBattleReport == null) {
        break missingId;
      }

      id = R.id.WOF_battle_report;
      TextView WOFBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (WOFBattleReport == null) {
        break missingId;
      }

      id = R.id.WOFW_battle_report;
      TextView WOFWBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (WOFWBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_DF_info;
      TextView attackerDFInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerDFInfo == null) {
        break missingId;
      }

      id = R.id.attacker_detailsTM;
      TextView attackerDetailsTM = ViewBindings.findChildViewById(rootView, id);
      if (attackerDetailsTM == null) {
        break missingId;
      }

      id = R.id.attacker_heavy_defense_info;
      TextView attackerHeavyDefenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerHeavyDefenseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_improved_melee_info;
      TextView attackerImprovedMeleeInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerImprovedMeleeInfo == null) {
        break missingId;
      }

      id = R.id.attacker_light_defense_info;
      TextView attackerLightDefenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerLightDefenseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_racial_info;
      TextView attackerRacialInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerRacialInfo == null) {
        break missingId;
      }

      id = R.id.attacker_reanimation_info;
      TextView attackerReanimationInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerReanimationInfo == null) {
        break missingId;
      }

      id = R.id.attacker_SE_wounded;
      TextView attackerSEWounded = ViewBindings.findChildViewById(rootView, id);
      if (attackerSEWounded == null) {
        break missingId;
      }

      id = R.id.attacker_salvage_info;
      TextView attackerSalvageInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerSalvageInfo == null) {
        break missingId;
      }

      id = R.id.attacker_tactical_precision_info;
      TextView attackerTacticalPrecisionInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerTacticalPrecisionInfo == null) {
        break missingId;
      }

      id = R.id.attacker_title;
      TextView attackerTitle = ViewBindings.findChildViewById(rootView, id);
      if (attackerTitle == null) {
        break missingId;
      }

      id = R.id.attacker_transport_info;
      TextView attackerTransportInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerTransportInfo == null) {
        break missingId;
      }

      id = R.id.attacker_WOF_battle_report;
      TextView attackerWOFBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (attackerWOFBattleReport == null) {
        break missingId;
      }

      id = R.id.attacker_WOF_wounded;
      TextView attackerWOFWounded = ViewBindings.findChildViewById(rootView, id);
      if (attackerWOFWounded == null) {
        break missingId;
      }

      id = R.id.crossed_swords;
      ImageView crossedSwords = ViewBindings.findChildViewById(rootView, id);
      if (crossedSwords == null) {
        break missingId;
      }

      id = R.id.defender_DF_info;
      TextView defenderDFInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderDFInfo == null) {
        break missingId;
      }

      id = R.id.defender_detailsTM;
      TextView defenderDetailsTM = ViewBindings.findChildViewById(rootView, id);
      if (defenderDetailsTM == null) {
        break missingId;
      }

      id = R.id.defender_heavy_defense_info;
      TextView defenderHeavyDefenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderHeavyDefenseInfo == null) {
        break missingId;
      }

      id = R.id.defender_improved_melee_info;
      TextView defenderImprovedMeleeInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderImprovedMeleeInfo == null) {
        break missingId;
      }

      id = R.id.defender_light_defense_info;
      TextView defenderLightDefenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderLightDefenseInfo == null) {
        break missingId;
      }

      id = R.id.defender_racial_info;
      TextView defenderRacialInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderRacialInfo == null) {
        break missingId;
      }

      id = R.id.defender_reanimation_info;
      TextView defenderReanimationInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderReanimationInfo == null) {
        break missingId;
      }

      id = R.id.defender_SE_wounded;
      TextView defenderSEWounded = ViewBindings.findChildViewById(rootView, id);
      if (defenderSEWounded == null) {
        break missingId;
      }

      id = R.id.defender_salvage_info;
      TextView defenderSalvageInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderSalvageInfo == null) {
        break missingId;
      }

      id = R.id.defender_tactical_precision_info;
      TextView defenderTacticalPrecisionInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderTacticalPrecisionInfo == null) {
        break missingId;
      }

      id = R.id.defender_title;
      TextView defenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (defenderTitle == null) {
        break missingId;
      }

      id = R.id.defender_transport_info;
      TextView defenderTransportInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderTransportInfo == null) {
        break missingId;
      }

      id = R.id.defender_WOF_battle_report;
      TextView defenderWOFBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (defenderWOFBattleReport == null) {
        break missingId;
      }

      id = R.id.defender_WOF_wounded;
      TextView defenderWOFWounded = ViewBindings.findChildViewById(rootView, id);
      if (defenderWOFWounded == null) {
        break missingId;
      }

      id = R.id.heavy_defense_info;
      TextView heavyDefenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (heavyDefenseInfo == null) {
        break missingId;
      }

      id = R.id.improved_melee_info;
      TextView improvedMeleeInfo = ViewBindings.findChildViewById(rootView, id);
      if (improvedMeleeInfo == null) {
        break missingId;
      }

      id = R.id.kingdom_tech_info;
      TextView kingdomTechInfo = ViewBindings.findChildViewById(rootView, id);
      if (kingdomTechInfo == null) {
        break missingId;
      }

      id = R.id.light_defense_info;
      TextView lightDefenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (lightDefenseInfo == null) {
        break missingId;
      }

      id = R.id.magic_info;
      TextView magicInfo = ViewBindings.findChildViewById(rootView, id);
      if (magicInfo == null) {
        break missingId;
      }

      id = R.id.racial_bonuses_info;
      TextView racialBonusesInfo = ViewBindings.findChildViewById(rootView, id);
      if (racialBonusesInfo == null) {
        break missingId;
      }

      id = R.id.racial_info;
      TextView racialInfo = ViewBindings.findChildViewById(rootView, id);
      if (racialInfo == null) {
        break missingId;
      }

      id = R.id.reanimation_info;
      TextView reanimationInfo = ViewBindings.findChildViewById(rootView, id);
      if (reanimationInfo == null) {
        break missingId;
      }

      id = R.id.return_button;
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.salvage_info;
      TextView salvageInfo = ViewBindings.findChildViewById(rootView, id);
      if (salvageInfo == null) {
        break missingId;
      }

      id = R.id.tactical_precision_info;
      TextView tacticalPrecisionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tacticalPrecisionInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails here
      // with a ClassCastException, before the remaining two lookups run.
      ConstraintLayout techMagicBattleReport = (ConstraintLayout) rootView;

      // The lookup searches every level below the root, so views nested inside this ScrollView can
      // still be found from rootView directly.
      id = R.id.tech_magic_battle_report_details;
      ScrollView techMagicBattleReportDetails = ViewBindings.findChildViewById(rootView, id);
      if (techMagicBattleReportDetails == null) {
        break missingId;
      }

      id = R.id.transport_info;
      TextView transportInfo = ViewBindings.findChildViewById(rootView, id);
      if (transportInfo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView argument
      // and is passed a second time as techMagicBattleReport.
      return new TechMagicBattleReportBinding((ConstraintLayout) rootView, DFBattleReport,
          SEWBattleReport, WOFBattleReport, WOFWBattleReport, attackerDFInfo, attackerDetailsTM,
          attackerHeavyDefenseInfo, attackerImprovedMeleeInfo, attackerLightDefenseInfo,
          attackerRacialInfo, attackerReanimationInfo, attackerSEWounded, attackerSalvageInfo,
          attackerTacticalPrecisionInfo, attackerTitle, attackerTransportInfo,
          attackerWOFBattleReport, attackerWOFWounded, crossedSwords, defenderDFInfo,
          defenderDetailsTM, defenderHeavyDefenseInfo, defenderImprovedMeleeInfo,
          defenderLightDefenseInfo, defenderRacialInfo, defenderReanimationInfo, defenderSEWounded,
          defenderSalvageInfo, defenderTacticalPrecisionInfo, defenderTitle, defenderTransportInfo,
          defenderWOFBattleReport, defenderWOFWounded, heavyDefenseInfo, improvedMeleeInfo,
          kingdomTechInfo, lightDefenseInfo, magicInfo, racialBonusesInfo, racialInfo,
          reanimationInfo, returnButton, salvageInfo, tacticalPrecisionInfo, techMagicBattleReport,
          techMagicBattleReportDetails, transportInfo);
    }
    // Runs only after a break; id still names the failed lookup, and getResourceName turns it into
    // the resource's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that catch a different exception
    // type will not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
