/*
 * Binds a layout whose only required child is the logo image view, under a ConstraintLayout root.
 * inflate creates the layout detached, adds it to the parent if asked, and passes the root to
 * bind.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class CreateAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView strifeLogoText;

  private CreateAccountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView strifeLogoText) {
    this.rootView = rootView;
    this.strifeLogoText = strifeLogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountLayoutBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. A missing logo throws at once with the
    // strife_logo_text resource name, and the root is cast only after the check passes.
    int id = R.id.strife_logo_text;
    ImageView strifeLogoText = ViewBindings.findChildViewById(rootView, id);
    if (strifeLogoText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CreateAccountLayoutBinding((ConstraintLayout) rootView, strifeLogoText);
  }
}
