/*
 * Holds the views of the essence name change pop-up: a consume button and text, two text inputs, a
 * description, an icon, and the root under a second name. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the six child views by id in order and returns an
 * instance holding them all, or throws naming the first id it could not find.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * getRoot() and essenceNameChangePopup refer to the same view.
 */
public final class EssenceNameChangePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button consumeEssenceButton;

  @NonNull
  public final TextView consumeEssenceText;

  @NonNull
  public final EditText editTextKingdomName;

  @NonNull
  public final EditText editTextLeaderName;

  @NonNull
  public final ConstraintLayout essenceNameChangePopup;

  @NonNull
  public final TextView speedupDescription;

  @NonNull
  public final ImageView speedupIcon;

  private EssenceNameChangePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button consumeEssenceButton, @NonNull TextView consumeEssenceText,
      @NonNull EditText editTextKingdomName, @NonNull EditText editTextLeaderName,
      @NonNull ConstraintLayout essenceNameChangePopup, @NonNull TextView speedupDescription,
      @NonNull ImageView speedupIcon) {
    this.rootView = rootView;
    this.consumeEssenceButton = consumeEssenceButton;
    this.consumeEssenceText = consumeEssenceText;
    this.editTextKingdomName = editTextKingdomName;
    this.editTextLeaderName = editTextLeaderName;
    this.essenceNameChangePopup = essenceNameChangePopup;
    this.speedupDescription = speedupDescription;
    this.speedupIcon = speedupIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EssenceNameChangePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EssenceNameChangePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means bind gets the layout root, not parent; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.essence_name_change_popup, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EssenceNameChangePopupBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block, leaving id set to that view's
    // id.
    missingId: {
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

      id = R.id.editTextKingdomName;
      EditText editTextKingdomName = ViewBindings.findChildViewById(rootView, id);
      if (editTextKingdomName == null) {
        break missingId;
      }

      id = R.id.editTextLeaderName;
      EditText editTextLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaderName == null) {
        break missingId;
      }

      // The cast runs after four lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the description and icon are looked up.
      ConstraintLayout essenceNameChangePopup = (ConstraintLayout) rootView;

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

      return new EssenceNameChangePopupBinding((ConstraintLayout) rootView, consumeEssenceButton,
          consumeEssenceText, editTextKingdomName, editTextLeaderName, essenceNameChangePopup,
          speedupDescription, speedupIcon);
    }
    // Example: without editTextLeaderName, the first three lookups pass and id is left at
    // R.id.editTextLeaderName, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
