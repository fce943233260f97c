/*
 * Gathers the views of the magic screen aimed at the player's own kingdom: resource and statistic
 * text views, wizard counts, a beneficial tab and a utility tab, a tab layout, a view pager, and
 * two image buttons. Both inflate overloads end in bind, which can also take an already inflated
 * tree. bind tries each required id in turn and constructs the object only when every one
 * resolves. The first id that fails aborts the whole bind with a NullPointerException carrying
 * that id's resource name.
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

public final class ActivityMagicSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableWizardsAmountSelf;

  @NonNull
  public final TextView availableWizardsTextSelf;

  @NonNull
  public final ImageView backArrow;

  /**
   * The two dividers are held as plain View, so no widget-specific methods are available through
   * them.
   */
  @NonNull
  public final View dividerMagic;

  @NonNull
  public final View dividerMagic2;

  /**
   * This class does not connect the TabLayout with magicActionViewPagerSelf; any wiring between
   * them happens outside it.
   */
  @NonNull
  public final TabLayout magicActionTabLayoutSelf;

  @NonNull
  public final ViewPager magicActionViewPagerSelf;

  @NonNull
  public final ConstraintLayout magicSelf;

  @NonNull
  public final TextView playerFood;

  @NonNull
  public final TextView playerGold;

  @NonNull
  public final TextView playerIron;

  @NonNull
  public final TextView playerWood;

  @NonNull
  public final TextView restingWizardsAmountSelf;

  @NonNull
  public final TextView restingWizardsTextSelf;

  @NonNull
  public final ImageView spellLogBook;

  @NonNull
  public final TabItem tabMagicBeneficialSelf;

  @NonNull
  public final TabItem tabMagicUtilitySelf;

  @NonNull
  public final TextView textviewCastles;

  @NonNull
  public final TextView textviewKingdomStrength;

  @NonNull
  public final TextView textviewLand;

  @NonNull
  public final TextView textviewPopulation;

  /**
   * Private; bind calls it only after all twenty-one children have been found.
   */
  private ActivityMagicSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableWizardsAmountSelf, @NonNull TextView availableWizardsTextSelf,
      @NonNull ImageView backArrow, @NonNull View dividerMagic, @NonNull View dividerMagic2,
      @NonNull TabLayout magicActionTabLayoutSelf, @NonNull ViewPager magicActionViewPagerSelf,
      @NonNull ConstraintLayout magicSelf, @NonNull TextView playerFood,
      @NonNull TextView playerGold, @NonNull TextView playerIron, @NonNull TextView playerWood,
      @NonNull TextView restingWizardsAmountSelf, @NonNull TextView restingWizardsTextSelf,
      @NonNull ImageView spellLogBook, @NonNull TabItem tabMagicBeneficialSelf,
      @NonNull TabItem tabMagicUtilitySelf, @NonNull TextView textviewCastles,
      @NonNull TextView textviewKingdomStrength, @NonNull TextView textviewLand,
      @NonNull TextView textviewPopulation) {
    this.rootView = rootView;
    this.availableWizardsAmountSelf = availableWizardsAmountSelf;
    this.availableWizardsTextSelf = availableWizardsTextSelf;
    this.backArrow = backArrow;
    this.dividerMagic = dividerMagic;
    this.dividerMagic2 = dividerMagic2;
    this.magicActionTabLayoutSelf = magicActionTabLayoutSelf;
    this.magicActionViewPagerSelf = magicActionViewPagerSelf;
    this.magicSelf = magicSelf;
    this.playerFood = playerFood;
    this.playerGold = playerGold;
    this.playerIron = playerIron;
    this.playerWood = playerWood;
    this.restingWizardsAmountSelf = restingWizardsAmountSelf;
    this.restingWizardsTextSelf = restingWizardsTextSelf;
    this.spellLogBook = spellLogBook;
    this.tabMagicBeneficialSelf = tabMagicBeneficialSelf;
    this.tabMagicUtilitySelf = tabMagicUtilitySelf;
    this.textviewCastles = textviewCastles;
    this.textviewKingdomStrength = textviewKingdomStrength;
    this.textviewLand = textviewLand;
    this.textviewPopulation = textviewPopulation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagicSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root view is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagicSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater with false only yields matching layout params; the view is
    // added below when attachToParent is set. A null parent with attachToParent true makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_magic_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagicSelfBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup means a labeled break always leaves id naming the failed
    // view. Because checks run top to bottom, a missing availableWizardsAmountSelf is reported
    // even when later views are absent too.
    missingId: {
      id = R.id.availableWizardsAmountSelf;
      TextView availableWizardsAmountSelf = ViewBindings.findChildViewById(rootView, id);
      if (availableWizardsAmountSelf == null) {
        break missingId;
      }

      id = R.id.availableWizardsTextSelf;
      TextView availableWizardsTextSelf = ViewBindings.findChildViewById(rootView, id);
      if (availableWizardsTextSelf == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.dividerMagic;
      View dividerMagic = ViewBindings.findChildViewById(rootView, id);
      if (dividerMagic == null) {
        break missingId;
      }

      id = R.id.dividerMagic2;
      View dividerMagic2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerMagic2 == null) {
        break missingId;
      }

      id = R.id.magicActionTabLayoutSelf;
      TabLayout magicActionTabLayoutSelf = ViewBindings.findChildViewById(rootView, id);
      if (magicActionTabLayoutSelf == null) {
        break missingId;
      }

      id = R.id.magicActionViewPagerSelf;
      ViewPager magicActionViewPagerSelf = ViewBindings.findChildViewById(rootView, id);
      if (magicActionViewPagerSelf == null) {
        break missingId;
      }

      // The root is reused as magicSelf rather than looked up. The cast throws ClassCastException
      // if the layout's root is some other view type.
      ConstraintLayout magicSelf = (ConstraintLayout) rootView;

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

      id = R.id.restingWizardsAmountSelf;
      TextView restingWizardsAmountSelf = ViewBindings.findChildViewById(rootView, id);
      if (restingWizardsAmountSelf == null) {
        break missingId;
      }

      id = R.id.restingWizardsTextSelf;
      TextView restingWizardsTextSelf = ViewBindings.findChildViewById(rootView, id);
      if (restingWizardsTextSelf == null) {
        break missingId;
      }

      id = R.id.spellLogBook;
      ImageView spellLogBook = ViewBindings.findChildViewById(rootView, id);
      if (spellLogBook == null) {
        break missingId;
      }

      id = R.id.tabMagic_beneficialSelf;
      TabItem tabMagicBeneficialSelf = ViewBindings.findChildViewById(rootView, id);
      if (tabMagicBeneficialSelf == null) {
        break missingId;
      }

      id = R.id.tabMagic_utilitySelf;
      TabItem tabMagicUtilitySelf = ViewBindings.findChildViewById(rootView, id);
      if (tabMagicUtilitySelf == null) {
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

      // rootView and magicSelf receive the same object, so getRoot() and magicSelf are identical.
      return new ActivityMagicSelfBinding((ConstraintLayout) rootView, availableWizardsAmountSelf,
          availableWizardsTextSelf, backArrow, dividerMagic, dividerMagic2, magicActionTabLayoutSelf,
          magicActionViewPagerSelf, magicSelf, playerFood, playerGold, playerIron, playerWood,
          restingWizardsAmountSelf, restingWizardsTextSelf, spellLogBook, tabMagicBeneficialSelf,
          tabMagicUtilitySelf, textviewCastles, textviewKingdomStrength, textviewLand,
          textviewPopulation);
    }
    // Reached only through a break. For example, if every view through spellLogBook resolves but
    // tabMagic_beneficialSelf does not, id holds R.id.tabMagic_beneficialSelf and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
