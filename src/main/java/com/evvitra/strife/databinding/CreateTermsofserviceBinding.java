/*
 * Binds the create_termsofservice layout by looking up six views under a ConstraintLayout root, in
 * a fixed order, inside bind. Both inflate overloads funnel into bind. Unlike
 * CreateAccountRaceBinding, createAccountRace here is a child found by its own id rather than the
 * root, so it and getRoot return different views. The first missing id aborts construction with a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class CreateTermsofserviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accept;

  /**
   * A child ConstraintLayout found by the id createAccountRace. It is separate from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout createAccountRace;

  @NonNull
  public final ImageView createInformationBorder;

  @NonNull
  public final TextView createInformationTitle;

  @NonNull
  public final ImageView strifeLogoText;

  @NonNull
  public final TextView termsText;

  /**
   * Reached only from bind after all six views were found, so every argument is non-null.
   */
  private CreateTermsofserviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accept,
      @NonNull ConstraintLayout createAccountRace, @NonNull ImageView createInformationBorder,
      @NonNull TextView createInformationTitle, @NonNull ImageView strifeLogoText,
      @NonNull TextView termsText) {
    this.rootView = rootView;
    this.accept = accept;
    this.createAccountRace = createAccountRace;
    this.createInformationBorder = createInformationBorder;
    this.createInformationTitle = createInformationTitle;
    this.strifeLogoText = strifeLogoText;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTermsofserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and, only if attachToParent is true, added to parent. That
   * path needs a non-null parent.
   */
  @NonNull
  public static CreateTermsofserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_termsofservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the final constructor call. A root that is not a ConstraintLayout
   * therefore surfaces as ClassCastException only after all six children were found.
   */
  @NonNull
  public static CreateTermsofserviceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it naming the view that failed.
    int id;
    missingId: {
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.createAccountRace;
      ConstraintLayout createAccountRace = ViewBindings.findChildViewById(rootView, id);
      if (createAccountRace == null) {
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

      // Runs only when no lookup broke out of the block.
      return new CreateTermsofserviceBinding((ConstraintLayout) rootView, accept,
          createAccountRace, createInformationBorder, createInformationTitle, strifeLogoText,
          termsText);
    }
    // Converts the failing id to its resource name, such as package:id/accept if the first lookup
    // failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
