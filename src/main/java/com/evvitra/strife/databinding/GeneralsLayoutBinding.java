/*
 * Holds typed references to the views of the generals_layout layout, so callers reach them without
 * their own lookups. The layout includes a TabLayout with tab items, a ViewPager, a VideoView,
 * image views and stat text views. The two inflate methods build the tree and hand its root to
 * bind, and bind can also wrap a tree the caller already holds. bind resolves each required child
 * by id in a fixed order, casts the root to ConstraintLayout partway through, and passes
 * everything to the private constructor. Any missing id stops binding with a NullPointerException
 * that names the first absent view, so an instance always has every field set.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evvitra.strife.R;

public final class GeneralsLayoutBinding implements ViewBinding {
  /**
   * Same object as generalLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ascensionButtonDefender;

  /**
   * Found by id ascensionStats_textview; the field name drops the underscore, so search the layout
   * for that id, not for the field name.
   */
  @NonNull
  public final TextView ascensionStatsTextview;

  @NonNull
  public final TextView availGenerals;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView defensiveEquipmentTitle;

  @NonNull
  public final TextView defensiveGeneralName;

  @NonNull
  public final View dividerGenerals;

  @NonNull
  public final View dividerGenerals3;

  @NonNull
  public final ImageView equipmentButton;

  @NonNull
  public final ImageView generalArmorD;

  @NonNull
  public final TextView generalArmorDTextView;

  /**
   * The root itself, obtained by casting rootView in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout generalLayout;

  @NonNull
  public final ImageView generalTrinketD;

  @NonNull
  public final TextView generalTrinketDTextView;

  @NonNull
  public final ImageView generalWeaponD;

  @NonNull
  public final TextView generalWeaponDTextView;

  @NonNull
  public final View generalsFragmentDivider;

  @NonNull
  public final TabLayout generalsList;

  @NonNull
  public final VideoView generalsListVideoView;

  @NonNull
  public final ViewPager generalsListViewPager;

  @NonNull
  public final TextView lrstatsDEF;

  @NonNull
  public final TextView mrstatsDEF;

  @NonNull
  public final TextView mstatsDEF;

  @NonNull
  public final TextView srstatsDEF;

  /**
   * Each tab field is found by an id with an underscore before the digit, tabGenerals_1 through
   * tabGenerals_4, and must be a TabItem.
   */
  @NonNull
  public final TabItem tabGenerals1;

  @NonNull
  public final TabItem tabGenerals2;

  @NonNull
  public final TabItem tabGenerals3;

  @NonNull
  public final TabItem tabGenerals4;

  /**
   * Called only from bind once every lookup returned non-null; arguments follow the field order
   * and are stored as given.
   */
  private GeneralsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ascensionButtonDefender, @NonNull TextView ascensionStatsTextview,
      @NonNull TextView availGenerals, @NonNull ImageView backArrow,
      @NonNull TextView defensiveEquipmentTitle, @NonNull TextView defensiveGeneralName,
      @NonNull View dividerGenerals, @NonNull View dividerGenerals3,
      @NonNull ImageView equipmentButton, @NonNull ImageView generalArmorD,
      @NonNull TextView generalArmorDTextView, @NonNull ConstraintLayout generalLayout,
      @NonNull ImageView generalTrinketD, @NonNull TextView generalTrinketDTextView,
      @NonNull ImageView generalWeaponD, @NonNull TextView generalWeaponDTextView,
      @NonNull View generalsFragmentDivider, @NonNull TabLayout generalsList,
      @NonNull VideoView generalsListVideoView, @NonNull ViewPager generalsListViewPager,
      @NonNull TextView lrstatsDEF, @NonNull TextView mrstatsDEF, @NonNull TextView mstatsDEF,
      @NonNull TextView srstatsDEF, @NonNull TabItem tabGenerals1, @NonNull TabItem tabGenerals2,
      @NonNull TabItem tabGenerals3, @NonNull TabItem tabGenerals4) {
    this.rootView = rootView;
    this.ascensionButtonDefender = ascensionButtonDefender;
    this.ascensionStatsTextview = ascensionStatsTextview;
    this.availGenerals = availGenerals;
    this.backArrow = backArrow;
    this.defensiveEquipmentTitle = defensiveEquipmentTitle;
    this.defensiveGeneralName = defensiveGeneralName;
    this.dividerGenerals = dividerGenerals;
    this.dividerGenerals3 = dividerGenerals3;
    this.equipmentButton = equipmentButton;
    this.generalArmorD = generalArmorD;
    this.generalArmorDTextView = generalArmorDTextView;
    this.generalLayout = generalLayout;
    this.generalTrinketD = generalTrinketD;
    this.generalTrinketDTextView = generalTrinketDTextView;
    this.generalWeaponD = generalWeaponD;
    this.generalWeaponDTextView = generalWeaponDTextView;
    this.generalsFragmentDivider = generalsFragmentDivider;
    this.generalsList = generalsList;
    this.generalsListVideoView = generalsListVideoView;
    this.generalsListViewPager = generalsListViewPager;
    this.lrstatsDEF = lrstatsDEF;
    this.mrstatsDEF = mrstatsDEF;
    this.mstatsDEF = mstatsDEF;
    this.srstatsDEF = srstatsDEF;
    this.tabGenerals1 = tabGenerals1;
    this.tabGenerals2 = tabGenerals2;
    this.tabGenerals3 = tabGenerals3;
    this.tabGenerals4 = tabGenerals4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout; the cast in bind makes the root that type.
    return rootView;
  }

  @NonNull
  public static GeneralsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree stays detached and the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached whatever attachToParent says; a non-null parent only supplies layout
    // params for the root, and addView below does any attaching.
    View root = inflater.inflate(R.layout.generals_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static GeneralsLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Only the first missing id in the written order is reported; with back_arrow and srstatsDEF
    // both absent, the error names back_arrow.
    missingId: {
      id = R.id.ascensionButtonDefender;
      // findChildViewById searches below rootView and returns null when nothing has the id; a
      // found view of the wrong class fails the implied cast with ClassCastException.
      ImageView ascensionButtonDefender = ViewBindings.findChildViewById(rootView, id);
      if (ascensionButtonDefender == null) {
        break missingId;
      }

      id = R.id.ascensionStats_textview;
      TextView ascensionStatsTextview = ViewBindings.findChildViewById(rootView, id);
      if (ascensionStatsTextview == null) {
        break missingId;
      }

      id = R.id.availGenerals;
      TextView availGenerals = ViewBindings.findChildViewById(rootView, id);
      if (availGenerals == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.defensiveEquipment_title;
      TextView defensiveEquipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (defensiveEquipmentTitle == null) {
        break missingId;
      }

      id = R.id.defensiveGeneral_name;
      TextView defensiveGeneralName = ViewBindings.findChildViewById(rootView, id);
      if (defensiveGeneralName == null) {
        break missingId;
      }

      id = R.id.dividerGenerals;
      View dividerGenerals = ViewBindings.findChildViewById(rootView, id);
      if (dividerGenerals == null) {
        break missingId;
      }

      id = R.id.dividerGenerals3;
      View dividerGenerals3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGenerals3 == null) {
        break missingId;
      }

      // Field equipmentButton, id equipment_button: the ids keep underscores that the field names
      // drop.
      id = R.id.equipment_button;
      ImageView equipmentButton = ViewBindings.findChildViewById(rootView, id);
      if (equipmentButton == null) {
        break missingId;
      }

      id = R.id.general_armorD;
      ImageView generalArmorD = ViewBindings.findChildViewById(rootView, id);
      if (generalArmorD == null) {
        break missingId;
      }

      id = R.id.general_armorD_textView;
      TextView generalArmorDTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalArmorDTextView == null) {
        break missingId;
      }

      // The root cast comes after the first eleven lookups, so a wrong root type throws
      // ClassCastException only once all of those children were found.
      ConstraintLayout generalLayout = (ConstraintLayout) rootView;

      id = R.id.general_trinketD;
      ImageView generalTrinketD = ViewBindings.findChildViewById(rootView, id);
      if (generalTrinketD == null) {
        break missingId;
      }

      id = R.id.general_trinketD_textView;
      TextView generalTrinketDTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalTrinketDTextView == null) {
        break missingId;
      }

      id = R.id.general_weaponD;
      ImageView generalWeaponD = ViewBindings.findChildViewById(rootView, id);
      if (generalWeaponD == null) {
        break missingId;
      }

      id = R.id.general_weaponD_textView;
      TextView generalWeaponDTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalWeaponDTextView == null) {
        break missingId;
      }

      id = R.id.generalsFragmentDivider;
      View generalsFragmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalsFragmentDivider == null) {
        break missingId;
      }

      id = R.id.generalsList;
      // TabLayout from the Material library; a view with this id but of another class throws
      // ClassCastException here rather than the missing-view error.
      TabLayout generalsList = ViewBindings.findChildViewById(rootView, id);
      if (generalsList == null) {
        break missingId;
      }

      id = R.id.generalsListVideoView;
      VideoView generalsListVideoView = ViewBindings.findChildViewById(rootView, id);
      if (generalsListVideoView == null) {
        break missingId;
      }

      id = R.id.generalsListViewPager;
      // ViewPager from androidx.viewpager; it must be a descendant of rootView with this id.
      ViewPager generalsListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (generalsListViewPager == null) {
        break missingId;
      }

      id = R.id.lrstatsDEF;
      TextView lrstatsDEF = ViewBindings.findChildViewById(rootView, id);
      if (lrstatsDEF == null) {
        break missingId;
      }

      id = R.id.mrstatsDEF;
      TextView mrstatsDEF = ViewBindings.findChildViewById(rootView, id);
      if (mrstatsDEF == null) {
        break missingId;
      }

      id = R.id.mstatsDEF;
      TextView mstatsDEF = ViewBindings.findChildViewById(rootView, id);
      if (mstatsDEF == null) {
        break missingId;
      }

      id = R.id.srstatsDEF;
      TextView srstatsDEF = ViewBindings.findChildViewById(rootView, id);
      if (srstatsDEF == null) {
        break missingId;
      }

      id = R.id.tabGenerals_1;
      // TabItem lookups also go through findChildViewById, so each tab item must be found below
      // rootView under its id for bind to succeed.
      TabItem tabGenerals1 = ViewBindings.findChildViewById(rootView, id);
      if (tabGenerals1 == null) {
        break missingId;
      }

      id = R.id.tabGenerals_2;
      TabItem tabGenerals2 = ViewBindings.findChildViewById(rootView, id);
      if (tabGenerals2 == null) {
        break missingId;
      }

      id = R.id.tabGenerals_3;
      TabItem tabGenerals3 = ViewBindings.findChildViewById(rootView, id);
      if (tabGenerals3 == null) {
        break missingId;
      }

      id = R.id.tabGenerals_4;
      TabItem tabGenerals4 = ViewBindings.findChildViewById(rootView, id);
      if (tabGenerals4 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as generalLayout.
      return new GeneralsLayoutBinding((ConstraintLayout) rootView, ascensionButtonDefender,
          ascensionStatsTextview, availGenerals, backArrow, defensiveEquipmentTitle,
          defensiveGeneralName, dividerGenerals, dividerGenerals3, equipmentButton, generalArmorD,
          generalArmorDTextView, generalLayout, generalTrinketD, generalTrinketDTextView,
          generalWeaponD, generalWeaponDTextView, generalsFragmentDivider, generalsList,
          generalsListVideoView, generalsListViewPager, lrstatsDEF, mrstatsDEF, mstatsDEF,
          srstatsDEF, tabGenerals1, tabGenerals2, tabGenerals3, tabGenerals4);
    }
    // Reached only by a break; getResourceName gives the package:id/name form of id, e.g. ending
    // in id/tabGenerals_4 if that was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
