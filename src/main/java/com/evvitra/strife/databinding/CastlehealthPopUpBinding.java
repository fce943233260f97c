/*
 * Holds typed references to the views of the castle health pop-up: the title and the two
 * description texts, an image, a divider and the repair button. A caller gets an instance in one
 * of two ways. inflate builds the layout and hands its root to bind, or bind is called directly on
 * a root that is already inflated. bind finds each required child by ID in a fixed order and
 * throws NullPointerException naming the first one it cannot find. A returned instance therefore
 * has every field set.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class CastlehealthPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castleHealthPopUp;

  @NonNull
  public final TextView castlePopUpDescription;

  @NonNull
  public final ImageView castlePopupImage;

  @NonNull
  public final TextView castleRepairPopUpDescription;

  /**
   * Same object as rootView, because bind fills both from the one root view it receives.
   */
  @NonNull
  public final ConstraintLayout castlehealthPopUp;

  @NonNull
  public final View divider10;

  @NonNull
  public final Button repairCastle;

  private CastlehealthPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView castleHealthPopUp, @NonNull TextView castlePopUpDescription,
      @NonNull ImageView castlePopupImage, @NonNull TextView castleRepairPopUpDescription,
      @NonNull ConstraintLayout castlehealthPopUp, @NonNull View divider10,
      @NonNull Button repairCastle) {
    this.rootView = rootView;
    this.castleHealthPopUp = castleHealthPopUp;
    this.castlePopUpDescription = castlePopUpDescription;
    this.castlePopupImage = castlePopupImage;
    this.castleRepairPopUpDescription = castleRepairPopUpDescription;
    this.castlehealthPopUp = castlehealthPopUp;
    this.divider10 = divider10;
    this.repairCastle = repairCastle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastlehealthPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastlehealthPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. With attachToRoot
    // false, the inflater returns the layout's own root rather than the parent, which is what bind
    // needs. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.castlehealth_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastlehealthPopUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // missing view. For example, if castlePopupImage is absent, the two text lookups pass, id
    // becomes R.id.castlePopupImage, and the exception names that resource.
    missingId: {
      id = R.id.castleHealthPopUp;
      TextView castleHealthPopUp = ViewBindings.findChildViewById(rootView, id);
      if (castleHealthPopUp == null) {
        break missingId;
      }

      id = R.id.castlePopUpDescription;
      TextView castlePopUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (castlePopUpDescription == null) {
        break missingId;
      }

      id = R.id.castlePopupImage;
      ImageView castlePopupImage = ViewBindings.findChildViewById(rootView, id);
      if (castlePopupImage == null) {
        break missingId;
      }

      id = R.id.castleRepairPopUpDescription;
      TextView castleRepairPopUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (castleRepairPopUpDescription == null) {
        break missingId;
      }

      // The root is taken by cast rather than by ID lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout castlehealthPopUp = (ConstraintLayout) rootView;

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.repairCastle;
      Button repairCastle = ViewBindings.findChildViewById(rootView, id);
      if (repairCastle == null) {
        break missingId;
      }

      return new CastlehealthPopUpBinding((ConstraintLayout) rootView, castleHealthPopUp,
          castlePopUpDescription, castlePopupImage, castleRepairPopUpDescription,
          castlehealthPopUp, divider10, repairCastle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
