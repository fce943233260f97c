/*
 * Gives typed access to the views of the monster_map_lithar layout through final fields. Callers
 * either inflate that layout, which passes the new root to bind, or supply an inflated root to
 * bind directly. bind looks up six required children in a fixed order and only returns an instance
 * once all are found; the first absent one ends it with an exception. The root RelativeLayout is
 * stored twice, as the value of getRoot and as the monsterMapLithar field.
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

import com.evvitra.strife.CONTROLLERS.ZoomableImageViewLithar;
import com.evvitra.strife.R;

public final class MonsterMapLitharBinding implements ViewBinding {
  /**
   * Same object as monsterMapLithar.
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
  public final ZoomableImageViewLithar monsterMap;

  /**
   * Holds the root view itself, assigned in bind without a lookup by id.
   */
  @NonNull
  public final RelativeLayout monsterMapLithar;

  @NonNull
  public final ProgressBar staminaProgress;

  @NonNull
  public final TextView staminaText;

  /**
   * Used only by bind, after every looked-up argument has been found non-null.
   */
  private MonsterMapLitharBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bossrallybutton, @NonNull ImageView buttonGameScreen,
      @NonNull TextView coordinatesTextView, @NonNull ZoomableImageViewLithar monsterMap,
      @NonNull RelativeLayout monsterMapLithar, @NonNull ProgressBar staminaProgress,
      @NonNull TextView staminaText) {
    this.rootView = rootView;
    this.bossrallybutton = bossrallybutton;
    this.buttonGameScreen = buttonGameScreen;
    this.coordinatesTextView = coordinatesTextView;
    this.monsterMap = monsterMap;
    this.monsterMapLithar = monsterMapLithar;
    this.staminaProgress = staminaProgress;
    this.staminaText = staminaText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonsterMapLitharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonsterMapLitharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, and attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.monster_map_lithar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment precedes bind, so an exception from bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MonsterMapLitharBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view; if only
      // monsterMap is absent, three lookups pass and id ends as R.id.monsterMap.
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
      ZoomableImageViewLithar monsterMap = ViewBindings.findChildViewById(rootView, id);
      if (monsterMap == null) {
        break missingId;
      }

      // This is the root, so it needs no lookup and id is not touched; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout monsterMapLithar = (RelativeLayout) rootView;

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

      return new MonsterMapLitharBinding((RelativeLayout) rootView, bossrallybutton,
          buttonGameScreen, coordinatesTextView, monsterMap, monsterMapLithar, staminaProgress,
          staminaText);
    }
    // getResourceName gives the package:type/entry name of the id, so the message names the
    // missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
