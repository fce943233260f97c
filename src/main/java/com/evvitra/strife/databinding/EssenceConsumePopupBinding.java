/*
 * Holds the views of the essence consume pop-up: up and down arrow icons, a consume button and its
 * text, a description text, an icon, and the root itself under a second name. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds the six child views by id in
 * order and returns an instance with all of them, or throws naming the first id it could not find.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * essenceConsumePopup is the same object that getRoot() returns.
 */
public final class EssenceConsumePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final Button consumeEssenceButton;

  @NonNull
  public final TextView consumeEssenceText;

  @NonNull
  public final ConstraintLayout essenceConsumePopup;

  @NonNull
  public final TextView speedupDescription;

  @NonNull
  public final ImageView speedupIcon;

  private EssenceConsumePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowUp, @NonNull Button consumeEssenceButton,
      @NonNull TextView consumeEssenceText, @NonNull ConstraintLayout essenceConsumePopup,
      @NonNull TextView speedupDescription, @NonNull ImageView speedupIcon) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.consumeEssenceButton = consumeEssenceButton;
    this.consumeEssenceText = consumeEssenceText;
    this.essenceConsumePopup = essenceConsumePopup;
    this.speedupDescription = speedupDescription;
    this.speedupIcon = speedupIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EssenceConsumePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EssenceConsumePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so bind receives the layout root; attaching happens only through the
    // check below.
    View root = inflater.inflate(R.layout.essence_consume_popup, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EssenceConsumePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.consumeEssence_button;
      Button consumeEssenceButton = ViewBindings.findChildViewById(rootView, id);
      if (consumeEssenceButton == null) {
        break missingId;
      }

      id = R.id.consumeEssenceText;
      TextView consumeEssenceText = ViewBindings.findChildViewById(rootView, id);
      if (consumeEssenceText == null) {
        break missingId;
      }

      // The cast runs after four lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here, before speedup_description and speedup_icon are checked.
      ConstraintLayout essenceConsumePopup = (ConstraintLayout) rootView;

      id = R.id.speedup_description;
      TextView speedupDescription = ViewBindings.findChildViewById(rootView, id);
      if (speedupDescription == null) {
        break missingId;
      }

      id = R.id.speedup_icon;
      ImageView speedupIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedupIcon == null) {
        break missingId;
      }

      return new EssenceConsumePopupBinding((ConstraintLayout) rootView, arrowDown, arrowUp,
          consumeEssenceButton, consumeEssenceText, essenceConsumePopup, speedupDescription,
          speedupIcon);
    }
    // Example: if arrow_up is missing, arrow_down is found and the next check breaks with id equal
    // to R.id.arrow_up, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
