/*
 * Holds the views of the events screen: daily login, weekly boss and wheel icons, two red dot
 * icons and a return button. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds all six child views by id in order and returns an instance, or throws naming the
 * first id it could not find.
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

public final class EventsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dailyLogin;

  @NonNull
  public final ImageView dailyLoginRedDot;

  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final ImageView weeklyBoss;

  @NonNull
  public final ImageView wheelofluck;

  @NonNull
  public final ImageView wheelofluckRedDot;

  private EventsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dailyLogin,
      @NonNull ImageView dailyLoginRedDot, @NonNull ImageView returnButton,
      @NonNull ImageView weeklyBoss, @NonNull ImageView wheelofluck,
      @NonNull ImageView wheelofluckRedDot) {
    this.rootView = rootView;
    this.dailyLogin = dailyLogin;
    this.dailyLoginRedDot = dailyLoginRedDot;
    this.returnButton = returnButton;
    this.weeklyBoss = weeklyBoss;
    this.wheelofluck = wheelofluck;
    this.wheelofluckRedDot = wheelofluckRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root always reaches bind because the inflater is told not to attach; a given
    // parent still lends layout params.
    View root = inflater.inflate(R.layout.events_layout, parent, false);
    // attachToParent true requires a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id on the view that is missing.
    missingId: {
      id = R.id.dailyLogin;
      ImageView dailyLogin = ViewBindings.findChildViewById(rootView, id);
      if (dailyLogin == null) {
        break missingId;
      }

      id = R.id.dailyLoginRedDot;
      ImageView dailyLoginRedDot = ViewBindings.findChildViewById(rootView, id);
      if (dailyLoginRedDot == null) {
        break missingId;
      }

      id = R.id.return_button;
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.weeklyBoss;
      ImageView weeklyBoss = ViewBindings.findChildViewById(rootView, id);
      if (weeklyBoss == null) {
        break missingId;
      }

      id = R.id.wheelofluck;
      ImageView wheelofluck = ViewBindings.findChildViewById(rootView, id);
      if (wheelofluck == null) {
        break missingId;
      }

      id = R.id.wheelofluckRedDot;
      ImageView wheelofluckRedDot = ViewBindings.findChildViewById(rootView, id);
      if (wheelofluckRedDot == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EventsLayoutBinding((ConstraintLayout) rootView, dailyLogin, dailyLoginRedDot,
          returnButton, weeklyBoss, wheelofluck, wheelofluckRedDot);
    }
    // Example: if wheelofluckRedDot is absent, the first five lookups pass and id stays
    // R.id.wheelofluckRedDot, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
