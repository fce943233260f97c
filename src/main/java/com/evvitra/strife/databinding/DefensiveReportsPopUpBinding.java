/*
 * Binds the defensive_reports_pop_up layout, whose ConstraintLayout root holds two TextViews and a
 * ScrollView found by id. bind checks them in order, with the root cast placed between the
 * lookups. The private constructor receives the root twice: as rootView for getRoot and as
 * defensiveReportsPopUp1. A missing id ends bind with a NullPointerException naming that id.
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

public final class DefensiveReportsPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView defensiveReportsList;

  /**
   * The TextView with id defensiveReportsPopUp, which is not the root. The root is exposed as
   * defensiveReportsPopUp1.
   */
  @NonNull
  public final TextView defensiveReportsPopUp;

  /**
   * The same object as getRoot's result.
   */
  @NonNull
  public final ConstraintLayout defensiveReportsPopUp1;

  @NonNull
  public final ScrollView defensiveReportsScrollView;

  private DefensiveReportsPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defensiveReportsList, @NonNull TextView defensiveReportsPopUp,
      @NonNull ConstraintLayout defensiveReportsPopUp1,
      @NonNull ScrollView defensiveReportsScrollView) {
    this.rootView = rootView;
    this.defensiveReportsList = defensiveReportsList;
    this.defensiveReportsPopUp = defensiveReportsPopUp;
    this.defensiveReportsPopUp1 = defensiveReportsPopUp1;
    this.defensiveReportsScrollView = defensiveReportsScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefensiveReportsPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static DefensiveReportsPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.defensive_reports_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefensiveReportsPopUpBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.defensiveReportsList;
      TextView defensiveReportsList = ViewBindings.findChildViewById(rootView, id);
      if (defensiveReportsList == null) {
        break missingId;
      }

      id = R.id.defensiveReportsPopUp;
      TextView defensiveReportsPopUp = ViewBindings.findChildViewById(rootView, id);
      if (defensiveReportsPopUp == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a ConstraintLayout, ClassCastException
      // is thrown here, after both TextViews were found and before the ScrollView is checked.
      ConstraintLayout defensiveReportsPopUp1 = (ConstraintLayout) rootView;

      id = R.id.defensiveReportsScrollView;
      ScrollView defensiveReportsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (defensiveReportsScrollView == null) {
        break missingId;
      }

      // rootView is passed as both the root and defensiveReportsPopUp1, so those two fields always
      // refer to the same view.
      return new DefensiveReportsPopUpBinding((ConstraintLayout) rootView, defensiveReportsList,
          defensiveReportsPopUp, defensiveReportsPopUp1, defensiveReportsScrollView);
    }
    // Only the first missing id is reported. For example, if both TextViews were absent, the
    // message names defensiveReportsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
