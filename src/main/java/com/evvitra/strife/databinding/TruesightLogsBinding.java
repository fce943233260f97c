/*
 * Inflates or wraps the truesight_logs layout and gives callers typed references to its views: a
 * ConstraintLayout root holding a title, a timestamp and two scroll views, each with a text view.
 * Both inflate overloads end in bind. bind looks up each required child by ID in a fixed order and
 * then either builds the holder or throws, naming the first ID it could not find. Callers keep one
 * instance per inflated layout and reach the views through its public final fields.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * a caller holds one.
 */
public final class TruesightLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView truesightKingdomInfoScrollView;

  @NonNull
  public final TextView truesightKingdomInformation;

  /**
   * Holds the same object as rootView, because bind casts the root itself here instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout truesightLogs;

  @NonNull
  public final ScrollView truesightMilitaryInfoScrollView;

  @NonNull
  public final TextView truesightMilitaryInformation;

  @NonNull
  public final TextView truesightReportsTitle;

  @NonNull
  public final TextView truesightTimestamp;

  private TruesightLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView truesightKingdomInfoScrollView,
      @NonNull TextView truesightKingdomInformation, @NonNull ConstraintLayout truesightLogs,
      @NonNull ScrollView truesightMilitaryInfoScrollView,
      @NonNull TextView truesightMilitaryInformation, @NonNull TextView truesightReportsTitle,
      @NonNull TextView truesightTimestamp) {
    this.rootView = rootView;
    this.truesightKingdomInfoScrollView = truesightKingdomInfoScrollView;
    this.truesightKingdomInformation = truesightKingdomInformation;
    this.truesightLogs = truesightLogs;
    this.truesightMilitaryInfoScrollView = truesightMilitaryInfoScrollView;
    this.truesightMilitaryInformation = truesightMilitaryInformation;
    this.truesightReportsTitle = truesightReportsTitle;
    this.truesightTimestamp = truesightTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruesightLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container's layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruesightLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view. A true attachToParent then adds it explicitly, so that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.truesight_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruesightLogsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.truesightKingdomInfoScrollView;
      // If the view found under an ID has a different class, this assignment throws
      // ClassCastException instead of the missing-view exception below.
      ScrollView truesightKingdomInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (truesightKingdomInfoScrollView == null) {
        break missingId;
      }

      id = R.id.truesightKingdomInformation;
      TextView truesightKingdomInformation = ViewBindings.findChildViewById(rootView, id);
      if (truesightKingdomInformation == null) {
        break missingId;
      }

      // The root's own ID is never looked up. This cast throws ClassCastException if the layout
      // root is not a ConstraintLayout, but it only runs once the two lookups above have
      // succeeded.
      ConstraintLayout truesightLogs = (ConstraintLayout) rootView;

      id = R.id.truesightMilitaryInfoScrollView;
      ScrollView truesightMilitaryInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (truesightMilitaryInfoScrollView == null) {
        break missingId;
      }

      id = R.id.truesightMilitaryInformation;
      TextView truesightMilitaryInformation = ViewBindings.findChildViewById(rootView, id);
      if (truesightMilitaryInformation == null) {
        break missingId;
      }

      id = R.id.truesightReportsTitle;
      TextView truesightReportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (truesightReportsTitle == null) {
        break missingId;
      }

      id = R.id.truesightTimestamp;
      TextView truesightTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (truesightTimestamp == null) {
        break missingId;
      }

      return new TruesightLogsBinding((ConstraintLayout) rootView, truesightKingdomInfoScrollView,
          truesightKingdomInformation, truesightLogs, truesightMilitaryInfoScrollView,
          truesightMilitaryInformation, truesightReportsTitle, truesightTimestamp);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // if only the timestamp is absent, the text ends in the package:type/entry name
    // getResourceName returns for truesightTimestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
