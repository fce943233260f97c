/*
 * Binds the views of the province boss attack popup layout to typed final fields, so callers use
 * them directly instead of looking each one up by id. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree from the layout and can add it to a parent.
 * bind then resolves 40 child views by id before any object is made. If any id is absent, bind
 * throws rather than returning a partly filled object, so every returned instance holds every
 * view. The views form a set of titles, texts, a button, a divider and a scroll view, four
 * ImageView pairs each with a Grey partner, and six unit groups of four views each.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Holds references only and never changes a view; every field is final, so one instance stays tied
 * to the one view tree it was bound from.
 */
public final class ProvinceBossAttackPopupBinding implements ViewBinding {
  /**
   * The root handed to bind, typed as ConstraintLayout because bind casts it to that class;
   * getRoot exposes it for the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both, so this is the
   * popup's top-level layout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout adventureAttackPopup;

  @NonNull
  public final TextView armyTitle;

  /**
   * Looked up under the id battleAction_button, whose spelling differs from the field name;
   * renaming that id in the layout makes bind throw.
   */
  @NonNull
  public final Button battleActionButton;

  @NonNull
  public final View divider5;

  /**
   * First of four ImageView pairs (guard, precision, rush, standard), each paired with a Grey
   * field bound from its own id ending in _grey; bind resolves each plain icon just before its
   * grey one.
   */
  @NonNull
  public final ImageView guardStrategy;

  @NonNull
  public final ImageView guardStrategyGrey;

  @NonNull
  public final ImageView precisionStrategy;

  @NonNull
  public final ImageView precisionStrategyGrey;

  @NonNull
  public final TextView provBossInformation;

  @NonNull
  public final TextView provBossRewards;

  @NonNull
  public final TextView provBossStats;

  @NonNull
  public final ImageView rushStrategy;

  @NonNull
  public final ImageView rushStrategyGrey;

  @NonNull
  public final ScrollView scrollview5;

  @NonNull
  public final ImageView standardStrategy;

  @NonNull
  public final ImageView standardStrategyGrey;

  @NonNull
  public final TextView strategyTitle;

  /**
   * Start of six unit groups, unit1 to unit6, each made of a TextView, an attack count TextView, a
   * count TextView and a SeekBar; bind looks them up group by group in that order, so 24 of the 40
   * lookups belong to these groups.
   */
  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit1AttackCount;

  /**
   * Bound from id unit1_count, with an underscore, while the attack count and seek bar ids keep
   * the field's spelling; units 2 to 6 follow the same split.
   */
  @NonNull
  public final TextView unit1Count;

  @NonNull
  public final SeekBar unit1queueSeekbar;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView unit2AttackCount;

  @NonNull
  public final TextView unit2Count;

  @NonNull
  public final SeekBar unit2queueSeekbar;

  @NonNull
  public final TextView unit3;

  @NonNull
  public final TextView unit3AttackCount;

  @NonNull
  public final TextView unit3Count;

  @NonNull
  public final SeekBar unit3queueSeekbar;

  @NonNull
  public final TextView unit4;

  @NonNull
  public final TextView unit4AttackCount;

  @NonNull
  public final TextView unit4Count;

  @NonNull
  public final SeekBar unit4queueSeekbar;

  @NonNull
  public final TextView unit5;

  @NonNull
  public final TextView unit5AttackCount;

  @NonNull
  public final TextView unit5Count;

  @NonNull
  public final SeekBar unit5queueSeekbar;

  @NonNull
  public final TextView unit6;

  @NonNull
  public final TextView unit6AttackCount;

  @NonNull
  public final TextView unit6Count;

  @NonNull
  public final SeekBar unit6queueSeekbar;

  /**
   * Private, so bind is the only way to build an instance; it stores its 42 arguments unchanged
   * and does no checks, relying on bind having rejected every null before the call.
   */
  private ProvinceBossAttackPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adventureAttackPopup, @NonNull TextView armyTitle,
      @NonNull Button battleActionButton, @NonNull View divider5, @NonNull ImageView guardStrategy,
      @NonNull ImageView guardStrategyGrey, @NonNull ImageView precisionStrategy,
      @NonNull ImageView precisionStrategyGrey, @NonNull TextView provBossInformation,
      @NonNull TextView provBossRewards, @NonNull TextView provBossStats,
      @NonNull ImageView rushStrategy, @NonNull ImageView rushStrategyGrey,
      @NonNull ScrollView scrollview5, @NonNull ImageView standardStrategy,
      @NonNull ImageView standardStrategyGrey, @NonNull TextView strategyTitle,
      @NonNull TextView unit1, @NonNull TextView unit1AttackCount, @NonNull TextView unit1Count,
      @NonNull SeekBar unit1queueSeekbar, @NonNull TextView unit2,
      @NonNull TextView unit2AttackCount, @NonNull TextView unit2Count,
      @NonNull SeekBar unit2queueSeekbar, @NonNull TextView unit3,
      @NonNull TextView unit3AttackCount, @NonNull TextView unit3Count,
      @NonNull SeekBar unit3queueSeekbar, @NonNull TextView unit4,
      @NonNull TextView unit4AttackCount, @NonNull TextView unit4Count,
      @NonNull SeekBar unit4queueSeekbar, @NonNull TextView unit5,
      @NonNull TextView unit5AttackCount, @NonNull TextView unit5Count,
      @NonNull SeekBar unit5queueSeekbar, @NonNull TextView unit6,
      @NonNull TextView unit6AttackCount, @NonNull TextView unit6Count,
      @NonNull SeekBar unit6queueSeekbar) {
    this.rootView = rootView;
    this.adventureAttackPopup = adventureAttackPopup;
    this.armyTitle = armyTitle;
    this.battleActionButton = battleActionButton;
    this.divider5 = divider5;
    this.guardStrategy = guardStrategy;
    this.guardStrategyGrey = guardStrategyGrey;
    this.precisionStrategy = precisionStrategy;
    this.precisionStrategyGrey = precisionStrategyGrey;
    this.provBossInformation = provBossInformation;
    this.provBossRewards = provBossRewards;
    this.provBossStats = provBossStats;
    this.rushStrategy = rushStrategy;
    this.rushStrategyGrey = rushStrategyGrey;
    this.scrollview5 = scrollview5;
    this.standardStrategy = standardStrategy;
    this.standardStrategyGrey = standardStrategyGrey;
    this.strategyTitle = strategyTitle;
    this.unit1 = unit1;
    this.unit1AttackCount = unit1AttackCount;
    this.unit1Count = unit1Count;
    this.unit1queueSeekbar = unit1queueSeekbar;
    this.unit2 = unit2;
    this.unit2AttackCount = unit2AttackCount;
    this.unit2Count = unit2Count;
    this.unit2queueSeekbar = unit2queueSeekbar;
    this.unit3 = unit3;
    this.unit3AttackCount = unit3AttackCount;
    this.unit3Count = unit3Count;
    this.unit3queueSeekbar = unit3queueSeekbar;
    this.unit4 = unit4;
    this.unit4AttackCount = unit4AttackCount;
    this.unit4Count = unit4Count;
    this.unit4queueSeekbar = unit4queueSeekbar;
    this.unit5 = unit5;
    this.unit5AttackCount = unit5AttackCount;
    this.unit5Count = unit5Count;
    this.unit5queueSeekbar = unit5queueSeekbar;
    this.unit6 = unit6;
    this.unit6AttackCount = unit6AttackCount;
    this.unit6Count = unit6Count;
    this.unit6queueSeekbar = unit6queueSeekbar;
  }

  /**
   * Returns the root given to bind; for an instance made by inflate this is the freshly inflated
   * popup, the same object adventureAttackPopup holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself; with a null parent the inflater builds no layout params for the root.
   */
  @NonNull
  public static ProvinceBossAttackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceBossAttackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new popup root rather than
    // parent; passing parent still lets it build the root's layout params for that container.
    View root = inflater.inflate(R.layout.province_boss_attack_popup, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added before bind runs, so it is already attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceBossAttackPopupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step sets it before its lookup, so after a break it still
    // names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only the return at its
    // end leaves the method normally.
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup runs.
      ConstraintLayout adventureAttackPopup = (ConstraintLayout) rootView;

      id = R.id.army_title;
      // Each lookup searches the views under rootView for the id and gives null when none matches;
      // assigning the result to a typed variable casts it, so a view of another class under that
      // id throws ClassCastException instead of breaking.
      TextView armyTitle = ViewBindings.findChildViewById(rootView, id);
      if (armyTitle == null) {
        break missingId;
      }

      id = R.id.battleAction_button;
      Button battleActionButton = ViewBindings.findChildViewById(rootView, id);
      if (battleActionButton == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.guard_strategy;
      ImageView guardStrategy = ViewBindings.findChildViewById(rootView, id);
      if (guardStrategy == null) {
        break missingId;
      }

      id = R.id.guard_strategy_grey;
      ImageView guardStrategyGrey = ViewBindings.findChildViewById(rootView, id);
      if (guardStrategyGrey == null) {
        break missingId;
      }

      id = R.id.precision_strategy;
      ImageView precisionStrategy = ViewBindings.findChildViewById(rootView, id);
      if (precisionStrategy == null) {
        break missingId;
      }

      id = R.id.precision_strategy_grey;
      ImageView precisionStrategyGrey = ViewBindings.findChildViewById(rootView, id);
      if (precisionStrategyGrey == null) {
        break missingId;
      }

      id = R.id.provBossInformation;
      TextView provBossInformation = ViewBindings.findChildViewById(rootView, id);
      if (provBossInformation == null) {
        break missingId;
      }

      id = R.id.provBossRewards;
      TextView provBossRewards = ViewBindings.findChildViewById(rootView, id);
      if (provBossRewards == null) {
        break missingId;
      }

      id = R.id.provBossStats;
      TextView provBossStats = ViewBindings.findChildViewById(rootView, id);
      if (provBossStats == null) {
        break missingId;
      }

      id = R.id.rush_strategy;
      ImageView rushStrategy = ViewBindings.findChildViewById(rootView, id);
      if (rushStrategy == null) {
        break missingId;
      }

      id = R.id.rush_strategy_grey;
      ImageView rushStrategyGrey = ViewBindings.findChildViewById(rootView, id);
      if (rushStrategyGrey == null) {
        break missingId;
      }

      id = R.id.scrollview5;
      ScrollView scrollview5 = ViewBindings.findChildViewById(rootView, id);
      if (scrollview5 == null) {
        break missingId;
      }

      id = R.id.standard_strategy;
      ImageView standardStrategy = ViewBindings.findChildViewById(rootView, id);
      if (standardStrategy == null) {
        break missingId;
      }

      id = R.id.standard_strategy_grey;
      ImageView standardStrategyGrey = ViewBindings.findChildViewById(rootView, id);
      if (standardStrategyGrey == null) {
        break missingId;
      }

      id = R.id.strategy_title;
      TextView strategyTitle = ViewBindings.findChildViewById(rootView, id);
      if (strategyTitle == null) {
        break missingId;
      }

      // Unit lookups run name, attack count, count, seek bar for unit1 through unit6; if, for
      // example, unit3_count is absent, the 26 lookups before it succeed and the error names
      // unit3_count.
      id = R.id.unit1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit1AttackCount;
      TextView unit1AttackCount = ViewBindings.findChildViewById(rootView, id);
      if (unit1AttackCount == null) {
        break missingId;
      }

      id = R.id.unit1_count;
      TextView unit1Count = ViewBindings.findChildViewById(rootView, id);
      if (unit1Count == null) {
        break missingId;
      }

      id = R.id.unit1queueSeekbar;
      SeekBar unit1queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (unit1queueSeekbar == null) {
        break missingId;
      }

      id = R.id.unit2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.unit2AttackCount;
      TextView unit2AttackCount = ViewBindings.findChildViewById(rootView, id);
      if (unit2AttackCount == null) {
        break missingId;
      }

      id = R.id.unit2_count;
      TextView unit2Count = ViewBindings.findChildViewById(rootView, id);
      if (unit2Count == null) {
        break missingId;
      }

      id = R.id.unit2queueSeekbar;
      SeekBar unit2queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (unit2queueSeekbar == null) {
        break missingId;
      }

      id = R.id.unit3;
      TextView unit3 = ViewBindings.findChildViewById(rootView, id);
      if (unit3 == null) {
        break missingId;
      }

      id = R.id.unit3AttackCount;
      TextView unit3AttackCount = ViewBindings.findChildViewById(rootView, id);
      if (unit3AttackCount == null) {
        break missingId;
      }

      id = R.id.unit3_count;
      TextView unit3Count = ViewBindings.findChildViewById(rootView, id);
      if (unit3Count == null) {
        break missingId;
      }

      id = R.id.unit3queueSeekbar;
      SeekBar unit3queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (unit3queueSeekbar == null) {
        break missingId;
      }

      id = R.id.unit4;
      TextView unit4 = ViewBindings.findChildViewById(rootView, id);
      if (unit4 == null) {
        break missingId;
      }

      id = R.id.unit4AttackCount;
      TextView unit4AttackCount = ViewBindings.findChildViewById(rootView, id);
      if (unit4AttackCount == null) {
        break missingId;
      }

      id = R.id.unit4_count;
      TextView unit4Count = ViewBindings.findChildViewById(rootView, id);
      if (unit4Count == null) {
        break missingId;
      }

      id = R.id.unit4queueSeekbar;
      SeekBar unit4queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (unit4queueSeekbar == null) {
        break missingId;
      }

      id = R.id.unit5;
      TextView unit5 = ViewBindings.findChildViewById(rootView, id);
      if (unit5 == null) {
        break missingId;
      }

      id = R.id.unit5AttackCount;
      TextView unit5AttackCount = ViewBindings.findChildViewById(rootView, id);
      if (unit5AttackCount == null) {
        break missingId;
      }

      id = R.id.unit5_count;
      TextView unit5Count = ViewBindings.findChildViewById(rootView, id);
      if (unit5Count == null) {
        break missingId;
      }

      id = R.id.unit5queueSeekbar;
      SeekBar unit5queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (unit5queueSeekbar == null) {
        break missingId;
      }

      id = R.id.unit6;
      TextView unit6 = ViewBindings.findChildViewById(rootView, id);
      if (unit6 == null) {
        break missingId;
      }

      id = R.id.unit6AttackCount;
      TextView unit6AttackCount = ViewBindings.findChildViewById(rootView, id);
      if (unit6AttackCount == null) {
        break missingId;
      }

      id = R.id.unit6_count;
      TextView unit6Count = ViewBindings.findChildViewById(rootView, id);
      if (unit6Count == null) {
        break missingId;
      }

      id = R.id.unit6queueSeekbar;
      SeekBar unit6queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (unit6queueSeekbar == null) {
        break missingId;
      }

      // Reached only when all 40 lookups found a view; the root is passed twice, once as rootView
      // and once as adventureAttackPopup.
      return new ProvinceBossAttackPopupBinding((ConstraintLayout) rootView, adventureAttackPopup,
          armyTitle, battleActionButton, divider5, guardStrategy, guardStrategyGrey,
          precisionStrategy, precisionStrategyGrey, provBossInformation, provBossRewards,
          provBossStats, rushStrategy, rushStrategyGrey, scrollview5, standardStrategy,
          standardStrategyGrey, strategyTitle, unit1, unit1AttackCount, unit1Count,
          unit1queueSeekbar, unit2, unit2AttackCount, unit2Count, unit2queueSeekbar, unit3,
          unit3AttackCount, unit3Count, unit3queueSeekbar, unit4, unit4AttackCount, unit4Count,
          unit4queueSeekbar, unit5, unit5AttackCount, unit5Count, unit5queueSeekbar, unit6,
          unit6AttackCount, unit6Count, unit6queueSeekbar);
    }
    // getResourceName turns the saved int id back into its full resource name, one ending in
    // id/unit3_count in the case above, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException is thrown, so a caller that catches it must read the message to
    // learn which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
