/*
 * Binds the textview_popup layout's EditText and Button to fields along an inflate-then-bind path.
 * inflate hands the new root to bind, which looks up both children and throws a
 * NullPointerException naming the first missing ID.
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

public final class TextviewPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText textviewMagnifier;

  @NonNull
  public final ConstraintLayout textviewPopup;

  @NonNull
  public final Button updateMagButton;

  private TextviewPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText textviewMagnifier, @NonNull ConstraintLayout textviewPopup,
      @NonNull Button updateMagButton) {
    this.rootView = rootView;
    this.textviewMagnifier = textviewMagnifier;
    this.textviewPopup = textviewPopup;
    this.updateMagButton = updateMagButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the inflated root, not parent, is returned; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.textview_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id records the current lookup, so a missing textviewMagnifier leaves id at
      // R.id.textviewMagnifier for the error below.
      id = R.id.textviewMagnifier;
      EditText textviewMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (textviewMagnifier == null) {
        break missingId;
      }

      // The root itself fills textviewPopup; a root of another type throws ClassCastException
      // here, before the button lookup.
      ConstraintLayout textviewPopup = (ConstraintLayout) rootView;

      id = R.id.updateMag_button;
      Button updateMagButton = ViewBindings.findChildViewById(rootView, id);
      if (updateMagButton == null) {
        break missingId;
      }

      // Only reached when both lookups found views, so neither field is ever null.
      return new TextviewPopupBinding((ConstraintLayout) rootView, textviewMagnifier,
          textviewPopup, updateMagButton);
    }
    // Runs only after a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
