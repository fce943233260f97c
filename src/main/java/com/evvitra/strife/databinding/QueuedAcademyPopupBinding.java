/*
 * Binds the queued academy popup layout: inflate builds the view tree, bind finds four TextViews
 * by id, and the constructor stores them with the root. The TextViews form two pairs, one for a
 * technology name and one for a completion time, and bind looks up the queued text of each pair
 * before its title. Any absent id makes bind throw with that id's resource name, so every returned
 * instance has all fields set.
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

public final class QueuedAcademyPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root and passes it for both fields, so it is not
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout queuedAcademyPopup;

  @NonNull
  public final TextView technologyNameQueued;

  @NonNull
  public final TextView technologyNameTitle;

  @NonNull
  public final TextView timeCompletedQueued;

  @NonNull
  public final TextView timeCompletedTitle;

  private QueuedAcademyPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout queuedAcademyPopup, @NonNull TextView technologyNameQueued,
      @NonNull TextView technologyNameTitle, @NonNull TextView timeCompletedQueued,
      @NonNull TextView timeCompletedTitle) {
    this.rootView = rootView;
    this.queuedAcademyPopup = queuedAcademyPopup;
    this.technologyNameQueued = technologyNameQueued;
    this.technologyNameTitle = technologyNameTitle;
    this.timeCompletedQueued = timeCompletedQueued;
    this.timeCompletedTitle = timeCompletedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueuedAcademyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueuedAcademyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.queued_academy_popup, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; the
    // view is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueuedAcademyPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs.
      ConstraintLayout queuedAcademyPopup = (ConstraintLayout) rootView;

      id = R.id.technologyNameQueued;
      TextView technologyNameQueued = ViewBindings.findChildViewById(rootView, id);
      if (technologyNameQueued == null) {
        break missingId;
      }

      id = R.id.technologyNameTitle;
      TextView technologyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (technologyNameTitle == null) {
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

      // Reached only when all four lookups returned a view, which is what lets every field carry
      // NonNull.
      return new QueuedAcademyPopupBinding((ConstraintLayout) rootView, queuedAcademyPopup,
          technologyNameQueued, technologyNameTitle, timeCompletedQueued, timeCompletedTitle);
    }
    // Reached only through a break; id holds the last id tried, for example the
    // timeCompletedQueued id when that TextView is absent but both technology TextViews were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
