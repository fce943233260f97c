/*
 * Binds the rankings layout to typed fields: five tab items, a tab strip, a view pager and a
 * navigation image. inflate produces the layout root and passes it to bind, which can also be
 * called directly on an inflated root. bind looks up eight ids in order and, only if all are
 * present, casts the root and constructs the binding. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evvitra.strife.R;

public final class ActivityRankingsBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot and the same object as rankingsLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabItem AdventureRankingTab;

  @NonNull
  public final TabItem CastlesRankingTab;

  @NonNull
  public final TabItem KingdomRankingTab;

  @NonNull
  public final TabItem LandRankingTab;

  @NonNull
  public final TabItem ProvinceRankingTab;

  @NonNull
  public final ImageView buttonGameScreen;

  @NonNull
  public final TabLayout rankingTabs;

  @NonNull
  public final ViewPager rankingViewPager;

  /**
   * Not looked up by id. bind fills it with the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rankingsLayout;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityRankingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabItem AdventureRankingTab, @NonNull TabItem CastlesRankingTab,
      @NonNull TabItem KingdomRankingTab, @NonNull TabItem LandRankingTab,
      @NonNull TabItem ProvinceRankingTab, @NonNull ImageView buttonGameScreen,
      @NonNull TabLayout rankingTabs, @NonNull ViewPager rankingViewPager,
      @NonNull ConstraintLayout rankingsLayout) {
    this.rootView = rootView;
    this.AdventureRankingTab = AdventureRankingTab;
    this.CastlesRankingTab = CastlesRankingTab;
    this.KingdomRankingTab = KingdomRankingTab;
    this.LandRankingTab = LandRankingTab;
    this.ProvinceRankingTab = ProvinceRankingTab;
    this.buttonGameScreen = buttonGameScreen;
    this.rankingTabs = rankingTabs;
    this.rankingViewPager = rankingViewPager;
    this.rankingsLayout = rankingsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent. The
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_rankings, parent, false);
    // Attaches by hand. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id. A root that is not a ConstraintLayout makes the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityRankingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it at the id that failed. For example, a
      // missing rankingViewPager leaves id at R.id.rankingViewPager, the last of the eight.
      id = R.id.AdventureRankingTab;
      TabItem AdventureRankingTab = ViewBindings.findChildViewById(rootView, id);
      if (AdventureRankingTab == null) {
        break missingId;
      }

      id = R.id.CastlesRankingTab;
      TabItem CastlesRankingTab = ViewBindings.findChildViewById(rootView, id);
      if (CastlesRankingTab == null) {
        break missingId;
      }

      id = R.id.KingdomRankingTab;
      TabItem KingdomRankingTab = ViewBindings.findChildViewById(rootView, id);
      if (KingdomRankingTab == null) {
        break missingId;
      }

      id = R.id.LandRankingTab;
      TabItem LandRankingTab = ViewBindings.findChildViewById(rootView, id);
      if (LandRankingTab == null) {
        break missingId;
      }

      id = R.id.ProvinceRankingTab;
      TabItem ProvinceRankingTab = ViewBindings.findChildViewById(rootView, id);
      if (ProvinceRankingTab == null) {
        break missingId;
      }

      id = R.id.button_game_screen;
      ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameScreen == null) {
        break missingId;
      }

      id = R.id.rankingTabs;
      TabLayout rankingTabs = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabs == null) {
        break missingId;
      }

      id = R.id.rankingViewPager;
      ViewPager rankingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankingViewPager == null) {
        break missingId;
      }

      // The root cast comes after every lookup here, so a failed lookup ends bind before this cast
      // runs.
      ConstraintLayout rankingsLayout = (ConstraintLayout) rootView;

      // Reached only when all eight lookups succeeded. The root goes in both as rootView and as
      // rankingsLayout.
      return new ActivityRankingsBinding((ConstraintLayout) rootView, AdventureRankingTab,
          CastlesRankingTab, KingdomRankingTab, LandRankingTab, ProvinceRankingTab, buttonGameScreen,
          rankingTabs, rankingViewPager, rankingsLayout);
    }
    // Runs only after a break, and turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
