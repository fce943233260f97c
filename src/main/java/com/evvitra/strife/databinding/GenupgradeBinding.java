/*
 * Inflates the R.layout.genupgrade layout, or binds a root that is already inflated, and holds
 * typed references to its back image, its zoomable map view and its text view. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It builds the binding
 * only when all three are present, and otherwise throws a NullPointerException naming the first
 * absent id. The root must be a RelativeLayout, and it is reachable both through getRoot and
 * through the genupgrade field.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.CONTROLLERS.ZoomableImageViewGeneralUpgrade;
import com.evvitra.strife.R;

public final class GenupgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ZoomableImageViewGeneralUpgrade genMap;

  @NonNull
  public final TextView genXPTextview;

  @NonNull
  public final RelativeLayout genupgrade;

  private GenupgradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ZoomableImageViewGeneralUpgrade genMap, @NonNull TextView genXPTextview,
      @NonNull RelativeLayout genupgrade) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.genMap = genMap;
    this.genXPTextview = genXPTextview;
    this.genupgrade = genupgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenupgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenupgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can give the root the parent's
    // layout params without adding it; the adding is done separately below.
    View root = inflater.inflate(R.layout.genupgrade, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenupgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.genMap;
      ZoomableImageViewGeneralUpgrade genMap = ViewBindings.findChildViewById(rootView, id);
      if (genMap == null) {
        break missingId;
      }

      id = R.id.genXP_textview;
      TextView genXPTextview = ViewBindings.findChildViewById(rootView, id);
      if (genXPTextview == null) {
        break missingId;
      }

      // The root itself fills the genupgrade field, so genupgrade and getRoot return the same
      // view. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout genupgrade = (RelativeLayout) rootView;

      return new GenupgradeBinding((RelativeLayout) rootView, backButton, genMap, genXPTextview,
          genupgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
