/*
 * Gives typed access to the views of the monster_map_baelor layout through final fields. Callers
 * either inflate that layout, which hands the new root to bind, or pass an already inflated root
 * to bind directly. bind checks six required children in a fixed order and returns an instance
 * only once all are found; the first absent one aborts with an exception. The root RelativeLayout
 * is stored twice, as the value of getRoot and as the monsterMapBaelor field.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.CONTROLLERS.ZoomableImageViewBaelor;
import com.evvitra.strife.R;

public final class MonsterMapBaelorBinding implements ViewBinding {
  /**
   * Same object as monsterMapBaelor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bossrallybutton;

  @NonNull
  public final ImageView buttonGameScreen;

  @NonNull
  public final TextView coordinatesTextView;

  @NonNull
  public final ZoomableImageViewBaelor monsterMap;

  /**
   * Filled by bind with the root view itself, not found by id.
   */
  @NonNull
  public final RelativeLayout monsterMapBaelor;

  @NonNull
  public final ProgressBar staminaProgress;

  @NonNull
  public final TextView staminaText;

  /**
   * Only bind calls this, after every looked-up argument has been found non-null.
   */
  private MonsterMapBaelorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bossrallybutton, @NonNull ImageView buttonGameScreen,
      @NonNull TextView coordinatesTextView, @NonNull ZoomableImageViewBaelor monsterMap,
      @NonNull RelativeLayout monsterMapBaelor, @NonNull ProgressBar staminaProgress,
      @NonNull TextView staminaText) {
    this.rootView = rootView;
    this.bossrallybutton = bossrallybutton;
    this.buttonGameScreen = buttonGameScreen;
    this.coordinatesTextView = coordinatesTextView;
    this.monsterMap = monsterMap;
    this.monsterMapBaelor = monsterMapBaelor;
    this.staminaProgress = staminaProgress;
    this.staminaText = staminaText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonsterMapBaelorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonsterMapBaelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it; attaching is done below, and a true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.monster_map_baelor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static MonsterMapBaelorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it names the missing view; if only
      // staminaText is absent, the first five lookups pass and id ends as R.id.staminaText.
      id = R.id.bossrallybutton;
      ImageView bossrallybutton = ViewBindings.findChildViewById(rootView, id);
      if (bossrallybutton == null) {
        break missingId;
      }

      id = R.id.button_game_screen;
      ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameScreen == null) {
        break missingId;
      }

      id = R.id.coordinatesTextView;
      TextView coordinatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesTextView == null) {
        break missingId;
      }

      id = R.id.monsterMap;
      ZoomableImageViewBaelor monsterMap = ViewBindings.findChildViewById(rootView, id);
      if (monsterMap == null) {
        break missingId;
      }

      // This is the root itself, so there is no lookup and no id update; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout monsterMapBaelor = (RelativeLayout) rootView;

      id = R.id.staminaProgress;
      ProgressBar staminaProgress = ViewBindings.findChildViewById(rootView, id);
      if (staminaProgress == null) {
        break missingId;
      }

      id = R.id.staminaText;
      TextView staminaText = ViewBindings.findChildViewById(rootView, id);
      if (staminaText == null) {
        break missingId;
      }

      return new MonsterMapBaelorBinding((RelativeLayout) rootView, bossrallybutton,
          buttonGameScreen, coordinatesTextView, monsterMap, monsterMapBaelor, staminaProgress,
          staminaText);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
