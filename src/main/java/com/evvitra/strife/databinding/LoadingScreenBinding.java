/*
 * Inflates R.layout.loading_screen, or binds an existing root, and holds typed references to its
 * two images, its progress bar, an editable text and two text views. Every construction path ends
 * in bind, which looks each child up by id under the root. Bind stops at the first child that is
 * absent and throws a NullPointerException naming it; otherwise it passes all views to the private
 * constructor. The root must be a ConstraintLayout; it is held privately for getRoot and is also
 * exposed as the loadingScreen field.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class LoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView StrifeLogo;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Same object as rootView; bind takes it from the cast root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout loadingScreen;

  /**
   * Declared as EditText, so the view with id loadingText has to be an EditText or a subclass, or
   * bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final EditText loadingText;

  @NonNull
  public final TextView percentLoading;

  @NonNull
  public final TextView roundText;

  @NonNull
  public final ImageView strifeLogoText;

  private LoadingScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView StrifeLogo,
      @NonNull ProgressBar loadingProgressBar, @NonNull ConstraintLayout loadingScreen,
      @NonNull EditText loadingText, @NonNull TextView percentLoading,
      @NonNull TextView roundText, @NonNull ImageView strifeLogoText) {
    this.rootView = rootView;
    this.StrifeLogo = StrifeLogo;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingScreen = loadingScreen;
    this.loadingText = loadingText;
    this.percentLoading = percentLoading;
    this.roundText = roundText;
    this.strifeLogoText = strifeLogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with a null parent and attachToParent false, so the
    // root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.StrifeLogo;
      ImageView StrifeLogo = ViewBindings.findChildViewById(rootView, id);
      if (StrifeLogo == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when later ids such as round_text are also missing.
      ConstraintLayout loadingScreen = (ConstraintLayout) rootView;

      id = R.id.loadingText;
      EditText loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.percentLoading;
      TextView percentLoading = ViewBindings.findChildViewById(rootView, id);
      if (percentLoading == null) {
        break missingId;
      }

      // The layout ids are snake case while the fields are camel case; bind maps round_text to
      // roundText and strife_logo_text to strifeLogoText.
      id = R.id.round_text;
      TextView roundText = ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      id = R.id.strife_logo_text;
      ImageView strifeLogoText = ViewBindings.findChildViewById(rootView, id);
      if (strifeLogoText == null) {
        break missingId;
      }

      return new LoadingScreenBinding((ConstraintLayout) rootView, StrifeLogo, loadingProgressBar,
          loadingScreen, loadingText, percentLoading, roundText, strifeLogoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
