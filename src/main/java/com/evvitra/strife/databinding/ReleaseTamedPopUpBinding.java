/*
 * Keeps direct references to the views of the release_tamed_pop_up layout: two text views around a
 * SeekBar, a description text and a Button. The inflate overloads inflate that layout and hand its
 * root to bind, which also wraps a tree that already exists. bind looks up each child by ID and
 * throws when one is absent; otherwise it builds an instance whose fields are all non-null.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Only bind can call the private constructor, and only once every lookup has succeeded.
 */
public final class ReleaseTamedPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTamedPopup;

  @NonNull
  public final Button releaseButton;

  /**
   * A TextView found by R.id.releaseTamedPopUp; the root layout itself is held in
   * releaseTamedPopUp1, not here.
   */
  @NonNull
  public final TextView releaseTamedPopUp;

  /**
   * Same object as rootView, taken by casting the root rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout releaseTamedPopUp1;

  @NonNull
  public final SeekBar releaseTamedSeekBar;

  @NonNull
  public final TextView releasingPopUpDescription;

  private ReleaseTamedPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTamedPopup, @NonNull Button releaseButton,
      @NonNull TextView releaseTamedPopUp, @NonNull ConstraintLayout releaseTamedPopUp1,
      @NonNull SeekBar releaseTamedSeekBar, @NonNull TextView releasingPopUpDescription) {
    this.rootView = rootView;
    this.currentTamedPopup = currentTamedPopup;
    this.releaseButton = releaseButton;
    this.releaseTamedPopUp = releaseTamedPopUp;
    this.releaseTamedPopUp1 = releaseTamedPopUp1;
    this.releaseTamedSeekBar = releaseTamedSeekBar;
    this.releasingPopUpDescription = releasingPopUpDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseTamedPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseTamedPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so the returned view is the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.release_tamed_pop_up, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseTamedPopUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.currentTamed_popup;
      TextView currentTamedPopup = ViewBindings.findChildViewById(rootView, id);
      if (currentTamedPopup == null) {
        break missingId;
      }

      id = R.id.release_button;
      Button releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.releaseTamedPopUp;
      TextView releaseTamedPopUp = ViewBindings.findChildViewById(rootView, id);
      if (releaseTamedPopUp == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a ConstraintLayout only throws
      // ClassCastException once those three children were found.
      ConstraintLayout releaseTamedPopUp1 = (ConstraintLayout) rootView;

      id = R.id.releaseTamedSeekBar;
      SeekBar releaseTamedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (releaseTamedSeekBar == null) {
        break missingId;
      }

      id = R.id.releasingPopUpDescription;
      TextView releasingPopUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (releasingPopUpDescription == null) {
        break missingId;
      }

      return new ReleaseTamedPopUpBinding((ConstraintLayout) rootView, currentTamedPopup,
          releaseButton, releaseTamedPopUp, releaseTamedPopUp1, releaseTamedSeekBar,
          releasingPopUpDescription);
    }
    // Every break follows an assignment to id, so id names the lookup that failed; a missing
    // button gives "Missing required view with ID: com.evvitra.strife:id/release_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
