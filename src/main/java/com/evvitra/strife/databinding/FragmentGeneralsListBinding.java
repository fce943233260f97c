/*
 * Wraps the fragment_generals_list layout, exposing its root and nineteen child views (five
 * ImageViews, twelve TextViews and two plain Views) as final fields. The inflate methods create
 * the view and pass it to bind. bind searches for each child by ID in a fixed order and calls the
 * private constructor only when all are found; the first ID not found ends binding with a
 * NullPointerException that names it. generalsListFragment is not looked up: it is the root view
 * cast to ConstraintLayout, so it and getRoot return the same object.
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

import com.evvitra.strife.R;

public final class FragmentGeneralsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as generalsListFragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns whatever view type the receiving variable declares. A view that
   * carries this ID but is not an ImageView therefore fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ImageView ascensionButton;

  @NonNull
  public final TextView ascensionStatsTextview;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final TextView genName;

  @NonNull
  public final ImageView generalArmor;

  @NonNull
  public final TextView generalArmorTextView;

  @NonNull
  public final TextView generalNameTextview;

  @NonNull
  public final TextView generalStatusTextview;

  @NonNull
  public final TextView generalStatusTitle;

  @NonNull
  public final ImageView generalTrinket;

  @NonNull
  public final TextView generalTrinketTextView;

  @NonNull
  public final ImageView generalWeapon;

  @NonNull
  public final TextView generalWeaponTextView;

  /**
   * Typed only as View, so bind accepts any widget class under this ID, and code using it can rely
   * only on View methods.
   */
  @NonNull
  public final View generalsFragmentDivider;

  @NonNull
  public final View generalsFragmentDivider2;

  /**
   * Not a child: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout generalsListFragment;

  /**
   * lrstats, mrstats, mstats and srstats are the last four lookups, so their absence is reported
   * only after every earlier child has been found.
   */
  @NonNull
  public final TextView lrstats;

  @NonNull
  public final TextView mrstats;

  @NonNull
  public final TextView mstats;

  @NonNull
  public final TextView srstats;

  /**
   * Private; only bind creates instances, after all lookups succeed, and the arguments land in the
   * fields unchanged.
   */
  private FragmentGeneralsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ascensionButton, @NonNull TextView ascensionStatsTextview,
      @NonNull ImageView editName, @NonNull TextView genName, @NonNull ImageView generalArmor,
      @NonNull TextView generalArmorTextView, @NonNull TextView generalNameTextview,
      @NonNull TextView generalStatusTextview, @NonNull TextView generalStatusTitle,
      @NonNull ImageView generalTrinket, @NonNull TextView generalTrinketTextView,
      @NonNull ImageView generalWeapon, @NonNull TextView generalWeaponTextView,
      @NonNull View generalsFragmentDivider, @NonNull View generalsFragmentDivider2,
      @NonNull ConstraintLayout generalsListFragment, @NonNull TextView lrstats,
      @NonNull TextView mrstats, @NonNull TextView mstats, @NonNull TextView srstats) {
    this.rootView = rootView;
    this.ascensionButton = ascensionButton;
    this.ascensionStatsTextview = ascensionStatsTextview;
    this.editName = editName;
    this.genName = genName;
    this.generalArmor = generalArmor;
    this.generalArmorTextView = generalArmorTextView;
    this.generalNameTextview = generalNameTextview;
    this.generalStatusTextview = generalStatusTextview;
    this.generalStatusTitle = generalStatusTitle;
    this.generalTrinket = generalTrinket;
    this.generalTrinketTextView = generalTrinketTextView;
    this.generalWeapon = generalWeapon;
    this.generalWeaponTextView = generalWeaponTextView;
    this.generalsFragmentDivider = generalsFragmentDivider;
    this.generalsFragmentDivider2 = generalsFragmentDivider2;
    this.generalsListFragment = generalsListFragment;
    this.lrstats = lrstats;
    this.mrstats = mrstats;
    this.mstats = mstats;
    this.srstats = srstats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached binding; the caller must place getRoot into a container.
   */
  @NonNull
  public static FragmentGeneralsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that inflate returns the layout root, not parent.
    // Attaching happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_generals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from fragment_generals_list. Each step sets id before its lookup, so
   * the error after the block reports exactly the ID that failed.
   */
  @NonNull
  public static FragmentGeneralsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // For example, with ascensionButton and ascensionStats_textview present but editName absent,
      // the third check breaks with id equal to R.id.editName, and no later ID is searched.
      id = R.id.ascensionButton;
      ImageView ascensionButton = ViewBindings.findChildViewById(rootView, id);
      if (ascensionButton == null) {
        break missingId;
      }

      id = R.id.ascensionStats_textview;
      TextView ascensionStatsTextview = ViewBindings.findChildViewById(rootView, id);
      if (ascensionStatsTextview == null) {
        break missingId;
      }

      id = R.id.editName;
      ImageView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.genName;
      TextView genName = ViewBindings.findChildViewById(rootView, id);
      if (genName == null) {
        break missingId;
      }

      id = R.id.general_armor;
      ImageView generalArmor = ViewBindings.findChildViewById(rootView, id);
      if (generalArmor == null) {
        break missingId;
      }

      id = R.id.general_armor_textView;
      TextView generalArmorTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalArmorTextView == null) {
        break missingId;
      }

      id = R.id.generalName_textview;
      TextView generalNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (generalNameTextview == null) {
        break missingId;
      }

      id = R.id.generalStatus_textview;
      TextView generalStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusTextview == null) {
        break missingId;
      }

      id = R.id.generalStatus_title;
      TextView generalStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusTitle == null) {
        break missingId;
      }

      id = R.id.general_trinket;
      ImageView generalTrinket = ViewBindings.findChildViewById(rootView, id);
      if (generalTrinket == null) {
        break missingId;
      }

      id = R.id.general_trinket_textView;
      TextView generalTrinketTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalTrinketTextView == null) {
        break missingId;
      }

      id = R.id.general_weapon;
      ImageView generalWeapon = ViewBindings.findChildViewById(rootView, id);
      if (generalWeapon == null) {
        break missingId;
      }

      id = R.id.general_weapon_textView;
      TextView generalWeaponTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalWeaponTextView == null) {
        break missingId;
      }

      // The divider lookups use plain View, so they succeed whatever widget class carries these
      // IDs.
      id = R.id.generalsFragmentDivider;
      View generalsFragmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalsFragmentDivider == null) {
        break missingId;
      }

      id = R.id.generalsFragmentDivider2;
      View generalsFragmentDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (generalsFragmentDivider2 == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first fifteen lookups succeed. A missing child earlier
      // in the order is reported first.
      ConstraintLayout generalsListFragment = (ConstraintLayout) rootView;

      id = R.id.lrstats;
      TextView lrstats = ViewBindings.findChildViewById(rootView, id);
      if (lrstats == null) {
        break missingId;
      }

      id = R.id.mrstats;
      TextView mrstats = ViewBindings.findChildViewById(rootView, id);
      if (mrstats == null) {
        break missingId;
      }

      id = R.id.mstats;
      TextView mstats = ViewBindings.findChildViewById(rootView, id);
      if (mstats == null) {
        break missingId;
      }

      id = R.id.srstats;
      TextView srstats = ViewBindings.findChildViewById(rootView, id);
      if (srstats == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument. It is the same object as
      // generalsListFragment, which appears later in the list, in field order.
      return new FragmentGeneralsListBinding((ConstraintLayout) rootView, ascensionButton,
          ascensionStatsTextview, editName, genName, generalArmor, generalArmorTextView,
          generalNameTextview, generalStatusTextview, generalStatusTitle, generalTrinket,
          generalTrinketTextView, generalWeapon, generalWeaponTextView, generalsFragmentDivider,
          generalsFragmentDivider2, generalsListFragment, lrstats, mrstats, mstats, srstats);
    }
    // Reached only by a break; converts the failing integer ID to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
