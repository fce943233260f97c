/*
 * Holds typed references to the views of R.layout.roguecamp_recycler_layout: its ConstraintLayout
 * root, an ImageView and a CardView. The inflate overloads inflate the layout without attaching it
 * and then call bind. bind looks up the two IDs in order and throws a NullPointerException naming
 * the first one absent.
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

public final class RoguecampRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rogueGeneralImage;

  @NonNull
  public final CardView roguecampCardview;

  /**
   * Same object as rootView; bind sets both from the one cast of the root view.
   */
  @NonNull
  public final ConstraintLayout roguecampRecyclerLayout;

  private RoguecampRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rogueGeneralImage, @NonNull CardView roguecampCardview,
      @NonNull ConstraintLayout roguecampRecyclerLayout) {
    this.rootView = rootView;
    this.rogueGeneralImage = rogueGeneralImage;
    this.roguecampCardview = roguecampCardview;
    this.roguecampRecyclerLayout = roguecampRecyclerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoguecampRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoguecampRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own ConstraintLayout; parent.addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.roguecamp_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoguecampRecyclerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    missingId: {
      // rogueGeneral_image is checked before roguecamp_cardview, so when both are absent only
      // rogueGeneral_image is named.
      id = R.id.rogueGeneral_image;
      ImageView rogueGeneralImage = ViewBindings.findChildViewById(rootView, id);
      if (rogueGeneralImage == null) {
        break missingId;
      }

      id = R.id.roguecamp_cardview;
      CardView roguecampCardview = ViewBindings.findChildViewById(rootView, id);
      if (roguecampCardview == null) {
        break missingId;
      }

      // If both lookups succeeded but the root is not a ConstraintLayout, this cast throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout roguecampRecyclerLayout = (ConstraintLayout) rootView;

      return new RoguecampRecyclerLayoutBinding((ConstraintLayout) rootView, rogueGeneralImage,
          roguecampCardview, roguecampRecyclerLayout);
    }
    // For example, "Missing required view with ID: com.evvitra.strife:id/roguecamp_cardview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
