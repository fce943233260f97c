/*
 * Gathers the views of the magic screen aimed at an enemy: resource counters, kingdom statistics,
 * wizard counts, two tab items, a tab layout with a view pager, and several image buttons. Callers
 * either inflate the layout through an inflate overload or pass an existing tree to bind. Both
 * paths end in bind, which looks up every required child in a fixed order. Only if all lookups
 * succeed does bind hand them to the private constructor. A single missing view stops construction
 * with a NullPointerException naming that view's id, so a partly filled object cannot exist.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evvitra.strife.R;

public final class ActivityMagicEnemyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableWizardsAmount;

  @NonNull
  public final TextView availableWizardsText;

  @NonNull
  public final ImageView backArrow;

  /**
   * Declared as plain View, so callers get only View methods on both dividers.
   */
  @NonNull
  public final View dividerMagic;

  @NonNull
  public final View dividerMagic2;

  /**
   * Nothing in this class links this TabLayout to magicActionViewPager; any pairing between them
   * is left to callers.
   */
  @NonNull
  public final TabLayout magicActionTabLayout;

  @NonNull
  public final ViewPager magicActionViewPager;

  @NonNull
  public final ConstraintLayout magicEnemy;

  @NonNull
  public final TextView playerFood;

  @NonNull
  public final TextView playerGold;

  @NonNull
  public final TextView playerIron;

  @NonNull
  public final TextView playerWood;

  @NonNull
  public final TextView restingWizardsAmount;

  @NonNull
  public final TextView restingWizardsText;

  @NonNull
  public final ImageView spellLogBook;

  @NonNull
  public final TabItem tabMagicDetrimental;

  @NonNull
  public final TabItem tabMagicUtility;

  @NonNull
  public final TextView textviewCastles;

  @NonNull
  public final TextView textviewKingdomStrength;

  @NonNull
  public final TextView textviewLand;

  @NonNull
  public final TextView textviewPopulation;

  @NonNull
  public final ImageView truesightLog;

  @NonNull
  public final ImageView truesightLogReady;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has returned
   * non-null.
   */
  private ActivityMagicEnemyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableWizardsAmount, @NonNull TextView availableWizardsText,
      @NonNull ImageView backArrow, @NonNull View dividerMagic, @NonNull View dividerMagic2,
      @NonNull TabLayout magicActionTabLayout, @NonNull ViewPager magicActionViewPager,
      @NonNull ConstraintLayout magicEnemy, @NonNull TextView playerFood,
      @NonNull TextView playerGold, @NonNull TextView playerIron, @NonNull TextView playerWood,
      @NonNull TextView restingWizardsAmount, @NonNull TextView restingWizardsText,
      @NonNull ImageView spellLogBook, @NonNull TabItem tabMagicDetrimental,
      @NonNull TabItem tabMagicUtility, @NonNull TextView textviewCastles,
      @NonNull TextView textviewKingdomStrength, @NonNull TextView textviewLand,
      @NonNull TextView textviewPopulation, @NonNull ImageView truesightLog,
      @NonNull ImageView truesightLogReady) {
    this.rootView = rootView;
    this.availableWizardsAmount = availableWizardsAmount;
    this.availableWizardsText = availableWizardsText;
    this.backArrow = backArrow;
    this.dividerMagic = dividerMagic;
    this.dividerMagic2 = dividerMagic2;
    this.magicActionTabLayout = magicActionTabLayout;
    this.magicActionViewPager = magicActionViewPager;
    this.magicEnemy = magicEnemy;
    this.playerFood = playerFood;
    this.playerGold = playerGold;
    this.playerIron = playerIron;
    this.playerWood = playerWood;
    this.restingWizardsAmount = restingWizardsAmount;
    this.restingWizardsText = restingWizardsText;
    this.spellLogBook = spellLogBook;
    this.tabMagicDetrimental = tabMagicDetrimental;
    this.tabMagicUtility = tabMagicUtility;
    this.textviewCastles = textviewCastles;
    this.textviewKingdomStrength = textviewKingdomStrength;
    this.textviewLand = textviewLand;
    this.textviewPopulation = textviewPopulation;
    this.truesightLog = truesightLog;
    this.truesightLogReady = truesightLogReady;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagicEnemyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagicEnemyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching is done by
    // hand below. When attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_magic_enemy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagicEnemyBinding bind(@NonNull View rootView) {
    int id;
    // The id is written before each lookup, so whichever break fires, id identifies the view that
    // was missing. Lookups run in a fixed order, so with several views absent only the earliest is
    // reported. For example, if both back_arrow and spellLogBook are missing, the message names
    // back_arrow.
    missingId: {
      id = R.id.availableWizardsAmount;
      TextView availableWizardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (availableWizardsAmount == null) {
        break missingId;
      }

      id = R.id.availableWizardsText;
      TextView availableWizardsText = ViewBindings.findChildViewById(rootView, id);
      if (availableWizardsText == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.dividerMagic;
      // A plain View suffices here because the field keeps no narrower type.
      View dividerMagic = ViewBindings.findChildViewById(rootView, id);
      if (dividerMagic == null) {
        break missingId;
      }

      id = R.id.dividerMagic2;
      View dividerMagic2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerMagic2 == null) {
        break missingId;
      }

      id = R.id.magicActionTabLayout;
      TabLayout magicActionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicActionTabLayout == null) {
        break missingId;
      }

      id = R.id.magicActionViewPager;
      ViewPager magicActionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (magicActionViewPager == null) {
        break missingId;
      }

      // No lookup is done for the root. The cast fails with ClassCastException when the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout magicEnemy = (ConstraintLayout) rootView;

      id = R.id.player_food;
      TextView playerFood = ViewBindings.findChildViewById(rootView, id);
      if (playerFood == null) {
        break missingId;
      }

      id = R.id.player_gold;
      TextView playerGold = ViewBindings.findChildViewById(rootView, id);
      if (playerGold == null) {
        break missingId;
      }

      id = R.id.player_iron;
      TextView playerIron = ViewBindings.findChildViewById(rootView, id);
      if (playerIron == null) {
        break missingId;
      }

      id = R.id.player_wood;
      TextView playerWood = ViewBindings.findChildViewById(rootView, id);
      if (playerWood == null) {
        break missingId;
      }

      id = R.id.restingWizardsAmount;
      TextView restingWizardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (restingWizardsAmount == null) {
        break missingId;
      }

      id = R.id.restingWizardsText;
      TextView restingWizardsText = ViewBindings.findChildViewById(rootView, id);
      if (restingWizardsText == null) {
        break missingId;
      }

      id = R.id.spellLogBook;
      ImageView spellLogBook = ViewBindings.findChildViewById(rootView, id);
      if (spellLogBook == null) {
        break missingId;
      }

      id = R.id.tabMagic_detrimental;
      TabItem tabMagicDetrimental = ViewBindings.findChildViewById(rootView, id);
      if (tabMagicDetrimental == null) {
        break missingId;
      }

      id = R.id.tabMagic_utility;
      TabItem tabMagicUtility = ViewBindings.findChildViewById(rootView, id);
      if (tabMagicUtility == null) {
        break missingId;
      }

      id = R.id.textview_castles;
      TextView textviewCastles = ViewBindings.findChildViewById(rootView, id);
      if (textviewCastles == null) {
        break missingId;
      }

      id = R.id.textview_kingdom_strength;
      TextView textviewKingdomStrength = ViewBindings.findChildViewById(rootView, id);
      if (textviewKingdomStrength == null) {
        break missingId;
      }

      id = R.id.textview_land;
      TextView textviewLand = ViewBindings.findChildViewById(rootView, id);
      if (textviewLand == null) {
        break missingId;
      }

      id = R.id.textview_population;
      TextView textviewPopulation = ViewBindings.findChildViewById(rootView, id);
      if (textviewPopulation == null) {
        break missingId;
      }

      id = R.id.truesightLog;
      ImageView truesightLog = ViewBindings.findChildViewById(rootView, id);
      if (truesightLog == null) {
        break missingId;
      }

      id = R.id.truesightLogReady;
      ImageView truesightLogReady = ViewBindings.findChildViewById(rootView, id);
      if (truesightLogReady == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as magicEnemy, so both fields hold the
      // same ConstraintLayout.
      return new ActivityMagicEnemyBinding((ConstraintLayout) rootView, availableWizardsAmount,
          availableWizardsText, backArrow, dividerMagic, dividerMagic2, magicActionTabLayout,
          magicActionViewPager, magicEnemy, playerFood, playerGold, playerIron, playerWood,
          restingWizardsAmount, restingWizardsText, spellLogBook, tabMagicDetrimental, tabMagicUtility,
          textviewCastles, textviewKingdomStrength, textviewLand, textviewPopulation, truesightLog,
          truesightLogReady);
    }
    // Reached only after a break. For example, if player_food is found but player_gold is not, id
    // equals R.id.player_gold, and getResourceName turns it into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
