/*
 * Binds the queued buildings popup layout, which holds a scroll view plus building name and
 * completion time text pairs. inflate creates the view tree from the layout, optionally adds it to
 * a parent, and hands it to bind. bind resolves five child views by id and builds the object only
 * if all five are present. The root is kept as both rootView and queuedBuildingsPopup, so those
 * two fields point at the same ConstraintLayout.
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

public final class QueuedBuildingsPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buildingNameQueued;

  @NonNull
  public final TextView buildingNameTitle;

  /**
   * Not a child view: bind sets it by casting the root, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout queuedBuildingsPopup;

  @NonNull
  public final ScrollView queuedPopupScrollview;

  @NonNull
  public final TextView timeCompletedQueued;

  @NonNull
  public final TextView timeCompletedTitle;

  /**
   * Private; only bind calls it, after every lookup returned a view, so each field is stored as
   * given with no further checks.
   */
  private QueuedBuildingsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buildingNameQueued, @NonNull TextView buildingNameTitle,
      @NonNull ConstraintLayout queuedBuildingsPopup, @NonNull ScrollView queuedPopupScrollview,
      @NonNull TextView timeCompletedQueued, @NonNull TextView timeCompletedTitle) {
    this.rootView = rootView;
    this.buildingNameQueued = buildingNameQueued;
    this.buildingNameTitle = buildingNameTitle;
    this.queuedBuildingsPopup = queuedBuildingsPopup;
    this.queuedPopupScrollview = queuedPopupScrollview;
    this.timeCompletedQueued = timeCompletedQueued;
    this.timeCompletedTitle = timeCompletedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueuedBuildingsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the popup comes back detached and the caller decides
    // where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueuedBuildingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the popup root itself; any attaching is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.queued_buildings_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueuedBuildingsPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buildingNameQueued;
      TextView buildingNameQueued = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameQueued == null) {
        break missingId;
      }

      id = R.id.buildingNameTitle;
      TextView buildingNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameTitle == null) {
        break missingId;
      }

      // Unlike in the academy popup, the root is cast here, after the two building name lookups,
      // so a missing building name id is reported before a wrong root class raises
      // ClassCastException.
      ConstraintLayout queuedBuildingsPopup = (ConstraintLayout) rootView;

      id = R.id.queuedPopupScrollview;
      ScrollView queuedPopupScrollview = ViewBindings.findChildViewById(rootView, id);
      if (queuedPopupScrollview == null) {
        break missingId;
      }

      id = R.id.timeCompletedQueued;
      TextView timeCompletedQueued = ViewBindings.findChildViewById(rootView, id);
      if (timeCompletedQueued == null) {
        break missingId;
      }

      id = R.id.timeCompletedTitle;
      TextView timeCompletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeCompletedTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is passed both as rootView and as
      // queuedBuildingsPopup.
      return new QueuedBuildingsPopupBinding((ConstraintLayout) rootView, buildingNameQueued,
          buildingNameTitle, queuedBuildingsPopup, queuedPopupScrollview, timeCompletedQueued,
          timeCompletedTitle);
    }
    // id was set just before the failed lookup, for example to the scroll view's id when
    // queuedPopupScrollview is absent, and getResourceName maps it to the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
