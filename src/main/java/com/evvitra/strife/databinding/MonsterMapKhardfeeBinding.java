/*
 * Gives typed access to the views of the monster_map_khardfee layout through final fields. Callers
 * either inflate that layout, which forwards the new root to bind, or hand an inflated root to
 * bind themselves. bind checks six required children in a set order and returns an instance only
 * once every one is found; the first absent one stops it with an exception. The root
 * RelativeLayout is held twice, as the value of getRoot and as the monsterMapKhardfee field.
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

import com.evvitra.strife.CONTROLLERS.ZoomableImageViewKhardfee;
import com.evvitra.strife.R;

public final class MonsterMapKhardfeeBinding implements ViewBinding {
  /**
   * Same object as monsterMapKhardfee.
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
  public final ZoomableImageViewKhardfee monsterMap;

  /**
   * bind fills this with the root view itself; it has no lookup by id.
   */
  @NonNull
  public final RelativeLayout monsterMapKhardfee;

  @NonNull
  public final ProgressBar staminaProgress;

  @NonNull
  public final TextView staminaText;

  /**
   * Called only from bind, once every looked-up argument is known to be non-null.
   */
  private MonsterMapKhardfeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bossrallybutton, @NonNull ImageView buttonGameScreen,
      @NonNull TextView coordinatesTextView, @NonNull ZoomableImageViewKhardfee monsterMap,
      @NonNull RelativeLayout monsterMapKhardfee, @NonNull ProgressBar staminaProgress,
      @NonNull TextView staminaText) {
    this.rootView = rootView;
    this.bossrallybutton = bossrallybutton;
    this.buttonGameScreen = buttonGameScreen;
    this.coordinatesTextView = coordinatesTextView;
    this.monsterMap = monsterMap;
    this.monsterMapKhardfee = monsterMapKhardfee;
    this.staminaProgress = staminaProgress;
    this.staminaText = staminaText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonsterMapKhardfeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonsterMapKhardfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params without attaching; attaching is done
    // below, and a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.monster_map_khardfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws here the root remains a child of parent.
    return bind(root);
  }

  @NonNull
  public static MonsterMapKhardfeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned ahead of each lookup so a break leaves it holding the missing view's id; if
      // bossrallybutton alone is absent, the very first check breaks and id stays
      // R.id.bossrallybutton.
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
      ZoomableImageViewKhardfee monsterMap = ViewBindings.findChildViewById(rootView, id);
      if (monsterMap == null) {
        break missingId;
      }

      // No lookup and no id change, since this is the root itself; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout monsterMapKhardfee = (RelativeLayout) rootView;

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

      return new MonsterMapKhardfeeBinding((RelativeLayout) rootView, bossrallybutton,
          buttonGameScreen, coordinatesTextView, monsterMap, monsterMapKhardfee, staminaProgress,
          staminaText);
    }
    // getResourceName expands the id into its package:type/entry name, so the message says which
    // view the layout lacks rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
