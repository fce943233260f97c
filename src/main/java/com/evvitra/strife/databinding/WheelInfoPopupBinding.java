/*
 * Wraps the wheel_info_popup layout, a ConstraintLayout root with rarity, title and information
 * text views, in an object holding typed references to them. inflate builds the view tree,
 * attaches it if asked, and passes it to bind. bind resolves the three children by ID and throws,
 * naming the first one it cannot find.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class WheelInfoPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rarity;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same root object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout wheelInfoPopup;

  @NonNull
  public final TextView wheelInformation;

  private WheelInfoPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rarity,
      @NonNull TextView title, @NonNull ConstraintLayout wheelInfoPopup,
      @NonNull TextView wheelInformation) {
    this.rootView = rootView;
    this.rarity = rarity;
    this.title = title;
    this.wheelInfoPopup = wheelInfoPopup;
    this.wheelInformation = wheelInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below does the attaching; a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.wheel_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelInfoPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rarity;
      TextView rarity = ViewBindings.findChildViewById(rootView, id);
      if (rarity == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after rarity and title were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout wheelInfoPopup = (ConstraintLayout) rootView;

      id = R.id.wheelInformation;
      TextView wheelInformation = ViewBindings.findChildViewById(rootView, id);
      if (wheelInformation == null) {
        break missingId;
      }

      return new WheelInfoPopupBinding((ConstraintLayout) rootView, rarity, title, wheelInfoPopup,
          wheelInformation);
    }
    // Example: if the layout lacks only title, id equals R.id.title when the block is left, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
