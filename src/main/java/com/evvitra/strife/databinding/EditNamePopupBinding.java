/*
 * Binds the edit_name_popup layout, a ConstraintLayout root containing an EditText and a Button
 * found by id. Both inflate overloads feed bind, which casts the root, checks the two children in
 * order, and builds the holder only if both exist. Otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class EditNamePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout editNamePopup;

  @NonNull
  public final EditText editTextGenName;

  @NonNull
  public final Button updateMagButton;

  private EditNamePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editNamePopup, @NonNull EditText editTextGenName,
      @NonNull Button updateMagButton) {
    this.rootView = rootView;
    this.editNamePopup = editNamePopup;
    this.editTextGenName = editTextGenName;
    this.updateMagButton = updateMagButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static EditNamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_name_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails the first cast with ClassCastException before any
   * child is checked.
   */
  @NonNull
  public static EditNamePopupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the missing view's id.
    int id;
    missingId: {
      ConstraintLayout editNamePopup = (ConstraintLayout) rootView;

      id = R.id.editTextGenName;
      EditText editTextGenName = ViewBindings.findChildViewById(rootView, id);
      if (editTextGenName == null) {
        break missingId;
      }

      id = R.id.updateMag_button;
      Button updateMagButton = ViewBindings.findChildViewById(rootView, id);
      if (updateMagButton == null) {
        break missingId;
      }

      // Runs only when both children were found. The root is passed twice, as rootView and
      // editNamePopup.
      return new EditNamePopupBinding((ConstraintLayout) rootView, editNamePopup, editTextGenName,
          updateMagButton);
    }
    // If both children were absent, only editTextGenName is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
