/*
 * Holds typed, non-null references to the views of the login layout, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also be handed a tree that is
 * already inflated. bind fetches each required child by id and builds the object only when every
 * lookup succeeds. Otherwise it throws, naming the first absent id. The root ConstraintLayout is
 * stored twice: privately for getRoot and publicly as loginScreen.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView StrifeLogo;

  @NonNull
  public final TextView loggedInUser;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout loginScreen;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final TextView patchnotes;

  @NonNull
  public final TextView roundText;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final ImageView strifeLogoText;

  /**
   * Private so that instances come only from bind, which has already checked that every child
   * argument is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView StrifeLogo,
      @NonNull TextView loggedInUser, @NonNull Button loginButton,
      @NonNull ConstraintLayout loginScreen, @NonNull ImageView notification,
      @NonNull TextView patchnotes, @NonNull TextView roundText, @NonNull ScrollView scrollView3,
      @NonNull ImageView strifeLogoText) {
    this.rootView = rootView;
    this.StrifeLogo = StrifeLogo;
    this.loggedInUser = loggedInUser;
    this.loginButton = loginButton;
    this.loginScreen = loginScreen;
    this.notification = notification;
    this.patchnotes = patchnotes;
    this.roundText = roundText;
    this.scrollView3 = scrollView3;
    this.strifeLogoText = strifeLogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without adding the
    // view, and the addView below attaches it only on request. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.StrifeLogo;
      ImageView StrifeLogo = ViewBindings.findChildViewById(rootView, id);
      if (StrifeLogo == null) {
        break missingId;
      }

      id = R.id.logged_in_user;
      TextView loggedInUser = ViewBindings.findChildViewById(rootView, id);
      if (loggedInUser == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root itself serves as loginScreen and is not looked up. This cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout loginScreen = (ConstraintLayout) rootView;

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.patchnotes;
      TextView patchnotes = ViewBindings.findChildViewById(rootView, id);
      if (patchnotes == null) {
        break missingId;
      }

      id = R.id.round_text;
      TextView roundText = ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.strife_logo_text;
      ImageView strifeLogoText = ViewBindings.findChildViewById(rootView, id);
      if (strifeLogoText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, StrifeLogo, loggedInUser,
          loginButton, loginScreen, notification, patchnotes, roundText, scrollView3,
          strifeLogoText);
    }
    // Reached only through a break. For example, if StrifeLogo is found but logged_in_user is not,
    // id still equals R.id.logged_in_user and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
