/*
 * Wraps the fragment_general_info layout, exposing its ConstraintLayout root and two TextView
 * children as final fields. inflate builds the view and passes it to bind, which finds both
 * children by ID before calling the private constructor. A missing child stops binding with a
 * NullPointerException naming its ID.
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

public final class FragmentGeneralInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout GeneralInfoTabLayout;

  /**
   * Set only through bind, which throws before construction if this child is absent, so the field
   * is never null.
   */
  @NonNull
  public final TextView genInfoColOne;

  @NonNull
  public final TextView genInfoColTwo;

  private FragmentGeneralInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout GeneralInfoTabLayout, @NonNull TextView genInfoColOne,
      @NonNull TextView genInfoColTwo) {
    this.rootView = rootView;
    this.GeneralInfoTabLayout = GeneralInfoTabLayout;
    this.genInfoColOne = genInfoColOne;
    this.genInfoColTwo = genInfoColTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The view is attached by addView below so that root stays
    // the inflated layout, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Casts the root itself, before any lookup; the same object is later passed again as
      // rootView.
      ConstraintLayout GeneralInfoTabLayout = (ConstraintLayout) rootView;

      id = R.id.genInfoColOne;
      TextView genInfoColOne = ViewBindings.findChildViewById(rootView, id);
      if (genInfoColOne == null) {
        break missingId;
      }

      // If genInfoColOne was found but this child is not, id holds R.id.genInfoColTwo at the break
      // and the message names it.
      id = R.id.genInfoColTwo;
      TextView genInfoColTwo = ViewBindings.findChildViewById(rootView, id);
      if (genInfoColTwo == null) {
        break missingId;
      }

      return new FragmentGeneralInfoBinding((ConstraintLayout) rootView, GeneralInfoTabLayout,
          genInfoColOne, genInfoColTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
