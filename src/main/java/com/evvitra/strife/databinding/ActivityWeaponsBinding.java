/*
 * Finds and holds typed references to the views of the activity_weapons layout, so callers can
 * reach them without repeating id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by resource id in a fixed order. It then either builds the binding
 * with every reference filled or throws, naming the first id it could not find. The object keeps
 * no other state: its fields are final and point into the inflated view tree, whose root getRoot
 * returns.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Final, with a private constructor, so every instance has passed the full lookup in bind. Adding
 * a view to this binding takes five matching edits: a field, a constructor parameter, its
 * assignment, a lookup in bind, and an argument in the constructor call.
 */
public final class ActivityWeaponsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot. bind fills it by casting the view it
   * receives to ConstraintLayout, so the layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null in any instance that exists, because bind throws
   * before construction if any child is missing. Each field points at the live view inside the
   * inflated tree, so calls made through it act on that view itself.
   */
  @NonNull
  public final VideoView armoryVideoView;

  /**
   * The two ImageViews here come from the snake_case ids button_game_screen and
   * button_queue_weapons; the field names are the camelCase form of those ids.
   */
  @NonNull
  public final ImageView buttonGameScreen;

  @NonNull
  public final ImageView buttonQueueWeapons;

  /**
   * First of seven ImageViews, dismissW1 to dismissW7, each bound from the dismiss_w id with the
   * same digit. That digit is the only link this class keeps between these and the other numbered
   * families.
   */
  @NonNull
  public final ImageView dismissW1;

  @NonNull
  public final ImageView dismissW2;

  @NonNull
  public final ImageView dismissW3;

  @NonNull
  public final ImageView dismissW4;

  @NonNull
  public final ImageView dismissW5;

  @NonNull
  public final ImageView dismissW6;

  @NonNull
  public final ImageView dismissW7;

  /**
   * The four divider fields have the base View type, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View dividerStorage;

  /**
   * Each resource has a value field and a separate Title field, and each of the two is bound from
   * its own id.
   */
  @NonNull
  public final TextView goldReqWeapons;

  @NonNull
  public final TextView goldReqWeaponsTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView ironReqWeapons;

  @NonNull
  public final TextView ironReqWeaponsTitle;

  /**
   * Seven ImageViews from left_arrow_w1 to left_arrow_w7. The rightArrow fields below use
   * right_arrow_w ids with the same digits.
   */
  @NonNull
  public final ImageView leftArrowW1;

  @NonNull
  public final ImageView leftArrowW2;

  @NonNull
  public final ImageView leftArrowW3;

  @NonNull
  public final ImageView leftArrowW4;

  @NonNull
  public final ImageView leftArrowW5;

  @NonNull
  public final ImageView leftArrowW6;

  @NonNull
  public final ImageView leftArrowW7;

  /**
   * Four TextViews bound from the player_ ids. Snake_case ids become camelCase names, so
   * player_food becomes playerFood, while ids already in camelCase, such as goldReqWeapons, keep
   * their spelling.
   */
  @NonNull
  public final TextView playerFood;

  @NonNull
  public final TextView playerGold;

  @NonNull
  public final TextView playerIron;

  @NonNull
  public final TextView playerWood;

  /**
   * Bound from R.id.queuedObject_button. The underscore is dropped and the letter after it is
   * capitalised, giving queuedObjectButton.
   */
  @NonNull
  public final ImageView queuedObjectButton;

  @NonNull
  public final TextView remainingWeaponStorage;

  /**
   * Seven ImageViews, one per index, bound from right_arrow_w1 to right_arrow_w7.
   */
  @NonNull
  public final ImageView rightArrowW1;

  @NonNull
  public final ImageView rightArrowW2;

  @NonNull
  public final ImageView rightArrowW3;

  @NonNull
  public final ImageView rightArrowW4;

  @NonNull
  public final ImageView rightArrowW5;

  @NonNull
  public final ImageView rightArrowW6;

  @NonNull
  public final ImageView rightArrowW7;

  /**
   * The views listed after this ScrollView in bind are still found from the root rather than from
   * inside it, so moving them in or out of the ScrollView in the layout does not change how they
   * are found.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * Four TextViews bound from the textview_ ids, following the same snake_case to camelCase naming
   * as the other fields.
   */
  @NonNull
  public final TextView textviewCastles;

  @NonNull
  public final TextView textviewKingdomStrength;

  @NonNull
  public final TextView textviewLand;

  @NonNull
  public final TextView textviewPopulation;

  /**
   * Seven TextViews, one per index, bound from w1Description to w7Description; these ids match the
   * field names exactly.
   */
  @NonNull
  public final TextView w1Description;

  @NonNull
  public final TextView w2Description;

  @NonNull
  public final TextView w3Description;

  @NonNull
  public final TextView w4Description;

  @NonNull
  public final TextView w5Description;

  @NonNull
  public final TextView w6Description;

  @NonNull
  public final TextView w7Description;

  /**
   * Seven TextViews, weap1forgeCount to weap7forgeCount; their ids also match the field names as
   * written, including the lower-case f.
   */
  @NonNull
  public final TextView weap1forgeCount;

  @NonNull
  public final TextView weap2forgeCount;

  @NonNull
  public final TextView weap3forgeCount;

  @NonNull
  public final TextView weap4forgeCount;

  @NonNull
  public final TextView weap5forgeCount;

  @NonNull
  public final TextView weap6forgeCount;

  @NonNull
  public final TextView weap7forgeCount;

  /**
   * Each weapon index has three fields in a row: a TextView from the bare weaponN id, a TextView
   * from weaponN_current, and a SeekBar from weaponNforgeSeekbar. bind fetches them as a triple in
   * this same order.
   */
  @NonNull
  public final TextView weapon1;

  @NonNull
  public final TextView weapon1Current;

  /**
   * The SeekBar fields are the only references of that type in the class, one for each index from
   * 1 to 7.
   */
  @NonNull
  public final SeekBar weapon1forgeSeekbar;

  @NonNull
  public final TextView weapon2;

  @NonNull
  public final TextView weapon2Current;

  @NonNull
  public final SeekBar weapon2forgeSeekbar;

  @NonNull
  public final TextView weapon3;

  @NonNull
  public final TextView weapon3Current;

  @NonNull
  public final SeekBar weapon3forgeSeekbar;

  @NonNull
  public final TextView weapon4;

  @NonNull
  public final TextView weapon4Current;

  @NonNull
  public final SeekBar weapon4forgeSeekbar;

  @NonNull
  public final TextView weapon5;

  @NonNull
  public final TextView weapon5Current;

  @NonNull
  public final SeekBar weapon5forgeSeekbar;

  @NonNull
  public final TextView weapon6;

  @NonNull
  public final TextView weapon6Current;

  @NonNull
  public final SeekBar weapon6forgeSeekbar;

  @NonNull
  public final TextView weapon7;

  @NonNull
  public final TextView weapon7Current;

  @NonNull
  public final SeekBar weapon7forgeSeekbar;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup, so
   * weaponsLayout == getRoot() holds for every instance.
   */
  @NonNull
  public final ConstraintLayout weaponsLayout;

  /**
   * Wood value and title TextViews, the last two views bind checks.
   */
  @NonNull
  public final TextView woodReqWeapons;

  @NonNull
  public final TextView woodReqWeaponsTitle;

  /**
   * Private, so bind is the only way to create an instance. Parameters follow the order of the
   * field declarations, and bind passes its arguments in that same order. Many neighbouring
   * parameters share the TextView or ImageView type, so swapping two arguments still compiles and
   * quietly binds a field to the wrong view.
   */
  private ActivityWeaponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView armoryVideoView, @NonNull ImageView buttonGameScreen,
      @NonNull ImageView buttonQueueWeapons, @NonNull ImageView dismissW1,
      @NonNull ImageView dismissW2, @NonNull ImageView dismissW3, @NonNull ImageView dismissW4,
      @NonNull ImageView dismissW5, @NonNull ImageView dismissW6, @NonNull ImageView dismissW7,
      @NonNull View divider, @NonNull View divider3, @NonNull View divider4,
      @NonNull View dividerStorage, @NonNull TextView goldReqWeapons,
      @NonNull TextView goldReqWeaponsTitle, @NonNull ImageView imageView,
      @NonNull TextView ironReqWeapons, @NonNull TextView ironReqWeaponsTitle,
      @NonNull ImageView leftArrowW1, @NonNull ImageView leftArrowW2,
      @NonNull ImageView leftArrowW3, @NonNull ImageView leftArrowW4,
      @NonNull ImageView leftArrowW5, @NonNull ImageView leftArrowW6,
      @NonNull ImageView leftArrowW7, @NonNull TextView playerFood, @NonNull TextView playerGold,
      @NonNull TextView playerIron, @NonNull TextView playerWood,
      @NonNull ImageView queuedObjectButton, @NonNull TextView remainingWeaponStorage,
      @NonNull ImageView rightArrowW1, @NonNull ImageView rightArrowW2,
      @NonNull ImageView rightArrowW3, @NonNull ImageView rightArrowW4,
      @NonNull ImageView rightArrowW5, @NonNull ImageView rightArrowW6,
      @NonNull ImageView rightArrowW7, @NonNull ScrollView scrollView2,
      @NonNull TextView textviewCastles, @NonNull TextView textviewKingdomStrength,
      @NonNull TextView textviewLand, @NonNull TextView textviewPopulation,
      @NonNull TextView w1Description, @NonNull TextView w2Description,
      @NonNull TextView w3Description, @NonNull TextView w4Description,
      @NonNull TextView w5Description, @NonNull TextView w6Description,
      @NonNull TextView w7Description, @NonNull TextView weap1forgeCount,
      @NonNull TextView weap2forgeCount, @NonNull TextView weap3forgeCount,
      @NonNull TextView weap4forgeCount, @NonNull TextView weap5forgeCount,
      @NonNull TextView weap6forgeCount, @NonNull TextView weap7forgeCount,
      @NonNull TextView weapon1, @NonNull TextView weapon1Current,
      @NonNull SeekBar weapon1forgeSeekbar, @NonNull TextView weapon2,
      @NonNull TextView weapon2Current, @NonNull SeekBar weapon2forgeSeekbar,
      @NonNull TextView weapon3, @NonNull TextView weapon3Current,
      @NonNull SeekBar weapon3forgeSeekbar, @NonNull TextView weapon4,
      @NonNull TextView weapon4Current, @NonNull SeekBar weapon4forgeSeekbar,
      @NonNull TextView weapon5, @NonNull TextView weapon5Current,
      @NonNull SeekBar weapon5forgeSeekbar, @NonNull TextView weapon6,
      @NonNull TextView weapon6Current, @NonNull SeekBar weapon6forgeSeekbar,
      @NonNull TextView weapon7, @NonNull TextView weapon7Current,
      @NonNull SeekBar weapon7forgeSeekbar, @NonNull ConstraintLayout weaponsLayout,
      @NonNull TextView woodReqWeapons, @NonNull TextView woodReqWeaponsTitle) {
    // Plain reference assignments: nothing is checked or changed here, because bind has already
    // rejected any null.
    this.rootView = rootView;
    this.armoryVideoView = armoryVideoView;
    this.buttonGameScreen = buttonGameScreen;
    this.buttonQueueWeapons = buttonQueueWeapons;
    this.dismissW1 = dismissW1;
    this.dismissW2 = dismissW2;
    this.dismissW3 = dismissW3;
    this.dismissW4 = dismissW4;
    this.dismissW5 = dismissW5;
    this.dismissW6 = dismissW6;
    this.dismissW7 = dismissW7;
    this.divider = divider;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dividerStorage = dividerStorage;
    this.goldReqWeapons = goldReqWeapons;
    this.goldReqWeaponsTitle = goldReqWeaponsTitle;
    this.imageView = imageView;
    this.ironReqWeapons = ironReqWeapons;
    this.ironReqWeaponsTitle = ironReqWeaponsTitle;
    this.leftArrowW1 = leftArrowW1;
    this.leftArrowW2 = leftArrowW2;
    this.leftArrowW3 = leftArrowW3;
    this.leftArrowW4 = leftArrowW4;
    this.leftArrowW5 = leftArrowW5;
    this.leftArrowW6 = leftArrowW6;
    this.leftArrowW7 = leftArrowW7;
    this.playerFood = playerFood;
    this.playerGold = playerGold;
    this.playerIron = playerIron;
    this.playerWood = playerWood;
    this.queuedObjectButton = queuedObjectButton;
    this.remainingWeaponStorage = remainingWeaponStorage;
    this.rightArrowW1 = rightArrowW1;
    this.rightArrowW2 = rightArrowW2;
    this.rightArrowW3 = rightArrowW3;
    this.rightArrowW4 = rightArrowW4;
    this.rightArrowW5 = rightArrowW5;
    this.rightArrowW6 = rightArrowW6;
    this.rightArrowW7 = rightArrowW7;
    this.scrollView2 = scrollView2;
    this.textviewCastles = textviewCastles;
    this.textviewKingdomStrength = textviewKingdomStrength;
    this.textviewLand = textviewLand;
    this.textviewPopulation = textviewPopulation;
    this.w1Description = w1Description;
    this.w2Description = w2Description;
    this.w3Description = w3Description;
    this.w4Description = w4Description;
    this.w5Description = w5Description;
    this.w6Description = w6Description;
    this.w7Description = w7Description;
    this.weap1forgeCount = weap1forgeCount;
    this.weap2forgeCount = weap2forgeCount;
    this.weap3forgeCount = weap3forgeCount;
    this.weap4forgeCount = weap4forgeCount;
    this.weap5forgeCount = weap5forgeCount;
    this.weap6forgeCount = weap6forgeCount;
    this.weap7forgeCount = weap7forgeCount;
    this.weapon1 = weapon1;
    this.weapon1Current = weapon1Current;
    this.weapon1forgeSeekbar = weapon1forgeSeekbar;
    this.weapon2 = weapon2;
    this.weapon2Current = weapon2Current;
    this.weapon2forgeSeekbar = weapon2forgeSeekbar;
    this.weapon3 = weapon3;
    this.weapon3Current = weapon3Current;
    this.weapon3forgeSeekbar = weapon3forgeSeekbar;
    this.weapon4 = weapon4;
    this.weapon4Current = weapon4Current;
    this.weapon4forgeSeekbar = weapon4forgeSeekbar;
    this.weapon5 = weapon5;
    this.weapon5Current = weapon5Current;
    this.weapon5forgeSeekbar = weapon5forgeSeekbar;
    this.weapon6 = weapon6;
    this.weapon6Current = weapon6Current;
    this.weapon6forgeSeekbar = weapon6forgeSeekbar;
    this.weapon7 = weapon7;
    this.weapon7Current = weapon7Current;
    this.weapon7forgeSeekbar = weapon7forgeSeekbar;
    this.weaponsLayout = weaponsLayout;
    this.woodReqWeapons = woodReqWeapons;
    this.woodReqWeaponsTitle = woodReqWeaponsTitle;
  }

  /**
   * Returns the ConstraintLayout given at construction, the top of the tree that every field
   * points into; it is the same object as weaponsLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the layout
   * file have no parent to resolve against, and the root stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityWeaponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced at the
   * addView step.
   */
  @NonNull
  public static ActivityWeaponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // LayoutParams for the root. Attaching is done separately below so that the inflated root, not
    // the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_weapons, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing child, the root has already been
      // added to parent and stays there.
      parent.addView(root);
    }
    // Any missing child makes bind throw, and this overload passes that NullPointerException on to
    // the caller unchanged.
    return bind(root);
  }

  /**
   * Works with any view whose tree matches the layout, including one inflated elsewhere. Lookups
   * go through ViewBindings.findChildViewById, which searches beneath rootView. The result is a
   * full binding or an exception, never a partial one.
   */
  @NonNull
  public static ActivityWeaponsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labelled block, not a loop: each break jumps past the return straight to the error path.
    // Normal flow never leaves the block at its end, because the block finishes with a return.
    missingId: {
      // The id is written before each lookup, so at any break it names exactly the view that came
      // back null. Example: if dismiss_w3 and player_food are both absent, armoryVideoView through
      // dismiss_w2 succeed, dismiss_w3 returns null, and only dismiss_w3 is reported; player_food
      // is never checked.
      id = R.id.armoryVideoView;
      // The generic return type lets each result go into a VideoView, ImageView, TextView or
      // SeekBar variable without an explicit cast. A view with the right id but a different class
      // fails with ClassCastException at this assignment, not with the NullPointerException at the
      // end.
      VideoView armoryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (armoryVideoView == null) {
        break missingId;
      }

      // Lookups follow the order of the field declarations, which is why the reported id is the
      // first missing one in that order, not necessarily the first in the layout file.
      id = R.id.button_game_screen;
      ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameScreen == null) {
        break missingId;
      }

      id = R.id.button_queue_weapons;
      ImageView buttonQueueWeapons = ViewBindings.findChildViewById(rootView, id);
      if (buttonQueueWeapons == null) {
        break missingId;
      }

      // The seven dismiss lookups run in index order, so a gap at dismiss_w5 is reported only
      // after dismiss_w1 to dismiss_w4 are found.
      id = R.id.dismiss_w1;
      ImageView dismissW1 = ViewBindings.findChildViewById(rootView, id);
      if (dismissW1 == null) {
        break missingId;
      }

      id = R.id.dismiss_w2;
      ImageView dismissW2 = ViewBindings.findChildViewById(rootView, id);
      if (dismissW2 == null) {
        break missingId;
      }

      id = R.id.dismiss_w3;
      ImageView dismissW3 = ViewBindings.findChildViewById(rootView, id);
      if (dismissW3 == null) {
        break missingId;
      }

      id = R.id.dismiss_w4;
      ImageView dismissW4 = ViewBindings.findChildViewById(rootView, id);
      if (dismissW4 == null) {
        break missingId;
      }

      id = R.id.dismiss_w5;
      ImageView dismissW5 = ViewBindings.findChildViewById(rootView, id);
      if (dismissW5 == null) {
        break missingId;
      }

      id = R.id.dismiss_w6;
      ImageView dismissW6 = ViewBindings.findChildViewById(rootView, id);
      if (dismissW6 == null) {
        break missingId;
      }

      id = R.id.dismiss_w7;
      ImageView dismissW7 = ViewBindings.findChildViewById(rootView, id);
      if (dismissW7 == null) {
        break missingId;
      }

      // The divider lookups use the base View type, so a view of any class with these ids passes.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.dividerStorage;
      View dividerStorage = ViewBindings.findChildViewById(rootView, id);
      if (dividerStorage == null) {
        break missingId;
      }

      id = R.id.goldReqWeapons;
      TextView goldReqWeapons = ViewBindings.findChildViewById(rootView, id);
      if (goldReqWeapons == null) {
        break missingId;
      }

      id = R.id.goldReqWeaponsTitle;
      TextView goldReqWeaponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goldReqWeaponsTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ironReqWeapons;
      TextView ironReqWeapons = ViewBindings.findChildViewById(rootView, id);
      if (ironReqWeapons == null) {
        break missingId;
      }

      id = R.id.ironReqWeaponsTitle;
      TextView ironReqWeaponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ironReqWeaponsTitle == null) {
        break missingId;
      }

      // Left arrows are all checked before the player_ views, and right arrows only after
      // queuedObject_button and remainingWeaponStorage, following the field order rather than
      // grouping the arrows together.
      id = R.id.left_arrow_w1;
      ImageView leftArrowW1 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowW1 == null) {
        break missingId;
      }

      id = R.id.left_arrow_w2;
      ImageView leftArrowW2 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowW2 == null) {
        break missingId;
      }

      id = R.id.left_arrow_w3;
      ImageView leftArrowW3 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowW3 == null) {
        break missingId;
      }

      id = R.id.left_arrow_w4;
      ImageView leftArrowW4 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowW4 == null) {
        break missingId;
      }

      id = R.id.left_arrow_w5;
      ImageView leftArrowW5 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowW5 == null) {
        break missingId;
      }

      id = R.id.left_arrow_w6;
      ImageView leftArrowW6 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowW6 == null) {
        break missingId;
      }

      id = R.id.left_arrow_w7;
      ImageView leftArrowW7 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowW7 == null) {
        break missingId;
      }

      // The resource name here is player_food, while the variable and field use playerFood; a
      // renamed id in the layout has to be changed in the R.id reference, not in the field name.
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

      // Resource name queuedObject_button, mixing camelCase and an underscore, as it appears in
      // R.id.
      id = R.id.queuedObject_button;
      ImageView queuedObjectButton = ViewBindings.findChildViewById(rootView, id);
      if (queuedObjectButton == null) {
        break missingId;
      }

      id = R.id.remainingWeaponStorage;
      TextView remainingWeaponStorage = ViewBindings.findChildViewById(rootView, id);
      if (remainingWeaponStorage == null) {
        break missingId;
      }

      id = R.id.right_arrow_w1;
      ImageView rightArrowW1 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowW1 == null) {
        break missingId;
      }

      id = R.id.right_arrow_w2;
      ImageView rightArrowW2 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowW2 == null) {
        break missingId;
      }

      id = R.id.right_arrow_w3;
      ImageView rightArrowW3 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowW3 == null) {
        break missingId;
      }

      id = R.id.right_arrow_w4;
      ImageView rightArrowW4 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowW4 == null) {
        break missingId;
      }

      id = R.id.right_arrow_w5;
      ImageView rightArrowW5 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowW5 == null) {
        break missingId;
      }

      id = R.id.right_arrow_w6;
      ImageView rightArrowW6 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowW6 == null) {
        break missingId;
      }

      id = R.id.right_arrow_w7;
      ImageView rightArrowW7 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowW7 == null) {
        break missingId;
      }

      // Found from the root like every other view, regardless of where it sits in the hierarchy.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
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

      // The seven description lookups come together in index order, before any forge-count view is
      // checked.
      id = R.id.w1Description;
      TextView w1Description = ViewBindings.findChildViewById(rootView, id);
      if (w1Description == null) {
        break missingId;
      }

      id = R.id.w2Description;
      TextView w2Description = ViewBindings.findChildViewById(rootView, id);
      if (w2Description == null) {
        break missingId;
      }

      id = R.id.w3Description;
      TextView w3Description = ViewBindings.findChildViewById(rootView, id);
      if (w3Description == null) {
        break missingId;
      }

      id = R.id.w4Description;
      TextView w4Description = ViewBindings.findChildViewById(rootView, id);
      if (w4Description == null) {
        break missingId;
      }

      id = R.id.w5Description;
      TextView w5Description = ViewBindings.findChildViewById(rootView, id);
      if (w5Description == null) {
        break missingId;
      }

      id = R.id.w6Description;
      TextView w6Description = ViewBindings.findChildViewById(rootView, id);
      if (w6Description == null) {
        break missingId;
      }

      id = R.id.w7Description;
      TextView w7Description = ViewBindings.findChildViewById(rootView, id);
      if (w7Description == null) {
        break missingId;
      }

      // The forge-count views are also checked as one run of seven, ahead of the per-index weapon
      // triples.
      id = R.id.weap1forgeCount;
      TextView weap1forgeCount = ViewBindings.findChildViewById(rootView, id);
      if (weap1forgeCount == null) {
        break missingId;
      }

      id = R.id.weap2forgeCount;
      TextView weap2forgeCount = ViewBindings.findChildViewById(rootView, id);
      if (weap2forgeCount == null) {
        break missingId;
      }

      id = R.id.weap3forgeCount;
      TextView weap3forgeCount = ViewBindings.findChildViewById(rootView, id);
      if (weap3forgeCount == null) {
        break missingId;
      }

      id = R.id.weap4forgeCount;
      TextView weap4forgeCount = ViewBindings.findChildViewById(rootView, id);
      if (weap4forgeCount == null) {
        break missingId;
      }

      id = R.id.weap5forgeCount;
      TextView weap5forgeCount = ViewBindings.findChildViewById(rootView, id);
      if (weap5forgeCount == null) {
        break missingId;
      }

      id = R.id.weap6forgeCount;
      TextView weap6forgeCount = ViewBindings.findChildViewById(rootView, id);
      if (weap6forgeCount == null) {
        break missingId;
      }

      id = R.id.weap7forgeCount;
      TextView weap7forgeCount = ViewBindings.findChildViewById(rootView, id);
      if (weap7forgeCount == null) {
        break missingId;
      }

      // Each index is fetched as a triple, name then _current then forgeSeekbar, before the next
      // index starts. With weapon2_current missing, weapon1's three views and weapon2 succeed, and
      // the error reports weapon2_current.
      id = R.id.weapon1;
      TextView weapon1 = ViewBindings.findChildViewById(rootView, id);
      if (weapon1 == null) {
        break missingId;
      }

      id = R.id.weapon1_current;
      TextView weapon1Current = ViewBindings.findChildViewById(rootView, id);
      if (weapon1Current == null) {
        break missingId;
      }

      id = R.id.weapon1forgeSeekbar;
      SeekBar weapon1forgeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weapon1forgeSeekbar == null) {
        break missingId;
      }

      id = R.id.weapon2;
      TextView weapon2 = ViewBindings.findChildViewById(rootView, id);
      if (weapon2 == null) {
        break missingId;
      }

      id = R.id.weapon2_current;
      TextView weapon2Current = ViewBindings.findChildViewById(rootView, id);
      if (weapon2Current == null) {
        break missingId;
      }

      id = R.id.weapon2forgeSeekbar;
      SeekBar weapon2forgeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weapon2forgeSeekbar == null) {
        break missingId;
      }

      id = R.id.weapon3;
      TextView weapon3 = ViewBindings.findChildViewById(rootView, id);
      if (weapon3 == null) {
        break missingId;
      }

      id = R.id.weapon3_current;
      TextView weapon3Current = ViewBindings.findChildViewById(rootView, id);
      if (weapon3Current == null) {
        break missingId;
      }

      id = R.id.weapon3forgeSeekbar;
      SeekBar weapon3forgeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weapon3forgeSeekbar == null) {
        break missingId;
      }

      id = R.id.weapon4;
      TextView weapon4 = ViewBindings.findChildViewById(rootView, id);
      if (weapon4 == null) {
        break missingId;
      }

      id = R.id.weapon4_current;
      TextView weapon4Current = ViewBindings.findChildViewById(rootView, id);
      if (weapon4Current == null) {
        break missingId;
      }

      id = R.id.weapon4forgeSeekbar;
      SeekBar weapon4forgeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weapon4forgeSeekbar == null) {
        break missingId;
      }

      id = R.id.weapon5;
      TextView weapon5 = ViewBindings.findChildViewById(rootView, id);
      if (weapon5 == null) {
        break missingId;
      }

      id = R.id.weapon5_current;
      TextView weapon5Current = ViewBindings.findChildViewById(rootView, id);
      if (weapon5Current == null) {
        break missingId;
      }

      id = R.id.weapon5forgeSeekbar;
      SeekBar weapon5forgeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weapon5forgeSeekbar == null) {
        break missingId;
      }

      id = R.id.weapon6;
      TextView weapon6 = ViewBindings.findChildViewById(rootView, id);
      if (weapon6 == null) {
        break missingId;
      }

      id = R.id.weapon6_current;
      TextView weapon6Current = ViewBindings.findChildViewById(rootView, id);
      if (weapon6Current == null) {
        break missingId;
      }

      id = R.id.weapon6forgeSeekbar;
      SeekBar weapon6forgeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weapon6forgeSeekbar == null) {
        break missingId;
      }

      id = R.id.weapon7;
      TextView weapon7 = ViewBindings.findChildViewById(rootView, id);
      if (weapon7 == null) {
        break missingId;
      }

      id = R.id.weapon7_current;
      TextView weapon7Current = ViewBindings.findChildViewById(rootView, id);
      if (weapon7Current == null) {
        break missingId;
      }

      // Last of the weapon triples. Once it passes, only the root cast and the two wood lookups
      // remain.
      id = R.id.weapon7forgeSeekbar;
      SeekBar weapon7forgeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weapon7forgeSeekbar == null) {
        break missingId;
      }

      // No lookup here: the root itself is the layout's top element, so it is cast instead. The
      // cast throws ClassCastException if the root is not a ConstraintLayout. It runs only after
      // every earlier lookup has succeeded, so a root of the wrong type that is also missing
      // children reports the missing id instead.
      ConstraintLayout weaponsLayout = (ConstraintLayout) rootView;

      // The two wood lookups run after the root cast, so a root of the wrong type fails before
      // they are checked.
      id = R.id.woodReqWeapons;
      TextView woodReqWeapons = ViewBindings.findChildViewById(rootView, id);
      if (woodReqWeapons == null) {
        break missingId;
      }

      id = R.id.woodReqWeaponsTitle;
      TextView woodReqWeaponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (woodReqWeaponsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has passed. rootView is cast again for the private root
      // field, which is why rootView and weaponsLayout end up as the same object.
      return new ActivityWeaponsBinding((ConstraintLayout) rootView, armoryVideoView,
          buttonGameScreen, buttonQueueWeapons, dismissW1, dismissW2, dismissW3, dismissW4,
          dismissW5, dismissW6, dismissW7, divider, divider3, divider4, dividerStorage,
          goldReqWeapons, goldReqWeaponsTitle, imageView, ironReqWeapons, ironReqWeaponsTitle,
          leftArrowW1, leftArrowW2, leftArrowW3, leftArrowW4, leftArrowW5, leftArrowW6, leftArrowW7,
          playerFood, playerGold, playerIron, playerWood, queuedObjectButton, remainingWeaponStorage,
          rightArrowW1, rightArrowW2, rightArrowW3, rightArrowW4, rightArrowW5, rightArrowW6,
          rightArrowW7, scrollView2, textviewCastles, textviewKingdomStrength, textviewLand,
          textviewPopulation, w1Description, w2Description, w3Description, w4Description,
          w5Description, w6Description, w7Description, weap1forgeCount, weap2forgeCount,
          weap3forgeCount, weap4forgeCount, weap5forgeCount, weap6forgeCount, weap7forgeCount,
          weapon1, weapon1Current, weapon1forgeSeekbar, weapon2, weapon2Current, weapon2forgeSeekbar,
          weapon3, weapon3Current, weapon3forgeSeekbar, weapon4, weapon4Current, weapon4forgeSeekbar,
          weapon5, weapon5Current, weapon5forgeSeekbar, weapon6, weapon6Current, weapon6forgeSeekbar,
          weapon7, weapon7Current, weapon7forgeSeekbar, weaponsLayout, woodReqWeapons,
          woodReqWeaponsTitle);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause; nothing in this class
    // catches it, and it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
