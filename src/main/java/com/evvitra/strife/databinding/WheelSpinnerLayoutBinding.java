/*
 * Binds the wheel_spinner_layout views: a ConstraintLayout root holding a RelativeLayout, four
 * image views and a spin count text. inflate creates the tree, may attach it to a parent, and
 * passes it to bind. bind looks up the six children by ID, casts the root last, and throws, naming
 * the first ID it could not find. A returned instance has all eight references set, two of them
 * the same root object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class WheelSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView informationSpinner;

  @NonNull
  public final ImageView pointer;

  /**
   * A nested RelativeLayout child; a view of another class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Bound from the layout ID return_button, so searching for the field name does not find the ID.
   */
  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final ImageView rouletteWheel;

  @NonNull
  public final TextView spinCount;

  /**
   * The same object as rootView, since bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout wheelSpinnerLayout;

  private WheelSpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView informationSpinner, @NonNull ImageView pointer,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView returnButton,
      @NonNull ImageView rouletteWheel, @NonNull TextView spinCount,
      @NonNull ConstraintLayout wheelSpinnerLayout) {
    this.rootView = rootView;
    this.informationSpinner = informationSpinner;
    this.pointer = pointer;
    this.relativeLayout = relativeLayout;
    this.returnButton = returnButton;
    this.rouletteWheel = rouletteWheel;
    this.spinCount = spinCount;
    this.wheelSpinnerLayout = wheelSpinnerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wheel_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelSpinnerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.informationSpinner;
      // Checked first; if several views are missing, this one is reported.
      ImageView informationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (informationSpinner == null) {
        break missingId;
      }

      id = R.id.pointer;
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The ID keeps its underscore while the field is camelCase.
      id = R.id.return_button;
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.rouletteWheel;
      ImageView rouletteWheel = ViewBindings.findChildViewById(rootView, id);
      if (rouletteWheel == null) {
        break missingId;
      }

      id = R.id.spinCount;
      TextView spinCount = ViewBindings.findChildViewById(rootView, id);
      if (spinCount == null) {
        break missingId;
      }

      // Unlike a cast done part-way through the lookups, this one comes after all six, so a wrong
      // root type surfaces only when every child is present.
      ConstraintLayout wheelSpinnerLayout = (ConstraintLayout) rootView;

      return new WheelSpinnerLayoutBinding((ConstraintLayout) rootView, informationSpinner, pointer,
          relativeLayout, returnButton, rouletteWheel, spinCount, wheelSpinnerLayout);
    }
    // Example: with pointer and spinCount both absent, pointer is tried earlier, so the message
    // names pointer's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
