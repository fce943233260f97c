/*
 * Holds the views of the essence location change pop-up: a consume button and text, continent and
 * province spinners, a province checker text, a description, an icon, and the root under a second
 * name. The inflate overloads inflate the layout and pass its root to bind. bind finds the seven
 * child views by id in order and builds an instance with every field set, or throws naming the
 * first id it could not find.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * essenceLocationChangePopup and getRoot() return one and the same ConstraintLayout.
 */
public final class EssenceLocationChangePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button consumeEssenceButton;

  @NonNull
  public final TextView consumeEssenceText;

  @NonNull
  public final Spinner continentSpinner;

  @NonNull
  public final ConstraintLayout essenceLocationChangePopup;

  @NonNull
  public final TextView provinceChecker;

  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final TextView speedupDescription;

  @NonNull
  public final ImageView speedupIcon;

  private EssenceLocationChangePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button consumeEssenceButton, @NonNull TextView consumeEssenceText,
      @NonNull Spinner continentSpinner, @NonNull ConstraintLayout essenceLocationChangePopup,
      @NonNull TextView provinceChecker, @NonNull Spinner provinceSpinner,
      @NonNull TextView speedupDescription, @NonNull ImageView speedupIcon) {
    this.rootView = rootView;
    this.consumeEssenceButton = consumeEssenceButton;
    this.consumeEssenceText = consumeEssenceText;
    this.continentSpinner = continentSpinner;
    this.essenceLocationChangePopup = essenceLocationChangePopup;
    this.provinceChecker = provinceChecker;
    this.provinceSpinner = provinceSpinner;
    this.speedupDescription = speedupDescription;
    this.speedupIcon = speedupIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EssenceLocationChangePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EssenceLocationChangePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects; parent, when
    // present, is used only for layout params.
    View root = inflater.inflate(R.layout.essence_location_change_popup, parent, false);
    // parent must be non-null if attachToParent is true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EssenceLocationChangePopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming exactly the view that was not found.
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

      id = R.id.continent_spinner;
      Spinner continentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (continentSpinner == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This throws ClassCastException when it is not a
      // ConstraintLayout, after the first three lookups and before the rest.
      ConstraintLayout essenceLocationChangePopup = (ConstraintLayout) rootView;

      id = R.id.provinceChecker;
      TextView provinceChecker = ViewBindings.findChildViewById(rootView, id);
      if (provinceChecker == null) {
        break missingId;
      }

      id = R.id.province_spinner;
      Spinner provinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinceSpinner == null) {
        break missingId;
      }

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

      return new EssenceLocationChangePopupBinding((ConstraintLayout) rootView, consumeEssenceButton,
          consumeEssenceText, continentSpinner, essenceLocationChangePopup, provinceChecker,
          provinceSpinner, speedupDescription, speedupIcon);
    }
    // Example: a layout lacking province_spinner passes four lookups and breaks with id equal to
    // R.id.province_spinner, so the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
