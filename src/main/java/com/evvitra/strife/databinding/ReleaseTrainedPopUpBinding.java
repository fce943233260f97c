/*
 * Keeps direct references to the views of the release_trained_pop_up layout: two text views around
 * a SeekBar, a description text and a Button. The inflate overloads inflate that layout and pass
 * its root to bind, which may also be used on a tree that already exists. bind looks up the
 * children by ID in a fixed order and throws on the first one that is absent; otherwise it builds
 * an instance whose fields are all non-null.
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
 * The private constructor is reached only from bind after every lookup succeeded.
 */
public final class ReleaseTrainedPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTrainedPopup;

  @NonNull
  public final Button releaseButton;

  /**
   * Holds the root layout itself, the same object as rootView; in ReleaseTamedPopUpBinding the
   * field of this name is a TextView found by ID instead.
   */
  @NonNull
  public final ConstraintLayout releaseTamedPopUp;

  /**
   * Found by R.id.releaseTrainedPopUp, a child TextView, not the root.
   */
  @NonNull
  public final TextView releaseTrainedPopUp;

  @NonNull
  public final SeekBar releaseTrainedSeekBar;

  @NonNull
  public final TextView releasingPopUpDescription;

  /**
   * The argument order in bind must match this list; the three TextView parameters share one type
   * and a swap would still compile.
   */
  private ReleaseTrainedPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTrainedPopup, @NonNull Button releaseButton,
      @NonNull ConstraintLayout releaseTamedPopUp, @NonNull TextView releaseTrainedPopUp,
      @NonNull SeekBar releaseTrainedSeekBar, @NonNull TextView releasingPopUpDescription) {
    this.rootView = rootView;
    this.currentTrainedPopup = currentTrainedPopup;
    this.releaseButton = releaseButton;
    this.releaseTamedPopUp = releaseTamedPopUp;
    this.releaseTrainedPopUp = releaseTrainedPopUp;
    this.releaseTrainedSeekBar = releaseTrainedSeekBar;
    this.releasingPopUpDescription = releasingPopUpDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseTrainedPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseTrainedPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false yields the layout root with layout params
    // built from that parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.release_trained_pop_up, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseTrainedPopUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.currentTrained_popup;
      TextView currentTrainedPopup = ViewBindings.findChildViewById(rootView, id);
      if (currentTrainedPopup == null) {
        break missingId;
      }

      id = R.id.release_button;
      Button releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      // The root is cast only after two lookups succeeded, so a root that is not a
      // ConstraintLayout reports ClassCastException only when currentTrained_popup and
      // release_button were both found.
      ConstraintLayout releaseTamedPopUp = (ConstraintLayout) rootView;

      id = R.id.releaseTrainedPopUp;
      TextView releaseTrainedPopUp = ViewBindings.findChildViewById(rootView, id);
      if (releaseTrainedPopUp == null) {
        break missingId;
      }

      id = R.id.releaseTrainedSeekBar;
      SeekBar releaseTrainedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (releaseTrainedSeekBar == null) {
        break missingId;
      }

      id = R.id.releasingPopUpDescription;
      TextView releasingPopUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (releasingPopUpDescription == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the cast root is passed as both
      // rootView and releaseTamedPopUp.
      return new ReleaseTrainedPopUpBinding((ConstraintLayout) rootView, currentTrainedPopup,
          releaseButton, releaseTamedPopUp, releaseTrainedPopUp, releaseTrainedSeekBar,
          releasingPopUpDescription);
    }
    // id holds the ID whose lookup just failed, giving for example "Missing required view with ID:
    // com.evvitra.strife:id/releaseTrainedSeekBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always surfaces as this exception, never as a partly built binding, and both inflate
    // overloads pass it on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
