/*
 * Wraps the inflated share_popup layout: it holds the ConstraintLayout root and three ImageView
 * children, found by ID, so callers can use them as fields. Either inflate overload loads the
 * layout and passes the root to bind. bind resolves each child in turn and builds the binding only
 * when all three are found. If a child is absent, bind throws a NullPointerException naming that
 * ID's resource.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class SharePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareContinentButton;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this name.
   */
  @NonNull
  public final ConstraintLayout sharePopup;

  @NonNull
  public final ImageView shareProvinceButton;

  @NonNull
  public final ImageView shareWorldButton;

  private SharePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shareContinentButton, @NonNull ConstraintLayout sharePopup,
      @NonNull ImageView shareProvinceButton, @NonNull ImageView shareWorldButton) {
    this.rootView = rootView;
    this.shareContinentButton = shareContinentButton;
    this.sharePopup = sharePopup;
    this.shareProvinceButton = shareProvinceButton;
    this.shareWorldButton = shareWorldButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view comes back standalone and is added to no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so root
    // is the layout's own top view rather than the parent. parent is still passed, so it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the view that was not found, and the code after the block puts that ID in the
    // exception message.
    missingId: {
      id = R.id.share_continent_button;
      ImageView shareContinentButton = ViewBindings.findChildViewById(rootView, id);
      if (shareContinentButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout sharePopup = (ConstraintLayout) rootView;

      id = R.id.share_province_button;
      ImageView shareProvinceButton = ViewBindings.findChildViewById(rootView, id);
      if (shareProvinceButton == null) {
        break missingId;
      }

      id = R.id.share_world_button;
      ImageView shareWorldButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWorldButton == null) {
        break missingId;
      }

      return new SharePopupBinding((ConstraintLayout) rootView, shareContinentButton, sharePopup,
          shareProvinceButton, shareWorldButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
