/*
 * Binds the mail layout, a ConstraintLayout root holding a back arrow image and a RecyclerView, to
 * typed fields. The inflate overloads and direct calls all end in bind, which looks up the two
 * children. bind builds the object only if both are found and otherwise throws, naming the missing
 * id.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class ActivityMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMail;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMail, @NonNull ImageView backArrow,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityMail = activityMail;
    this.backArrow = backArrow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the view is added by hand after
   * inflation.
   */
  @NonNull
  public static ActivityMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as activityMail directly, with no lookup. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout activityMail = (ConstraintLayout) rootView;

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMailBinding((ConstraintLayout) rootView, activityMail, backArrow,
          recyclerView);
    }
    // Reached only by a break. If back_arrow is present but recyclerView is not, id holds
    // R.id.recyclerView, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
