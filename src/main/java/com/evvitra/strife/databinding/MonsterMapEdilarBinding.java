/*
 * Gives typed access to the views of the monster_map_edilar layout through final fields. Callers
 * either inflate that layout, which passes the new root on to bind, or give an inflated root
 * straight to bind. bind looks up six required children in a fixed order and builds an instance
 * only when all are present; the first absent one ends it with an exception. The root
 * RelativeLayout is kept twice, as the value of getRoot and as the monsterMapEdilar field.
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

import com.evvitra.strife.CONTROLLERS.ZoomableImageViewEdilar;
import com.evvitra.strife.R;

public final class MonsterMapEdilarBinding implements ViewBinding {
  /**
   * Same object as monsterMapEdilar.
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
  public final ZoomableImageViewEdilar monsterMap;

  /**
   * Set by bind to the root view itself rather than found by id.
   */
  @NonNull
  public final RelativeLayout monsterMapEdilar;

  @NonNull
  public final ProgressBar staminaProgress;

  @NonNull
  public final TextView staminaText;

  /**
   * Reached only from bind, after every looked-up argument has been checked for null.
   */
  private MonsterMapEdilarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bossrallybutton, @NonNull ImageView buttonGameScreen,
      @NonNull TextView coordinatesTextView, @NonNull ZoomableImageViewEdilar monsterMap,
      @NonNull RelativeLayout monsterMapEdilar, @NonNull ProgressBar staminaProgress,
      @NonNull TextView staminaText) {
    this.rootView = rootView;
    this.bossrallybutton = bossrallybutton;
    this.buttonGameScreen = buttonGameScreen;
    this.coordinatesTextView = coordinatesTextView;
    this.monsterMap = monsterMap;
    this.monsterMapEdilar = monsterMapEdilar;
    this.staminaProgress = staminaProgress;
    this.staminaText = staminaText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonsterMapEdilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonsterMapEdilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and attachToParent set to
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.monster_map_edilar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so a failing bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static MonsterMapEdilarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the missing view; with
      // only coordinatesTextView absent, two lookups pass and id ends as R.id.coordinatesTextView.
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
      ZoomableImageViewEdilar monsterMap = ViewBindings.findChildViewById(rootView, id);
      if (monsterMap == null) {
        break missingId;
      }

      // The root itself, so nothing is looked up and id is left unchanged; the cast throws
      // ClassCastException if the layout root is another kind of view.
      RelativeLayout monsterMapEdilar = (RelativeLayout) rootView;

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

      return new MonsterMapEdilarBinding((RelativeLayout) rootView, bossrallybutton,
          buttonGameScreen, coordinatesTextView, monsterMap, monsterMapEdilar, staminaProgress,
          staminaText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
