/*
 * Inflates R.layout.marketplace, or binds a root inflated elsewhere, and holds typed references to
 * its tab layout and three tab items, a view pager, an image, a divider and many text views. Both
 * inflate overloads delegate to bind. Bind resolves twenty ids in a fixed order and builds the
 * binding only if each one is found; otherwise it throws a NullPointerException naming the first
 * missing id. The root must be a ConstraintLayout, and it is also exposed as marketplaceLayout.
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

public final class MarketplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three TabItem fields come from their own lookups by id from the root, separate from the
   * marketplaceTabs lookup. Each must be found for bind to succeed.
   */
  @NonNull
  public final TabItem FoodTab;

  @NonNull
  public final TabItem IronTab;

  @NonNull
  public final TabItem WoodTab;

  @NonNull
  public final ImageView buttonGameScreen;

  /**
   * Typed as plain View, so a view of any type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView feeInfo;

  /**
   * Not looked up by id: bind takes it from the cast root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout marketplaceLayout;

  @NonNull
  public final TextView marketplaceRates;

  @NonNull
  public final TextView marketplaceRatesFood;

  @NonNull
  public final TextView marketplaceRatesIron;

  @NonNull
  public final TextView marketplaceRatesWood;

  @NonNull
  public final TabLayout marketplaceTabs;

  @NonNull
  public final ViewPager marketplaceViewPager;

  /**
   * The four player fields and the four textview fields after them are separate TextViews. The
   * binding only holds them and never writes to them.
   */
  @NonNull
  public final TextView playerFood;

  @NonNull
  public final TextView playerGold;

  @NonNull
  public final TextView playerIron;

  @NonNull
  public final TextView playerWood;

  @NonNull
  public final TextView textviewCastles;

  @NonNull
  public final TextView textviewKingdomStrength;

  @NonNull
  public final TextView textviewLand;

  @NonNull
  public final TextView textviewPopulation;

  /**
   * bind passes the views positionally in this parameter order. Reordering the parameters means
   * changing the call at the end of bind to match, and because many parameters share the TextView
   * type, a swap would still compile.
   */
  private MarketplaceBinding(@NonNull ConstraintLayout rootView, @NonNull TabItem FoodTab,
      @NonNull TabItem IronTab, @NonNull TabItem WoodTab, @NonNull ImageView buttonGameScreen,
      @NonNull View divider, @NonNull TextView feeInfo, @NonNull ConstraintLayout marketplaceLayout,
      @NonNull TextView marketplaceRates, @NonNull TextView marketplaceRatesFood,
      @NonNull TextView marketplaceRatesIron, @NonNull TextView marketplaceRatesWood,
      @NonNull TabLayout marketplaceTabs, @NonNull ViewPager marketplaceViewPager,
      @NonNull TextView playerFood, @NonNull TextView playerGold, @NonNull TextView playerIron,
      @NonNull TextView playerWood, @NonNull TextView textviewCastles,
      @NonNull TextView textviewKingdomStrength, @NonNull TextView textviewLand,
      @NonNull TextView textviewPopulation) {
    this.rootView = rootView;
    this.FoodTab = FoodTab;
    this.IronTab = IronTab;
    this.WoodTab = WoodTab;
    this.buttonGameScreen = buttonGameScreen;
    this.divider = divider;
    this.feeInfo = feeInfo;
    this.marketplaceLayout = marketplaceLayout;
    this.marketplaceRates = marketplaceRates;
    this.marketplaceRatesFood = marketplaceRatesFood;
    this.marketplaceRatesIron = marketplaceRatesIron;
    this.marketplaceRatesWood = marketplaceRatesWood;
    this.marketplaceTabs = marketplaceTabs;
    this.marketplaceViewPager = marketplaceViewPager;
    this.playerFood = playerFood;
    this.playerGold = playerGold;
    this.playerIron = playerIron;
    this.playerWood = playerWood;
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
  public static MarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The root is added before bind runs, so
    // a missing view throws only after the root is already inside parent.
    View root = inflater.inflate(R.layout.marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if IronTab and player_gold are both absent, the break after the IronTab
      // lookup leaves id at R.id.IronTab, and player_gold is never searched.
      id = R.id.FoodTab;
      TabItem FoodTab = ViewBindings.findChildViewById(rootView, id);
      if (FoodTab == null) {
        break missingId;
      }

      id = R.id.IronTab;
      TabItem IronTab = ViewBindings.findChildViewById(rootView, id);
      if (IronTab == null) {
        break missingId;
      }

      id = R.id.WoodTab;
      TabItem WoodTab = ViewBindings.findChildViewById(rootView, id);
      if (WoodTab == null) {
        break missingId;
      }

      id = R.id.button_game_screen;
      ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameScreen == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feeInfo;
      TextView feeInfo = ViewBindings.findChildViewById(rootView, id);
      if (feeInfo == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here once the first six views are found, before the rate text views are
      // checked.
      ConstraintLayout marketplaceLayout = (ConstraintLayout) rootView;

      id = R.id.marketplace_Rates;
      TextView marketplaceRates = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceRates == null) {
        break missingId;
      }

      id = R.id.marketplace_Rates_Food;
      TextView marketplaceRatesFood = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceRatesFood == null) {
        break missingId;
      }

      id = R.id.marketplace_Rates_Iron;
      TextView marketplaceRatesIron = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceRatesIron == null) {
        break missingId;
      }

      id = R.id.marketplace_Rates_Wood;
      TextView marketplaceRatesWood = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceRatesWood == null) {
        break missingId;
      }

      // The tab layout and the view pager are only fetched here; the binding does not connect them
      // to each other.
      id = R.id.marketplaceTabs;
      TabLayout marketplaceTabs = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceTabs == null) {
        break missingId;
      }

      id = R.id.marketplaceViewPager;
      ViewPager marketplaceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceViewPager == null) {
        break missingId;
      }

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

      // Twenty-one views plus the root are passed. Each is non-null at this point because every
      // lookup above breaks out on null.
      return new MarketplaceBinding((ConstraintLayout) rootView, FoodTab, IronTab, WoodTab,
          buttonGameScreen, divider, feeInfo, marketplaceLayout, marketplaceRates,
          marketplaceRatesFood, marketplaceRatesIron, marketplaceRatesWood, marketplaceTabs,
          marketplaceViewPager, playerFood, playerGold, playerIron, playerWood, textviewCastles,
          textviewKingdomStrength, textviewLand, textviewPopulation);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
