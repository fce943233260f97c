/*
 * Binds the row layout of a province boss list: it inflates the layout, finds its CardView and
 * ImageView by id, and keeps them with the root in final fields. bind checks both ids before
 * building the object and throws, naming the missing id, if either is absent.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class ProvinceBossRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView provinceBossCardview;

  @NonNull
  public final ImageView provinceBossImage;

  private ProvinceBossRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView provinceBossCardview, @NonNull ImageView provinceBossImage) {
    this.rootView = rootView;
    this.provinceBossCardview = provinceBossCardview;
    this.provinceBossImage = provinceBossImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceBossRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceBossRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned view is the new row root; attaching
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.province_boss_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceBossRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.province_boss_cardview;
      CardView provinceBossCardview = ViewBindings.findChildViewById(rootView, id);
      if (provinceBossCardview == null) {
        break missingId;
      }

      id = R.id.province_boss_image;
      ImageView provinceBossImage = ViewBindings.findChildViewById(rootView, id);
      if (provinceBossImage == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before a
      // root of the wrong class raises ClassCastException.
      return new ProvinceBossRecyclerLayoutBinding((ConstraintLayout) rootView,
          provinceBossCardview, provinceBossImage);
    }
    // id still holds the value set before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
