/*
 * Holds the views of the enemy magic pop-up layout: a tab bar, a view pager and three tab items.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each child by
 * id in order and either returns an instance with every field set or throws naming the first id it
 * could not find.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evvitra.strife.R;

public final class EnemyMagicPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout magicActionTabLayout;

  @NonNull
  public final ViewPager magicActionViewPager;

  @NonNull
  public final TabItem tabMagicBeneficial;

  @NonNull
  public final TabItem tabMagicDetrimental;

  @NonNull
  public final TabItem tabMagicUtility;

  private EnemyMagicPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout magicActionTabLayout, @NonNull ViewPager magicActionViewPager,
      @NonNull TabItem tabMagicBeneficial, @NonNull TabItem tabMagicDetrimental,
      @NonNull TabItem tabMagicUtility) {
    this.rootView = rootView;
    this.magicActionTabLayout = magicActionTabLayout;
    this.magicActionViewPager = magicActionViewPager;
    this.tabMagicBeneficial = tabMagicBeneficial;
    this.tabMagicDetrimental = tabMagicDetrimental;
    this.tabMagicUtility = tabMagicUtility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnemyMagicPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnemyMagicPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so bind always gets the layout's own root; a
    // non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.enemy_magic_pop_up, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnemyMagicPopUpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, which the
    // lines after the block turn into the message.
    missingId: {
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

      id = R.id.tabMagic_beneficial;
      TabItem tabMagicBeneficial = ViewBindings.findChildViewById(rootView, id);
      if (tabMagicBeneficial == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every lookup
      // succeeded.
      return new EnemyMagicPopUpBinding((ConstraintLayout) rootView, magicActionTabLayout,
          magicActionViewPager, tabMagicBeneficial, tabMagicDetrimental, tabMagicUtility);
    }
    // Example: if only the view pager is absent, id holds R.id.magicActionViewPager and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
