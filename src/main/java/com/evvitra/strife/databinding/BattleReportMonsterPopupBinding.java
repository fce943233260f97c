/*
 * Wraps the view tree of the battle_report_monster_popup layout and holds a typed reference to
 * each of its required views, so callers can read and update them without repeated id lookups.
 * Both inflate overloads build the tree with a LayoutInflater and pass its root to bind. bind
 * looks up every required child by resource id in a fixed order and throws on the first one it
 * cannot find; otherwise it passes all of them to the private constructor in a single call. Every
 * field is final and set once, so an instance always refers to the same tree, and instances can
 * only come from inflate or bind.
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
 * Final and with a private constructor, so the static factories are the only way to get an
 * instance. Nothing in the class sets text, listeners or visibility on the views it holds; it only
 * keeps references to them. getRoot is the one method the ViewBinding interface requires.
 */
public final class BattleReportMonsterPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public
   * battleReportMonsterPopup field, because bind casts the one rootView and passes it into both
   * constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four TextViews without an attacker or defender prefix share their suffixes with the
   * attacker and defender groups below. All of them are plain references filled in by bind, and
   * none can be null once construction succeeds.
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
   * The attacker-prefixed group comes first, and its members appear in the same order as their ids
   * are looked up in bind. Changing this group means changing the field, the constructor
   * parameter, the assignment, the lookup and the argument in the return statement together.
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
   * This is not a child view. It is the layout root itself, so it is the same reference that
   * getRoot returns, and any change made through it affects the whole popup.
   */
  @NonNull
  public final ConstraintLayout battleReportMonsterPopup;

  @NonNull
  public final TextView bombardmentInfo;

  /**
   * Typed as ImageView rather than TextView. The lookup in bind therefore expects an ImageView
   * under this id.
   */
  @NonNull
  public final ImageView crossedSwords;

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
   * The defender-prefixed group mirrors the attacker group field for field. Keeping the two in
   * step makes it easier to see which pair has been changed.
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
   * These range and melee TextViews, like bombardmentInfo above, have no attacker or defender
   * prefix. The binding treats them exactly like every other required child.
   */
  @NonNull
  public final TextView longRangeInfo;

  @NonNull
  public final TextView meleeInfo;

  @NonNull
  public final TextView midRangeInfo;

  /**
   * Holds the ScrollView itself, not its content. Lookups in bind search the whole subtree, so
   * views nested inside this ScrollView are still found by id.
   */
  @NonNull
  public final ScrollView phaseInfoBattleReportDetails;

  /**
   * An ImageView with no click handling in this class. Any behaviour on tap has to be attached to
   * this reference by the code that uses the binding.
   */
  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final TextView shortRangeInfo;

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
   * Only bind calls this constructor. The parameter list must stay in exactly the same order as
   * the arguments in bind's return statement. Most parameters are TextView, so swapping two of
   * them would still compile but would silently attach each field to the wrong view.
   */
  private BattleReportMonsterPopupBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull ConstraintLayout battleReportMonsterPopup, @NonNull TextView bombardmentInfo,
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
    // No null checks here. Non-null values are guaranteed by bind, which returns before reaching
    // this constructor if any lookup gives null.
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
    this.battleReportMonsterPopup = battleReportMonsterPopup;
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
   * Satisfies ViewBinding. Callers typically pass this root to a dialog, popup or parent container
   * to display the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the object given to the constructor, never re-read from the tree.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known. It passes a null parent and false, so the
   * layout root is not attached anywhere. With no parent, LayoutInflater also cannot turn the
   * root's layout_ attributes into layout params.
   */
  @NonNull
  public static BattleReportMonsterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that inflation and binding happen in one place.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the inflated root even if
   * attachToParent is false. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static BattleReportMonsterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, whatever the caller asked for. With true,
    // LayoutInflater returns the parent instead of the layout's own root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.battle_report_monster_popup, parent, false);
    // Attachment is done here by hand after inflation, so root stays the layout's own top view
    // either way. A null parent with attachToParent true throws NullPointerException at the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so by the time it returns the views are already in the
    // parent's hierarchy if that was requested.
    return bind(root);
  }

  /**
   * Accepts any view that is a ConstraintLayout containing every required id among its
   * descendants. It is used by inflate but can also wrap a tree that was inflated elsewhere. The
   * result holds references only; calling bind twice on the same tree gives two bindings over the
   * same views.
   */
  @NonNull
  public static BattleReportMonsterPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block instead of nested ifs: every failed lookup breaks to the single throw after
    // the block. id is declared outside the block so its last value survives the break.
    missingId: {
      // Each step first stores the id and then looks it up. Keeping this order is what lets the
      // throw report the right name; setting id after the lookup would report the previous view
      // instead.
      id = R.id.MCLR_phase_info;
      // findChildViewById checks each direct child of rootView in order and searches that child's
      // subtree, never rootView itself. If rootView is not a ViewGroup, this first lookup already
      // returns null and bind fails naming MCLR_phase_info. If two subtrees hold the same id, the
      // earlier child wins. The declared type adds a cast, so a view of another class under this
      // id throws ClassCastException rather than giving null.
      TextView MCLRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      // A null means the id is absent from the inflated tree, for example after it was removed
      // from or renamed in the layout XML. Every later check follows the same pattern.
      if (MCLRPhaseInfo == null) {
        break missingId;
      }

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

      // Lookups follow the order of the field names: the upper-case MC ids first, then the
      // alphabetical ones. When several views are missing, only the first in this order is
      // reported. For example, with both melee_info and return_button missing, melee_info is
      // checked earlier and is the one named in the exception.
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

      // Like every other view here, the title is required; a layout without it cannot be bound
      // even though nothing in this class writes to it.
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

      // The root is cast instead of looked up, because findChildViewById never returns rootView
      // itself. The cast runs only after the twenty lookups above succeed. A root of another type
      // therefore throws ClassCastException here, unless one of those lookups already failed and
      // sent control to the NullPointerException.
      ConstraintLayout battleReportMonsterPopup = (ConstraintLayout) rootView;

      id = R.id.bombardment_info;
      TextView bombardmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (bombardmentInfo == null) {
        break missingId;
      }

      // The declared type makes this lookup expect an ImageView, matching the field's type.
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

      // The ScrollView is found like any other child. Its own descendants were already reachable
      // by the earlier lookups, since the search covers whole subtrees.
      id = R.id.phase_info_battle_report_details;
      ScrollView phaseInfoBattleReportDetails = ViewBindings.findChildViewById(rootView, id);
      if (phaseInfoBattleReportDetails == null) {
        break missingId;
      }

      // returnButton is looked up after the range and melee views and before shortRangeInfo, in
      // the order of the field names rather than their position on screen.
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

      id = R.id.woundedSR_phase_info;
      TextView woundedSRPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (woundedSRPhaseInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order one for one. battleReportMonsterPopup and the cast rootView
      // are the same object, filling both the rootView and battleReportMonsterPopup slots.
      return new BattleReportMonsterPopupBinding((ConstraintLayout) rootView, MCLRPhaseInfo,
          MCMPhaseInfo, MCMRPhaseInfo, MCSRPhaseInfo, attackerDamageDealtBPhaseInfo,
          attackerDamageDealtLRPhaseInfo, attackerDamageDealtMPhaseInfo,
          attackerDamageDealtMRPhaseInfo, attackerDamageDealtSRPhaseInfo, attackerDetailsPI,
          attackerMCLRPhaseInfo, attackerMCMPhaseInfo, attackerMCMRPhaseInfo, attackerMCSRPhaseInfo,
          attackerTitle, attackerWoundedBPhaseInfo, attackerWoundedLRPhaseInfo,
          attackerWoundedMPhaseInfo, attackerWoundedMRPhaseInfo, attackerWoundedSRPhaseInfo,
          battleReportMonsterPopup, bombardmentInfo, crossedSwords, damageDealtBPhaseInfo,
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
    // Reached only through a break out of the labeled block, so id still holds the last id
    // assigned, which is the view that was not found. getResourceName turns it into a readable
    // "package:id/entry" name, for example "com.evvitra.strife:id/return_button".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in NullPointerException with the resource name in its message.
    // This happens here, at bind time, rather than later when a caller first touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
