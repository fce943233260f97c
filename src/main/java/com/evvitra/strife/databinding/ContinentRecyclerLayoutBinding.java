/*
 * Binds a layout that holds a card view and an image inside a ConstraintLayout root. inflate
 * creates the layout detached, adds it to the parent only when attachToParent is true, and passes
 * the root to bind. bind checks the card view first and the image second, then casts the root.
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

public final class ContinentRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView continentCardview;

  @NonNull
  public final ImageView createContinentImage;

  private ContinentRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView continentCardview, @NonNull ImageView createContinentImage) {
    this.rootView = rootView;
    this.continentCardview = continentCardview;
    this.createContinentImage = createContinentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinentRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinentRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params suited to that
    // parent. Whether it is actually added is then decided by attachToParent.
    View root = inflater.inflate(R.layout.continent_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinentRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. If both the card view and the image are missing, the exception
    // names only continent_cardview, because the break happens before the image's ID is stored.
    missingId: {
      id = R.id.continent_cardview;
      CardView continentCardview = ViewBindings.findChildViewById(rootView, id);
      if (continentCardview == null) {
        break missingId;
      }

      id = R.id.create_continent_image;
      ImageView createContinentImage = ViewBindings.findChildViewById(rootView, id);
      if (createContinentImage == null) {
        break missingId;
      }

      return new ContinentRecyclerLayoutBinding((ConstraintLayout) rootView, continentCardview,
          createContinentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
