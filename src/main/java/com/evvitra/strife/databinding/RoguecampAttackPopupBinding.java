/*
 * Holds typed references to the views with IDs in the R.layout.roguecamp_attack_popup layout,
 * whose root is a ConstraintLayout. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root to bind directly. bind looks up each required
 * ID in a fixed order and, at the first one absent, throws a NullPointerException naming it.
 * Otherwise it hands every found view to the private constructor, so a returned binding never
 * holds a null field. getRoot returns the same ConstraintLayout that the roguecampAttackPopup
 * field holds.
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

public final class RoguecampAttackPopupBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and
   * roguecampAttackPopup refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the private constructor. Only bind calls
   * that constructor, after it has found each view, so none of these fields is null on a returned
   * binding.
   */
  @NonNull
  public final TextView armyTitle;

  @NonNull
  public final Button battleActionButton;

  /**
   * divider3, divider6 and divider8 are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider8;

  @NonNull
  public final TextView equipmentAttackTextview;

  /**
   * The eight fields gen1Image through gen4bImage pair each numbered image with a b image of the
   * same number; bind checks them in the order 1, 1b, 2, 2b and so on.
   */
  @NonNull
  public final ImageView gen1Image;

  @NonNull
  public final ImageView gen1bImage;

  @NonNull
  public final ImageView gen2Image;

  @NonNull
  public final ImageView gen2bImage;

  @NonNull
  public final ImageView gen3Image;

  @NonNull
  public final ImageView gen3bImage;

  @NonNull
  public final ImageView gen4Image;

  @NonNull
  public final ImageView gen4bImage;

  @NonNull
  public final TextView generalsText;

  /**
   * Each of the four strategy images (guard, precision, rush, standard) has a separate Grey
   * ImageView, found by its own ID with a _grey suffix, so the two are distinct views.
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
  public final TextView remainingAttackUnits;

  /**
   * Same object as rootView: bind fills it with the root cast to ConstraintLayout rather than with
   * a child lookup, so any change made through it is a change to the root.
   */
  @NonNull
  public final ConstraintLayout roguecampAttackPopup;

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
  public final TextView strategyInfo;

  @NonNull
  public final TextView strategyTitle;

  @NonNull
  public final ImageView testerFinishButton;

  /**
   * unit1 through unit6 each come as four views: the unit TextView, its AttackCount and Count
   * TextViews, and a queue SeekBar. bind finds all four of one unit before moving to the next, so
   * a missing unit1 view is reported before any unit2 one.
   */
  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit1AttackCount;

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
   * Private, so bind is the only way to build a binding. Its 54 parameters follow the field order,
   * and a swap between two neighbours of the same type would still compile, so edits here must
   * keep the order in step with the call in bind.
   */
  private RoguecampAttackPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView armyTitle, @NonNull Button battleActionButton, @NonNull View divider3,
      @NonNull View divider6, @NonNull View divider8, @NonNull TextView equipmentAttackTextview,
      @NonNull ImageView gen1Image, @NonNull ImageView gen1bImage, @NonNull ImageView gen2Image,
      @NonNull ImageView gen2bImage, @NonNull ImageView gen3Image, @NonNull ImageView gen3bImage,
      @NonNull ImageView gen4Image, @NonNull ImageView gen4bImage, @NonNull TextView generalsText,
      @NonNull ImageView guardStrategy, @NonNull ImageView guardStrategyGrey,
      @NonNull ImageView precisionStrategy, @NonNull ImageView precisionStrategyGrey,
      @NonNull TextView remainingAttackUnits, @NonNull ConstraintLayout roguecampAttackPopup,
      @NonNull ImageView rushStrategy, @NonNull ImageView rushStrategyGrey,
      @NonNull ScrollView scrollview5, @NonNull ImageView standardStrategy,
      @NonNull ImageView standardStrategyGrey, @NonNull TextView strategyInfo,
      @NonNull TextView strategyTitle, @NonNull ImageView testerFinishButton,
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
    // Only stores references; no view is inflated, looked up or changed here.
    this.rootView = rootView;
    this.armyTitle = armyTitle;
    this.battleActionButton = battleActionButton;
    this.divider3 = divider3;
    this.divider6 = divider6;
    this.divider8 = divider8;
    this.equipmentAttackTextview = equipmentAttackTextview;
    this.gen1Image = gen1Image;
    this.gen1bImage = gen1bImage;
    this.gen2Image = gen2Image;
    this.gen2bImage = gen2bImage;
    this.gen3Image = gen3Image;
    this.gen3bImage = gen3bImage;
    this.gen4Image = gen4Image;
    this.gen4bImage = gen4bImage;
    this.generalsText = generalsText;
    this.guardStrategy = guardStrategy;
    this.guardStrategyGrey = guardStrategyGrey;
    this.precisionStrategy = precisionStrategy;
    this.precisionStrategyGrey = precisionStrategyGrey;
    this.remainingAttackUnits = remainingAttackUnits;
    this.roguecampAttackPopup = roguecampAttackPopup;
    this.rushStrategy = rushStrategy;
    this.rushStrategyGrey = rushStrategyGrey;
    this.scrollview5 = scrollview5;
    this.standardStrategy = standardStrategy;
    this.standardStrategyGrey = standardStrategyGrey;
    this.strategyInfo = strategyInfo;
    this.strategyTitle = strategyTitle;
    this.testerFinishButton = testerFinishButton;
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
   * Part of the ViewBinding contract; returns the root that bind received, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes of the root get no parent to resolve
   * against and the root is attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RoguecampAttackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it; with false, a null parent is accepted.
   */
  @NonNull
  public static RoguecampAttackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attachToParent is true, so the returned View is
    // the layout's own root. With true, LayoutInflater would return parent instead and bind would
    // search and cast the wrong view. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.roguecamp_attack_popup, parent, false);
    // Adding the root by hand after inflation attaches it just as attachToRoot true would, while
    // root keeps pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after root has already been added to parent, leaving the view attached with
    // no binding returned.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. The root must be a ConstraintLayout and must contain a
   * view for every ID looked up below.
   */
  @NonNull
  public static RoguecampAttackPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // Each failed lookup breaks out to the shared throw below, and the only normal exit is the
    // return at the block's end.
    missingId: {
      id = R.id.army_title;
      // findChildViewById is generic, so its result is cast to TextView on assignment. A view with
      // this ID but of another type throws ClassCastException here instead of reaching the
      // missing-view message, and the same holds for each typed lookup below.
      TextView armyTitle = ViewBindings.findChildViewById(rootView, id);
      if (armyTitle == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first missing ID is reported: if both
      // battleAction_button and divider3 are absent, the message names only battleAction_button.
      id = R.id.battleAction_button;
      Button battleActionButton = ViewBindings.findChildViewById(rootView, id);
      if (battleActionButton == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.equipment_attack_textview;
      TextView equipmentAttackTextview = ViewBindings.findChildViewById(rootView, id);
      if (equipmentAttackTextview == null) {
        break missingId;
      }

      id = R.id.gen1_image;
      ImageView gen1Image = ViewBindings.findChildViewById(rootView, id);
      if (gen1Image == null) {
        break missingId;
      }

      id = R.id.gen1b_image;
      ImageView gen1bImage = ViewBindings.findChildViewById(rootView, id);
      if (gen1bImage == null) {
        break missingId;
      }

      id = R.id.gen2_image;
      ImageView gen2Image = ViewBindings.findChildViewById(rootView, id);
      if (gen2Image == null) {
        break missingId;
      }

      id = R.id.gen2b_image;
      ImageView gen2bImage = ViewBindings.findChildViewById(rootView, id);
      if (gen2bImage == null) {
        break missingId;
      }

      id = R.id.gen3_image;
      ImageView gen3Image = ViewBindings.findChildViewById(rootView, id);
      if (gen3Image == null) {
        break missingId;
      }

      id = R.id.gen3b_image;
      ImageView gen3bImage = ViewBindings.findChildViewById(rootView, id);
      if (gen3bImage == null) {
        break missingId;
      }

      id = R.id.gen4_image;
      ImageView gen4Image = ViewBindings.findChildViewById(rootView, id);
      if (gen4Image == null) {
        break missingId;
      }

      id = R.id.gen4b_image;
      ImageView gen4bImage = ViewBindings.findChildViewById(rootView, id);
      if (gen4bImage == null) {
        break missingId;
      }

      id = R.id.generals_text;
      TextView generalsText = ViewBindings.findChildViewById(rootView, id);
      if (generalsText == null) {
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

      id = R.id.remaining_AttackUnits;
      TextView remainingAttackUnits = ViewBindings.findChildViewById(rootView, id);
      if (remainingAttackUnits == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the twenty lookups before it have succeeded; if
      // one of those fails, the missing-view exception comes first.
      ConstraintLayout roguecampAttackPopup = (ConstraintLayout) rootView;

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

      id = R.id.strategyInfo;
      TextView strategyInfo = ViewBindings.findChildViewById(rootView, id);
      if (strategyInfo == null) {
        break missingId;
      }

      id = R.id.strategy_title;
      TextView strategyTitle = ViewBindings.findChildViewById(rootView, id);
      if (strategyTitle == null) {
        break missingId;
      }

      id = R.id.testerFinishButton;
      ImageView testerFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (testerFinishButton == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as roguecampAttackPopup.
      return new RoguecampAttackPopupBinding((ConstraintLayout) rootView, armyTitle,
          battleActionButton, divider3, divider6, divider8, equipmentAttackTextview, gen1Image,
          gen1bImage, gen2Image, gen2bImage, gen3Image, gen3bImage, gen4Image, gen4bImage,
          generalsText, guardStrategy, guardStrategyGrey, precisionStrategy, precisionStrategyGrey,
          remainingAttackUnits, roguecampAttackPopup, rushStrategy, rushStrategyGrey, scrollview5,
          standardStrategy, standardStrategyGrey, strategyInfo, strategyTitle, testerFinishButton,
          unit1, unit1AttackCount, unit1Count, unit1queueSeekbar, unit2, unit2AttackCount,
          unit2Count, unit2queueSeekbar, unit3, unit3AttackCount, unit3Count, unit3queueSeekbar,
          unit4, unit4AttackCount, unit4Count, unit4queueSeekbar, unit5, unit5AttackCount,
          unit5Count, unit5queueSeekbar, unit6, unit6AttackCount, unit6Count, unit6queueSeekbar);
    }
    // getResourceName gives the full package:type/entry name. A missing unit3_count, for example,
    // reads "Missing required view with ID: com.evvitra.strife:id/unit3_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException carrying the resource name, and every view found
    // before the missing one is dropped with no binding returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
