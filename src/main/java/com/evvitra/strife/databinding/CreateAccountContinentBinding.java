/*
 * Binds the continent step of account creation. Its views are a RecyclerView, back and next image
 * views, an information border and title, a logo image and a terms text, all under a
 * ConstraintLayout root. inflate builds the layout, attaches it to a parent only on request, and
 * passes its root to bind. bind walks the seven child IDs in order, keeping the current one in id
 * so a missing view is reported by name. It exposes the root twice, as rootView and as
 * createAccountContinent.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class CreateAccountContinentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView continentRecyclerView;

  /**
   * Same object as rootView; both are set from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout createAccountContinent;

  @NonNull
  public final ImageView createBackButton;

  @NonNull
  public final ImageView createInformationBorder;

  @NonNull
  public final TextView createInformationTitle;

  @NonNull
  public final ImageView createNextButton;

  @NonNull
  public final ImageView strifeLogoText;

  @NonNull
  public final TextView termsText;

  private CreateAccountContinentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView continentRecyclerView,
      @NonNull ConstraintLayout createAccountContinent, @NonNull ImageView createBackButton,
      @NonNull ImageView createInformationBorder, @NonNull TextView createInformationTitle,
      @NonNull ImageView createNextButton, @NonNull ImageView strifeLogoText,
      @NonNull TextView termsText) {
    this.rootView = rootView;
    this.continentRecyclerView = continentRecyclerView;
    this.createAccountContinent = createAccountContinent;
    this.createBackButton = createBackButton;
    this.createInformationBorder = createInformationBorder;
    this.createInformationTitle = createInformationTitle;
    this.createNextButton = createNextButton;
    this.strifeLogoText = strifeLogoText;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountContinentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountContinentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create fitting layout params. Because attachToRoot is
    // false, it returns the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.create_account_continent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountContinentBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first missing view. If continent_recyclerView is present but
    // create_back_button is not, the break leaves id equal to R.id.create_back_button, and the
    // five later IDs are never looked up.
    missingId: {
      id = R.id.continent_recyclerView;
      RecyclerView continentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (continentRecyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups but uses no ID, so it never changes which name a later
      // failure reports. A root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout createAccountContinent = (ConstraintLayout) rootView;

      id = R.id.create_back_button;
      ImageView createBackButton = ViewBindings.findChildViewById(rootView, id);
      if (createBackButton == null) {
        break missingId;
      }

      id = R.id.create_information_border;
      ImageView createInformationBorder = ViewBindings.findChildViewById(rootView, id);
      if (createInformationBorder == null) {
        break missingId;
      }

      id = R.id.create_information_title;
      TextView createInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (createInformationTitle == null) {
        break missingId;
      }

      id = R.id.create_next_button;
      ImageView createNextButton = ViewBindings.findChildViewById(rootView, id);
      if (createNextButton == null) {
        break missingId;
      }

      id = R.id.strife_logo_text;
      ImageView strifeLogoText = ViewBindings.findChildViewById(rootView, id);
      if (strifeLogoText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      return new CreateAccountContinentBinding((ConstraintLayout) rootView, continentRecyclerView,
          createAccountContinent, createBackButton, createInformationBorder,
          createInformationTitle, createNextButton, strifeLogoText, termsText);
    }
    // Reached only through a break, so id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
