/*
 * Binds the battle_report_provboss_popup layout to typed fields so callers can reach its views
 * without repeated id lookups. Callers get an instance either from inflate, which builds the view
 * tree and then hands it to bind, or by passing an already inflated tree straight to bind. bind
 * resolves every required child id in a fixed order and calls the private constructor only once
 * all of them are found, so a finished instance never holds a null field. The layout's root must
 * be a ConstraintLayout. It is exposed both through getRoot and through the
 * battleReportProvbossPopup field.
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

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the bound root. Every view
 * field is final and assigned once in the constructor, so an instance always describes the one
 * tree it was built from; a different tree needs a new bind call.
 */
public final class BattleReportProvbossPopupBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out only through getRoot; it is the same
   * object stored in battleReportProvbossPopup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four MC*PhaseInfo fields carry no attacker or defender prefix and map to ids
   * MCLR_phase_info, MCM_phase_info, MCMR_phase_info and MCSR_phase_info. The field names drop the
   * underscores and camel-case the rest, which is why they start with capitals.
   */
  @NonNull
  public final TextView MCLRPhaseInfo;

  @NonNull
  public final TextView MCMPhaseInfo;

  @NonNull
  public final TextView MCMRPhaseInfo;

  @NonNull
  public final TextView MCSRPhaseInfo;

  /**
   * Attacker damage-dealt views come as a set of five, one per suffix B, LR, M, MR and SR, the
   * same suffix pattern used by the wounded sets and the unprefixed damage set. Each of these ids
   * must exist in the layout or bind fails.
   */
  @NonNull
  public final TextView attackerDamageDealtBPhaseInfo;

  @NonNull
  public final TextView attackerDamageDealtLRPhaseInfo;

  @NonNull
  public final TextView attackerDamageDealtMPhaseInfo;

  @NonNull
  public final TextView attackerDamageDealtMRPhaseInfo;

  @NonNull
  public final TextView attackerDamageDealtSRPhaseInfo;

  /**
   * Bound from id attacker_detailsPI, with defenderDetailsPI as its defender counterpart. The two
   * are looked up separately, so if either is missing, bind reports that view's own id.
   */
  @NonNull
  public final TextView attackerDetailsPI;

  @NonNull
  public final TextView attackerMCLRPhaseInfo;

  @NonNull
  public final TextView attackerMCMPhaseInfo;

  @NonNull
  public final TextView attackerMCMRPhaseInfo;

  @NonNull
  public final TextView attackerMCSRPhaseInfo;

  /**
   * Bound from id attacker_title. The title and details views sit outside the five-suffix sets and
   * are matched by their exact id only.
   */
  @NonNull
  public final TextView attackerTitle;

  @NonNull
  public final TextView attackerWoundedBPhaseInfo;

  @NonNull
  public final TextView attackerWoundedLRPhaseInfo;

  @NonNull
  public final TextView attackerWoundedMPhaseInfo;

  @NonNull
  public final TextView attackerWoundedMRPhaseInfo;

  @NonNull
  public final TextView attackerWoundedSRPhaseInfo;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and rootView refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout battleReportProvbossPopup;

  @NonNull
  public final TextView bombardmentInfo;

  /**
   * crossedSwords and returnButton are the only ImageView fields. If a layout change turns either
   * into another view type, bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView crossedSwords;

  /**
   * The unprefixed damageDealt set uses the same five suffixes as the attacker and defender sets
   * but binds to ids with no side prefix, such as damage_dealtB_phase_info.
   */
  @NonNull
  public final TextView damageDealtBPhaseInfo;

  @NonNull
  public final TextView damageDealtLRPhaseInfo;

  @NonNull
  public final TextView damageDealtMPhaseInfo;

  @NonNull
  public final TextView damageDealtMRPhaseInfo;

  @NonNull
  public final TextView damageDealtSRPhaseInfo;

  /**
   * Defender damage views mirror the attacker set field for field. Keeping both sets in the same
   * suffix order here, in the constructor and in bind makes a misplaced argument easier to spot.
   */
  @NonNull
  public final TextView defenderDamageDealtBPhaseInfo;

  @NonNull
  public final TextView defenderDamageDealtLRPhaseInfo;

  @NonNull
  public final TextView defenderDamageDealtMPhaseInfo;

  @NonNull
  public final TextView defenderDamageDealtMRPhaseInfo;

  @NonNull
  public final TextView defenderDamageDealtSRPhaseInfo;

  @NonNull
  public final TextView defenderDetailsPI;

  @NonNull
  public final TextView defenderMCLRPhaseInfo;

  @NonNull
  public final TextView defenderMCMPhaseInfo;

  @NonNull
  public final TextView defenderMCMRPhaseInfo;

  @NonNull
  public final TextView defenderMCSRPhaseInfo;

  @NonNull
  public final TextView defenderTitle;

  @NonNull
  public final TextView defenderWoundedBPhaseInfo;

  @NonNull
  public final TextView defenderWoundedLRPhaseInfo;

  @NonNull
  public final TextView defenderWoundedMPhaseInfo;

  @NonNull
  public final TextView defenderWoundedMRPhaseInfo;

  @NonNull
  public final TextView defenderWoundedSRPhaseInfo;

  /**
   * longRangeInfo, meleeInfo, midRangeInfo and shortRangeInfo, together with bombardmentInfo, are
   * single TextViews with no attacker or defender variant.
   */
  @NonNull
  public final TextView longRangeInfo;

  @NonNull
  public final TextView meleeInfo;

  @NonNull
  public final TextView midRangeInfo;

  /**
   * The only ScrollView field, bound from id phase_info_battle_report_details. It is found by id
   * like the others and is never taken to be the root.
   */
  @NonNull
  public final ScrollView phaseInfoBattleReportDetails;

  /**
   * Bound from id return_button. The binding only exposes it and attaches no listener, so any
   * click handling has to be set by the caller.
   */
  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final TextView shortRangeInfo;

  /**
   * The unprefixed wounded set is the last field group. Its five views use the same suffixes as
   * the attacker and defender wounded sets.
   */
  @NonNull
  public final TextView woundedBPhaseInfo;

  @NonNull
  public final TextView woundedLRPhaseInfo;

  @NonNull
  public final TextView woundedMPhaseInfo;

  @NonNull
  public final TextView woundedMRPhaseInfo;

  @NonNull
  public final TextView woundedSRPhaseInfo;

  /**
   * Private, so bind is the only way to build an instance. It does no null checks of its own and
   * relies on bind having found every view first. Because almost every parameter is a TextView,
   * swapping two arguments here or in the call in bind still compiles but points fields at the
   * wrong views. The parameter order must therefore match the argument order exactly.
   */
  private BattleReportProvbossPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView MCLRPhaseInfo, @NonNull TextView MCMPhaseInfo,
      @NonNull TextView MCMRPhaseInfo, @NonNull TextView MCSRPhaseInfo,
      @NonNull TextView attackerDamageDealtBPhaseInfo,
      @NonNull TextView attackerDamageDealtLRPhaseInfo,
      @NonNull TextView attackerDamageDealtMPhaseInfo,
      @NonNull TextView attackerDamageDealtMRPhaseInfo,
      @NonNull TextView attackerDamageDealtSRPhaseInfo, @NonNull TextView attackerDetailsPI,
      @NonNull TextView attackerMCLRPhaseInfo, @NonNull TextView attackerMCMPhaseInfo,
      @NonNull TextView attackerMCMRPhaseInfo, @NonNull TextView attackerMCSRPhaseInfo,
      @NonNull TextView attackerTitle, @NonNull TextView attackerWoundedBPhaseInfo,
      @NonNull TextView attackerWoundedLRPhaseInfo, @NonNull TextView attackerWoundedMPhaseInfo,
      @NonNull TextView attackerWoundedMRPhaseInfo, @NonNull TextView attackerWoundedSRPhaseInfo,
      @NonNull ConstraintLayout battleReportProvbossPopup, @NonNull TextView bombardmentInfo,
      @NonNull ImageView crossedSwords, @NonNull TextView damageDealtBPhaseInfo,
      @NonNull TextView damageDealtLRPhaseInfo, @NonNull TextView damageDealtMPhaseInfo,
      @NonNull TextView damageDealtMRPhaseInfo, @NonNull TextView damageDealtSRPhaseInfo,
      @NonNull TextView defenderDamageDealtBPhaseInfo,
      @NonNull TextView defenderDamageDealtLRPhaseInfo,
      @NonNull TextView defenderDamageDealtMPhaseInfo,
      @NonNull TextView defenderDamageDealtMRPhaseInfo,
      @NonNull TextView defenderDamageDealtSRPhaseInfo, @NonNull TextView defenderDetailsPI,
      @NonNull TextView defenderMCLRPhaseInfo, @NonNull TextView defenderMCMPhaseInfo,
      @NonNull TextView defenderMCMRPhaseInfo, @NonNull TextView defenderMCSRPhaseInfo,
      @NonNull TextView defenderTitle, @NonNull TextView defenderWoundedBPhaseInfo,
      @NonNull TextView defenderWoundedLRPhaseInfo, @NonNull TextView defenderWoundedMPhaseInfo,
      @NonNull TextView defenderWoundedMRPhaseInfo, @NonNull TextView defenderWoundedSRPhaseInfo,
      @NonNull TextView longRangeInfo, @NonNull TextView meleeInfo, @NonNull TextView midRangeInfo,
      @NonNull ScrollView phaseInfoBattleReportDetails, @NonNull ImageView returnButton,
      @NonNull TextView shortRangeInfo, @NonNull TextView woundedBPhaseInfo,
      @NonNull TextView woundedLRPhaseInfo, @NonNull TextView woundedMPhaseInfo,
      @NonNull TextView woundedMRPhaseInfo, @NonNull TextView woundedSRPhaseInfo) {
    // Plain one-to-one assignments with nothing copied or wrapped, so each field is the very view
    // object that lives in the tree.
    this.rootView = rootView;
    this.MCLRPhaseInfo = MCLRPhaseInfo;
    this.MCMPhaseInfo = MCMPhaseInfo;
    this.MCMRPhaseInfo = MCMRPhaseInfo;
    this.MCSRPhaseInfo = MCSRPhaseInfo;
    this.attackerDamageDealtBPhaseInfo = attackerDamageDealtBPhaseInfo;
    this.attackerDamageDealtLRPhaseInfo = attackerDamageDealtLRPhaseInfo;
    this.attackerDamageDealtMPhaseInfo = attackerDamageDealtMPhaseInfo;
    this.attackerDamageDealtMRPhaseInfo = attackerDamageDealtMRPhaseInfo;
    this.attackerDamageDealtSRPhaseInfo = attackerDamageDealtSRPhaseInfo;
    this.attackerDetailsPI = attackerDetailsPI;
    this.attackerMCLRPhaseInfo = attackerMCLRPhaseInfo;
    this.attackerMCMPhaseInfo = attackerMCMPhaseInfo;
    this.attackerMCMRPhaseInfo = attackerMCMRPhaseInfo;
    this.attackerMCSRPhaseInfo = attackerMCSRPhaseInfo;
    this.attackerTitle = attackerTitle;
    this.attackerWoundedBPhaseInfo = attackerWoundedBPhaseInfo;
    this.attackerWoundedLRPhaseInfo = attackerWoundedLRPhaseInfo;
    this.attackerWoundedMPhaseInfo = attackerWoundedMPhaseInfo;
    this.attackerWoundedMRPhaseInfo = attackerWoundedMRPhaseInfo;
    this.attackerWoundedSRPhaseInfo = attackerWoundedSRPhaseInfo;
    this.battleReportProvbossPopup = battleReportProvbossPopup;
    this.bombardmentInfo = bombardmentInfo;
    this.crossedSwords = crossedSwords;
    this.damageDealtBPhaseInfo = damageDealtBPhaseInfo;
    this.damageDealtLRPhaseInfo = damageDealtLRPhaseInfo;
    this.damageDealtMPhaseInfo = damageDealtMPhaseInfo;
    this.damageDealtMRPhaseInfo = damageDealtMRPhaseInfo;
    this.damageDealtSRPhaseInfo = damageDealtSRPhaseInfo;
    this.defenderDamageDealtBPhaseInfo = defenderDamageDealtBPhaseInfo;
    this.defenderDamageDealtLRPhaseInfo = defenderDamageDealtLRPhaseInfo;
    this.defenderDamageDealtMPhaseInfo = defenderDamageDealtMPhaseInfo;
    this.defenderDamageDealtMRPhaseInfo = defenderDamageDealtMRPhaseInfo;
    this.defenderDamageDealtSRPhaseInfo = defenderDamageDealtSRPhaseInfo;
    this.defenderDetailsPI = defenderDetailsPI;
    this.defenderMCLRPhaseInfo = defenderMCLRPhaseInfo;
    this.defenderMCMPhaseInfo = defenderMCMPhaseInfo;
    this.defenderMCMRPhaseInfo = defenderMCMRPhaseInfo;
    this.defenderMCSRPhaseInfo = defenderMCSRPhaseInfo;
    this.defenderTitle = defenderTitle;
    this.defenderWoundedBPhaseInfo = defenderWoundedBPhaseInfo;
    this.defenderWoundedLRPhaseInfo = defenderWoundedLRPhaseInfo;
    this.defenderWoundedMPhaseInfo = defenderWoundedMPhaseInfo;
    this.defenderWoundedMRPhaseInfo = defenderWoundedMRPhaseInfo;
    this.defenderWoundedSRPhaseInfo = defenderWoundedSRPhaseInfo;
    this.longRangeInfo = longRangeInfo;
    this.meleeInfo = meleeInfo;
    this.midRangeInfo = midRangeInfo;
    this.phaseInfoBattleReportDetails = phaseInfoBattleReportDetails;
    this.returnButton = returnButton;
    this.shortRangeInfo = shortRangeInfo;
    this.woundedBPhaseInfo = woundedBPhaseInfo;
    this.woundedLRPhaseInfo = woundedLRPhaseInfo;
    this.woundedMPhaseInfo = woundedMPhaseInfo;
    this.woundedMRPhaseInfo = woundedMRPhaseInfo;
    this.woundedSRPhaseInfo = woundedSRPhaseInfo;
  }

  /**
   * Returns the view that bind was given. For a binding made by inflate, that is the newly
   * inflated layout, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Without a parent the inflater has no
   * container to derive the root's layout parameters from, so the caller must place the returned
   * root itself.
   */
  @NonNull
  public static BattleReportProvbossPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static BattleReportProvbossPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted. A given parent is still
    // used to build the root's layout parameters, and false makes the inflater return the inflated
    // root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.battle_report_provboss_popup, parent, false);
    // Attaching is done by hand after inflation, so the root is added as the parent's last child,
    // carrying the layout parameters created above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Works on a tree from any source, not only one from inflate. rootView must be a
   * ConstraintLayout that holds every listed id with the expected view type. Each lookup stores
   * its id before searching, so lookups stop at the first absent view and later ids are not
   * checked at all.
   */
  @NonNull
  public static BattleReportProvbossPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the final return leaves this block normally. Every other path exits through a break and
    // falls through to the throw after the block.
    missingId: {
      id = R.id.MCLR_phase_info;
      // findChildViewById signals an absent id by returning null, not by throwing. Assigning the
      // result to a TextView casts it, so a view of another type under this id throws
      // ClassCastException here instead of reaching the null check.
      TextView MCLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (MCLRPhaseInfo == null) {
        break missingId;
      }

      // Example: if MCLR_phase_info is present but MCM_phase_info is not, this check breaks with
      // id still set to R.id.MCM_phase_info, and the error message names that id.
      id = R.id.MCM_phase_info;
      TextView MCMPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (MCMPhaseInfo == null) {
        break missingId;
      }

      id = R.id.MCMR_phase_info;
      TextView MCMRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (MCMRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.MCSR_phase_info;
      TextView MCSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (MCSRPhaseInfo == null) {
        break missingId;
      }

      // The attacker damage-dealt lookups follow the suffix order B, LR, M, MR, SR, which matches
      // the field and constructor order. Keeping the three in step lets each new view be checked
      // by its position.
      id = R.id.attacker_damage_dealtB_phase_info;
      TextView attackerDamageDealtBPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerDamageDealtBPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_damage_dealtLR_phase_info;
      TextView attackerDamageDealtLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerDamageDealtLRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_damage_dealtM_phase_info;
      TextView attackerDamageDealtMPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerDamageDealtMPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_damage_dealtMR_phase_info;
      TextView attackerDamageDealtMRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerDamageDealtMRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_damage_dealtSR_phase_info;
      TextView attackerDamageDealtSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerDamageDealtSRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_detailsPI;
      TextView attackerDetailsPI = ViewBindings.findChildViewById(rootView, id);
      if (attackerDetailsPI == null) {
        break missingId;
      }

      id = R.id.attacker_MCLR_phase_info;
      TextView attackerMCLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerMCLRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_MCM_phase_info;
      TextView attackerMCMPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerMCMPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_MCMR_phase_info;
      TextView attackerMCMRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerMCMRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_MCSR_phase_info;
      TextView attackerMCSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerMCSRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_title;
      TextView attackerTitle = ViewBindings.findChildViewById(rootView, id);
      if (attackerTitle == null) {
        break missingId;
      }

      id = R.id.attacker_woundedB_phase_info;
      TextView attackerWoundedBPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerWoundedBPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_woundedLR_phase_info;
      TextView attackerWoundedLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerWoundedLRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_woundedM_phase_info;
      TextView attackerWoundedMPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerWoundedMPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_woundedMR_phase_info;
      TextView attackerWoundedMRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerWoundedMRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.attacker_woundedSR_phase_info;
      TextView attackerWoundedSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackerWoundedSRPhaseInfo == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for by id. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the lookups above have already
      // passed.
      ConstraintLayout battleReportProvbossPopup = (ConstraintLayout) rootView;

      // bombardmentInfo is checked only after the root cast, so a wrong root type is reported
      // before a missing bombardment_info view would be.
      id = R.id.bombardment_info;
      TextView bombardmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (bombardmentInfo == null) {
        break missingId;
      }

      id = R.id.crossed_swords;
      ImageView crossedSwords = ViewBindings.findChildViewById(rootView, id);
      if (crossedSwords == null) {
        break missingId;
      }

      id = R.id.damage_dealtB_phase_info;
      TextView damageDealtBPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (damageDealtBPhaseInfo == null) {
        break missingId;
      }

      id = R.id.damage_dealtLR_phase_info;
      TextView damageDealtLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (damageDealtLRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.damage_dealtM_phase_info;
      TextView damageDealtMPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (damageDealtMPhaseInfo == null) {
        break missingId;
      }

      id = R.id.damage_dealtMR_phase_info;
      TextView damageDealtMRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (damageDealtMRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.damage_dealtSR_phase_info;
      TextView damageDealtSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (damageDealtSRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_damage_dealtB_phase_info;
      TextView defenderDamageDealtBPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderDamageDealtBPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_damage_dealtLR_phase_info;
      TextView defenderDamageDealtLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderDamageDealtLRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_damage_dealtM_phase_info;
      TextView defenderDamageDealtMPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderDamageDealtMPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_damage_dealtMR_phase_info;
      TextView defenderDamageDealtMRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderDamageDealtMRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_damage_dealtSR_phase_info;
      TextView defenderDamageDealtSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderDamageDealtSRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_detailsPI;
      TextView defenderDetailsPI = ViewBindings.findChildViewById(rootView, id);
      if (defenderDetailsPI == null) {
        break missingId;
      }

      id = R.id.defender_MCLR_phase_info;
      TextView defenderMCLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderMCLRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_MCM_phase_info;
      TextView defenderMCMPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderMCMPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_MCMR_phase_info;
      TextView defenderMCMRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderMCMRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_MCSR_phase_info;
      TextView defenderMCSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderMCSRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_title;
      TextView defenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (defenderTitle == null) {
        break missingId;
      }

      id = R.id.defender_woundedB_phase_info;
      TextView defenderWoundedBPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderWoundedBPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_woundedLR_phase_info;
      TextView defenderWoundedLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderWoundedLRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_woundedM_phase_info;
      TextView defenderWoundedMPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderWoundedMPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_woundedMR_phase_info;
      TextView defenderWoundedMRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderWoundedMRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.defender_woundedSR_phase_info;
      TextView defenderWoundedSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (defenderWoundedSRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.long_range_info;
      TextView longRangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (longRangeInfo == null) {
        break missingId;
      }

      id = R.id.melee_info;
      TextView meleeInfo = ViewBindings.findChildViewById(rootView, id);
      if (meleeInfo == null) {
        break missingId;
      }

      id = R.id.mid_range_info;
      TextView midRangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (midRangeInfo == null) {
        break missingId;
      }

      id = R.id.phase_info_battle_report_details;
      ScrollView phaseInfoBattleReportDetails = ViewBindings.findChildViewById(rootView, id);
      if (phaseInfoBattleReportDetails == null) {
        break missingId;
      }

      id = R.id.return_button;
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.short_range_info;
      TextView shortRangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (shortRangeInfo == null) {
        break missingId;
      }

      // The unprefixed wounded lookups end the chain. A failure in any earlier group stops bind
      // before these ids are tried, so supplying one missing view can expose the next missing one
      // on a later run.
      id = R.id.woundedB_phase_info;
      TextView woundedBPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (woundedBPhaseInfo == null) {
        break missingId;
      }

      id = R.id.woundedLR_phase_info;
      TextView woundedLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (woundedLRPhaseInfo == null) {
        break missingId;
      }

      id = R.id.woundedM_phase_info;
      TextView woundedMPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (woundedMPhaseInfo == null) {
        break missingId;
      }

      id = R.id.woundedMR_phase_info;
      TextView woundedMRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (woundedMRPhaseInfo == null) {
        break missingId;
      }

      // Last required view. Once it is found, every local is non-null, which is the only state in
      // which the constructor is reached.
      id = R.id.woundedSR_phase_info;
      TextView woundedSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (woundedSRPhaseInfo == null) {
        break missingId;
      }

      // Casts rootView again rather than reusing battleReportProvbossPopup. Both give the same
      // object, which is passed first as the private root and again in the
      // battleReportProvbossPopup slot.
      return new BattleReportProvbossPopupBinding((ConstraintLayout) rootView, MCLRPhaseInfo,
          MCMPhaseInfo, MCMRPhaseInfo, MCSRPhaseInfo, attackerDamageDealtBPhaseInfo,
          attackerDamageDealtLRPhaseInfo, attackerDamageDealtMPhaseInfo,
          attackerDamageDealtMRPhaseInfo, attackerDamageDealtSRPhaseInfo, attackerDetailsPI,
          attackerMCLRPhaseInfo, attackerMCMPhaseInfo, attackerMCMRPhaseInfo, attackerMCSRPhaseInfo,
          attackerTitle, attackerWoundedBPhaseInfo, attackerWoundedLRPhaseInfo,
          attackerWoundedMPhaseInfo, attackerWoundedMRPhaseInfo, attackerWoundedSRPhaseInfo,
          battleReportProvbossPopup, bombardmentInfo, crossedSwords, damageDealtBPhaseInfo,
          damageDealtLRPhaseInfo, damageDealtMPhaseInfo, damageDealtMRPhaseInfo,
          damageDealtSRPhaseInfo, defenderDamageDealtBPhaseInfo, defenderDamageDealtLRPhaseInfo,
          defenderDamageDealtMPhaseInfo, defenderDamageDealtMRPhaseInfo,
          defenderDamageDealtSRPhaseInfo, defenderDetailsPI, defenderMCLRPhaseInfo,
          defenderMCMPhaseInfo, defenderMCMRPhaseInfo, defenderMCSRPhaseInfo, defenderTitle,
          defenderWoundedBPhaseInfo, defenderWoundedLRPhaseInfo, defenderWoundedMPhaseInfo,
          defenderWoundedMRPhaseInfo, defenderWoundedSRPhaseInfo, longRangeInfo, meleeInfo,
          midRangeInfo, phaseInfoBattleReportDetails, returnButton, shortRangeInfo,
          woundedBPhaseInfo, woundedLRPhaseInfo, woundedMPhaseInfo, woundedMRPhaseInfo,
          woundedSRPhaseInfo);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource name
    // in package:type/entry form, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate overloads
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
