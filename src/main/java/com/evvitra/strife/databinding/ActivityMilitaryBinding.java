/*
 * Binds the views of the activity_military layout to typed final fields so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the view tree and
 * passes it to bind, or by calling bind directly on a tree it already has. bind looks up each
 * required view by ID in a fixed order. On the first ID not found it stops and throws a
 * NullPointerException naming that ID; only when every lookup succeeds does it call the private
 * constructor. The constructor stores the views as they are, and since every field is final, an
 * instance stays tied to the one tree it was bound to.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Every public field holds a view found by ID under one root. Because the constructor is private
 * and bind checks each lookup for null before calling it, every field is non-null once an instance
 * exists, and callers can use the fields without null checks.
 */
public final class ActivityMilitaryBinding implements ViewBinding {
  /**
   * Holds the top of the bound tree and is what getRoot returns. bind casts the root it is given
   * to ConstraintLayout, so the layout's root element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonGameScreen;

  @NonNull
  public final ImageView buttonQueueMilitary;

  /**
   * The divider fields are bound from the IDs divider, divider2, divider3 and divider5. They are
   * typed only as View, so a caller needs a cast to use any method beyond those of View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView goldReqWeapons;

  @NonNull
  public final TextView goldReqWeaponsTitle;

  /**
   * This field is not filled by a child lookup: bind sets it to the root view itself. It is
   * therefore the same object that getRoot returns, and a change made through it, such as to
   * padding or visibility, applies to the root.
   */
  @NonNull
  public final ConstraintLayout militaryLayout;

  @NonNull
  public final TextView playerFood;

  @NonNull
  public final TextView playerGold;

  @NonNull
  public final TextView playerIron;

  @NonNull
  public final TextView playerWood;

  @NonNull
  public final ImageView queuedObjectButton;

  @NonNull
  public final TextView remainingTroopHousing;

  @NonNull
  public final TextView textviewCastles;

  @NonNull
  public final TextView textviewKingdomStrength;

  @NonNull
  public final TextView textviewLand;

  @NonNull
  public final TextView textviewPopulation;

  /**
   * The six unit groups follow one pattern. unitN, unitNCount and unitNtrainCount are TextViews,
   * and unitNqueueSeekbar is a SeekBar. Their IDs are unitN, unitN_count, unitNqueueSeekbar and
   * unitNtrainCount; only the count ID uses an underscore, so match that spelling when adding a
   * group.
   */
  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit1Count;

  /**
   * Typed as SeekBar, so callers can read or set its progress and range through this field.
   * Nothing here configures the bar or attaches a listener; only the reference is stored.
   */
  @NonNull
  public final SeekBar unit1queueSeekbar;

  @NonNull
  public final TextView unit1trainCount;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView unit2Count;

  @NonNull
  public final SeekBar unit2queueSeekbar;

  @NonNull
  public final TextView unit2trainCount;

  @NonNull
  public final TextView unit3;

  @NonNull
  public final TextView unit3Count;

  @NonNull
  public final SeekBar unit3queueSeekbar;

  @NonNull
  public final TextView unit3trainCount;

  @NonNull
  public final TextView unit4;

  @NonNull
  public final TextView unit4Count;

  @NonNull
  public final SeekBar unit4queueSeekbar;

  @NonNull
  public final TextView unit4trainCount;

  @NonNull
  public final TextView unit5;

  @NonNull
  public final TextView unit5Count;

  @NonNull
  public final SeekBar unit5queueSeekbar;

  @NonNull
  public final TextView unit5trainCount;

  @NonNull
  public final TextView unit6;

  @NonNull
  public final TextView unit6Count;

  @NonNull
  public final SeekBar unit6queueSeekbar;

  @NonNull
  public final TextView unit6trainCount;

  /**
   * The weapon fields come from the IDs weapon1_count, weapon2_count, weaponReqCol1 and
   * weaponReqCol2. These four IDs are the last ones bind looks up, so a tree that lacks one of
   * them fails only after every earlier lookup has succeeded.
   */
  @NonNull
  public final TextView weapon1Count;

  @NonNull
  public final TextView weapon2Count;

  @NonNull
  public final TextView weaponReqCol1;

  @NonNull
  public final TextView weaponReqCol2;

  /**
   * The constructor is private, so bind is the only way an instance is made, and inflate also goes
   * through bind. The parameters must stay in the same order as the arguments in bind's return
   * statement.
   */
  private ActivityMilitaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonGameScreen, @NonNull ImageView buttonQueueMilitary,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider5, @NonNull TextView goldReqWeapons,
      @NonNull TextView goldReqWeaponsTitle, @NonNull ConstraintLayout militaryLayout,
      @NonNull TextView playerFood, @NonNull TextView playerGold, @NonNull TextView playerIron,
      @NonNull TextView playerWood, @NonNull ImageView queuedObjectButton,
      @NonNull TextView remainingTroopHousing, @NonNull TextView textviewCastles,
      @NonNull TextView textviewKingdomStrength, @NonNull TextView textviewLand,
      @NonNull TextView textviewPopulation, @NonNull TextView unit1, @NonNull TextView unit1Count,
      @NonNull SeekBar unit1queueSeekbar, @NonNull TextView unit1trainCount,
      @NonNull TextView unit2, @NonNull TextView unit2Count, @NonNull SeekBar unit2queueSeekbar,
      @NonNull TextView unit2trainCount, @NonNull TextView unit3, @NonNull TextView unit3Count,
      @NonNull SeekBar unit3queueSeekbar, @NonNull TextView unit3trainCount,
      @NonNull TextView unit4, @NonNull TextView unit4Count, @NonNull SeekBar unit4queueSeekbar,
      @NonNull TextView unit4trainCount, @NonNull TextView unit5, @NonNull TextView unit5Count,
      @NonNull SeekBar unit5queueSeekbar, @NonNull TextView unit5trainCount,
      @NonNull TextView unit6, @NonNull TextView unit6Count, @NonNull SeekBar unit6queueSeekbar,
      @NonNull TextView unit6trainCount, @NonNull TextView weapon1Count,
      @NonNull TextView weapon2Count, @NonNull TextView weaponReqCol1,
      @NonNull TextView weaponReqCol2) {
    // These are plain assignments with no checks. The non-null guarantee on each field depends
    // entirely on bind having tested every lookup before it calls this constructor.
    this.rootView = rootView;
    this.buttonGameScreen = buttonGameScreen;
    this.buttonQueueMilitary = buttonQueueMilitary;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider5 = divider5;
    this.goldReqWeapons = goldReqWeapons;
    this.goldReqWeaponsTitle = goldReqWeaponsTitle;
    this.militaryLayout = militaryLayout;
    this.playerFood = playerFood;
    this.playerGold = playerGold;
    this.playerIron = playerIron;
    this.playerWood = playerWood;
    this.queuedObjectButton = queuedObjectButton;
    this.remainingTroopHousing = remainingTroopHousing;
    this.textviewCastles = textviewCastles;
    this.textviewKingdomStrength = textviewKingdomStrength;
    this.textviewLand = textviewLand;
    this.textviewPopulation = textviewPopulation;
    this.unit1 = unit1;
    this.unit1Count = unit1Count;
    this.unit1queueSeekbar = unit1queueSeekbar;
    this.unit1trainCount = unit1trainCount;
    this.unit2 = unit2;
    this.unit2Count = unit2Count;
    this.unit2queueSeekbar = unit2queueSeekbar;
    this.unit2trainCount = unit2trainCount;
    this.unit3 = unit3;
    this.unit3Count = unit3Count;
    this.unit3queueSeekbar = unit3queueSeekbar;
    this.unit3trainCount = unit3trainCount;
    this.unit4 = unit4;
    this.unit4Count = unit4Count;
    this.unit4queueSeekbar = unit4queueSeekbar;
    this.unit4trainCount = unit4trainCount;
    this.unit5 = unit5;
    this.unit5Count = unit5Count;
    this.unit5queueSeekbar = unit5queueSeekbar;
    this.unit5trainCount = unit5trainCount;
    this.unit6 = unit6;
    this.unit6Count = unit6Count;
    this.unit6queueSeekbar = unit6queueSeekbar;
    this.unit6trainCount = unit6trainCount;
    this.weapon1Count = weapon1Count;
    this.weapon2Count = weapon2Count;
    this.weaponReqCol1 = weaponReqCol1;
    this.weaponReqCol2 = weaponReqCol2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMilitaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. Because of this, LayoutInflater creates no layout params
    // for the root from a parent, so the root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMilitaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when a parent is given. The parent is still
    // used to create the root's layout params, but the root is added separately below, so the
    // method returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_military, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly. With attachToParent false, the parent only supplies layout params and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means that a layout without one of the required IDs fails
    // here, when the screen is created, rather than later when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityMilitaryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it is still in scope after a break. At that
    // point it holds the ID whose lookup just returned null, and the error message below is built
    // from it.
    int id;
    // Any null lookup breaks out of this block to the throw at the end. Only a run in which every
    // lookup succeeds reaches the return statement inside the block.
    missingId: {
      id = R.id.button_game_screen;
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself, and it returns null if the root is not a ViewGroup. In that case this first lookup
      // fails, and the error names button_game_screen.
      ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameScreen == null) {
        break missingId;
      }

      id = R.id.button_queue_military;
      ImageView buttonQueueMilitary = ViewBindings.findChildViewById(rootView, id);
      if (buttonQueueMilitary == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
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

      // The cast comes after eight child lookups. If the root is a ViewGroup that contains those
      // IDs but is not a ConstraintLayout, this line throws a ClassCastException instead of the
      // missing-ID error.
      ConstraintLayout militaryLayout = (ConstraintLayout) rootView;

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

      id = R.id.queuedObject_button;
      ImageView queuedObjectButton = ViewBindings.findChildViewById(rootView, id);
      if (queuedObjectButton == null) {
        break missingId;
      }

      id = R.id.remainingTroopHousing;
      TextView remainingTroopHousing = ViewBindings.findChildViewById(rootView, id);
      if (remainingTroopHousing == null) {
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

      // Each unit group is looked up in the order name, count, seekbar, train count. If a tree
      // lacks both unit2_count and unit4, for example, only unit2_count is reported, because the
      // first failure stops the method.
      id = R.id.unit1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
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

      id = R.id.unit1trainCount;
      TextView unit1trainCount = ViewBindings.findChildViewById(rootView, id);
      if (unit1trainCount == null) {
        break missingId;
      }

      id = R.id.unit2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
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

      id = R.id.unit2trainCount;
      TextView unit2trainCount = ViewBindings.findChildViewById(rootView, id);
      if (unit2trainCount == null) {
        break missingId;
      }

      id = R.id.unit3;
      TextView unit3 = ViewBindings.findChildViewById(rootView, id);
      if (unit3 == null) {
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

      id = R.id.unit3trainCount;
      TextView unit3trainCount = ViewBindings.findChildViewById(rootView, id);
      if (unit3trainCount == null) {
        break missingId;
      }

      id = R.id.unit4;
      TextView unit4 = ViewBindings.findChildViewById(rootView, id);
      if (unit4 == null) {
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

      id = R.id.unit4trainCount;
      TextView unit4trainCount = ViewBindings.findChildViewById(rootView, id);
      if (unit4trainCount == null) {
        break missingId;
      }

      id = R.id.unit5;
      TextView unit5 = ViewBindings.findChildViewById(rootView, id);
      if (unit5 == null) {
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

      id = R.id.unit5trainCount;
      TextView unit5trainCount = ViewBindings.findChildViewById(rootView, id);
      if (unit5trainCount == null) {
        break missingId;
      }

      id = R.id.unit6;
      TextView unit6 = ViewBindings.findChildViewById(rootView, id);
      if (unit6 == null) {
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

      id = R.id.unit6trainCount;
      TextView unit6trainCount = ViewBindings.findChildViewById(rootView, id);
      if (unit6trainCount == null) {
        break missingId;
      }

      id = R.id.weapon1_count;
      TextView weapon1Count = ViewBindings.findChildViewById(rootView, id);
      if (weapon1Count == null) {
        break missingId;
      }

      id = R.id.weapon2_count;
      TextView weapon2Count = ViewBindings.findChildViewById(rootView, id);
      if (weapon2Count == null) {
        break missingId;
      }

      id = R.id.weaponReqCol1;
      TextView weaponReqCol1 = ViewBindings.findChildViewById(rootView, id);
      if (weaponReqCol1 == null) {
        break missingId;
      }

      id = R.id.weaponReqCol2;
      TextView weaponReqCol2 = ViewBindings.findChildViewById(rootView, id);
      if (weaponReqCol2 == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameters. Most of them are TextViews,
      // so swapping two of the same type would still compile and silently bind a field to the
      // wrong view.
      return new ActivityMilitaryBinding((ConstraintLayout) rootView, buttonGameScreen,
          buttonQueueMilitary, divider, divider2, divider3, divider5, goldReqWeapons,
          goldReqWeaponsTitle, militaryLayout, playerFood, playerGold, playerIron, playerWood,
          queuedObjectButton, remainingTroopHousing, textviewCastles, textviewKingdomStrength,
          textviewLand, textviewPopulation, unit1, unit1Count, unit1queueSeekbar, unit1trainCount,
          unit2, unit2Count, unit2queueSeekbar, unit2trainCount, unit3, unit3Count,
          unit3queueSeekbar, unit3trainCount, unit4, unit4Count, unit4queueSeekbar, unit4trainCount,
          unit5, unit5Count, unit5queueSeekbar, unit5trainCount, unit6, unit6Count,
          unit6queueSeekbar, unit6trainCount, weapon1Count, weapon2Count, weaponReqCol1,
          weaponReqCol2);
    }
    // getResourceName gives the full "package:type/entry" form. A missing unit3_count, for
    // example, would read "com.evvitra.strife:id/unit3_count". It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name of the ID. A caller that wants to handle this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
