/*
 * Binds the name step of account creation. Its views are the kingdom and leader name fields, a
 * confirm image, a back button, an information border, two titles, a second information text, a
 * logo and a terms text, under a ConstraintLayout root. inflate creates the layout without
 * attaching it, adds it to a parent when asked, and then calls bind. bind resolves ten children by
 * ID in a fixed order. It either returns an instance with every field set or throws
 * NullPointerException naming the first missing view. The root appears twice in the instance, as
 * rootView and as createAccountContinent.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class CreateAccountNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmCreate;

  /**
   * Same object as rootView, taken from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout createAccountContinent;

  @NonNull
  public final ImageView createBackButton;

  @NonNull
  public final ImageView createInformationBorder;

  @NonNull
  public final TextView createInformationText2;

  @NonNull
  public final TextView createInformationTitle;

  @NonNull
  public final TextView createInformationTitle2;

  @NonNull
  public final EditText editTextKingdomName;

  @NonNull
  public final EditText editTextLeaderName;

  @NonNull
  public final ImageView strifeLogoText;

  @NonNull
  public final TextView termsText;

  private CreateAccountNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmCreate, @NonNull ConstraintLayout createAccountContinent,
      @NonNull ImageView createBackButton, @NonNull ImageView createInformationBorder,
      @NonNull TextView createInformationText2, @NonNull TextView createInformationTitle,
      @NonNull TextView createInformationTitle2, @NonNull EditText editTextKingdomName,
      @NonNull EditText editTextLeaderName, @NonNull ImageView strifeLogoText,
      @NonNull TextView termsText) {
    this.rootView = rootView;
    this.confirmCreate = confirmCreate;
    this.createAccountContinent = createAccountContinent;
    this.createBackButton = createBackButton;
    this.createInformationBorder = createInformationBorder;
    this.createInformationText2 = createInformationText2;
    this.createInformationTitle = createInformationTitle;
    this.createInformationTitle2 = createInformationTitle2;
    this.editTextKingdomName = editTextKingdomName;
    this.editTextLeaderName = editTextLeaderName;
    this.strifeLogoText = strifeLogoText;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs. When
    // attachToParent is true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.create_account_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountNameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out it names the missing view.
    // For example, if create_information_title exists but create_information_title_2 does not, the
    // message names create_information_title_2, and the two EditText lookups after it never run.
    missingId: {
      id = R.id.confirmCreate;
      ImageView confirmCreate = ViewBindings.findChildViewById(rootView, id);
      if (confirmCreate == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This step has no ID, so it leaves id untouched,
      // and a root of another type fails here with ClassCastException.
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

      id = R.id.create_information_text_2;
      TextView createInformationText2 = ViewBindings.findChildViewById(rootView, id);
      if (createInformationText2 == null) {
        break missingId;
      }

      id = R.id.create_information_title;
      TextView createInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (createInformationTitle == null) {
        break missingId;
      }

      id = R.id.create_information_title_2;
      TextView createInformationTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (createInformationTitle2 == null) {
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

      // Arguments follow lookup order, which matches the constructor's parameter order. Swapping
      // two arguments of the same type, such as the two EditTexts, would still compile but would
      // bind the wrong views to the fields.
      return new CreateAccountNameBinding((ConstraintLayout) rootView, confirmCreate,
          createAccountContinent, createBackButton, createInformationBorder, createInformationText2,
          createInformationTitle, createInformationTitle2, editTextKingdomName, editTextLeaderName,
          strifeLogoText, termsText);
    }
    // Reached only by a break, so it reports exactly one missing view even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
