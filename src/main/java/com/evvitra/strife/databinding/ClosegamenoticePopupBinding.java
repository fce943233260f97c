/*
 * Wraps the close-game notice pop-up, exposing its root ConstraintLayout and the notice text view.
 * inflate builds the layout without attaching it, adds it to a parent only when asked, and passes
 * the root to bind. bind casts the root and looks up the single required child.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class ClosegamenoticePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout closegamenoticePopup;

  @NonNull
  public final TextView noticeTextView;

  private ClosegamenoticePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout closegamenoticePopup, @NonNull TextView noticeTextView) {
    this.rootView = rootView;
    this.closegamenoticePopup = closegamenoticePopup;
    this.noticeTextView = noticeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosegamenoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosegamenoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.closegamenotice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosegamenoticePopupBinding bind(@NonNull View rootView) {
    // The cast runs before the text view lookup, so a wrong root type fails with
    // ClassCastException before any missing-ID check.
    ConstraintLayout closegamenoticePopup = (ConstraintLayout) rootView;

    int id = R.id.notice_textView;
    TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
    if (noticeTextView == null) {
      // With only one required child, no labeled block is needed. The message gives the full
      // resource name of notice_textView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ClosegamenoticePopupBinding((ConstraintLayout) rootView, closegamenoticePopup,
        noticeTextView);
  }
}
