/*
 * Binds the children of the monster_map_alderd layout to typed fields: inflate builds the tree and
 * passes its root to bind, which finds each required child by id, casts it and hands them all to
 * the private constructor. A missing child makes bind throw a NullPointerException naming the
 * first absent id, in the order bossrallybutton, button_game_screen, coordinatesTextView,
 * monsterMap, staminaProgress, staminaText. The layout root must be a RelativeLayout and is both
 * rootView and monsterMapAlderd.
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

import com.evvitra.strife.CONTROLLERS.ZoomableImageViewAlderd;
import com.evvitra.strife.R;

public final class MonsterMapAlderdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bossrallybutton;

  @NonNull
  public final ImageView buttonGameScreen;

  @NonNull
  public final TextView coordinatesTextView;

  /**
   * Typed as ZoomableImageViewAlderd, so the layout must declare that class for this id; a plain
   * ImageView there makes the cast in bind fail with a ClassCastException.
   */
  @NonNull
  public final ZoomableImageViewAlderd monsterMap;

  @NonNull
  public final RelativeLayout monsterMapAlderd;

  @NonNull
  public final ProgressBar staminaProgress;

  @NonNull
  public final TextView staminaText;

  private MonsterMapAlderdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bossrallybutton, @NonNull ImageView buttonGameScreen,
      @NonNull TextView coordinatesTextView, @NonNull ZoomableImageViewAlderd monsterMap,
      @NonNull RelativeLayout monsterMapAlderd, @NonNull ProgressBar staminaProgress,
      @NonNull TextView staminaText) {
    this.rootView = rootView;
    this.bossrallybutton = bossrallybutton;
    this.buttonGameScreen = buttonGameScreen;
    this.coordinatesTextView = coordinatesTextView;
    this.monsterMap = monsterMap;
    this.monsterMapAlderd = monsterMapAlderd;
    this.staminaProgress = staminaProgress;
    this.staminaText = staminaText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonsterMapAlderdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonsterMapAlderdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the layout root, not parent, for
    // bind; parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.monster_map_alderd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonsterMapAlderdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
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
      ZoomableImageViewAlderd monsterMap = ViewBindings.findChildViewById(rootView, id);
      if (monsterMap == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and used for this field, so a root that is not a
      // RelativeLayout throws ClassCastException at this point, after the first four lookups
      // succeeded.
      RelativeLayout monsterMapAlderd = (RelativeLayout) rootView;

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

      return new MonsterMapAlderdBinding((RelativeLayout) rootView, bossrallybutton,
          buttonGameScreen, coordinatesTextView, monsterMap, monsterMapAlderd, staminaProgress,
          staminaText);
    }
    // id holds the first lookup that returned null; getResourceName turns it into a
    // package:id/name string, for example com.evvitra.strife:id/staminaText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
