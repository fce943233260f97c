/*
 * Binds a row-like layout that shows a province's ranking number, location, strength and a kingdom
 * count, all in one ConstraintLayout. Inflate builds the tree and bind finds the four text views
 * by id, then constructs the object only when all of them are present; otherwise bind throws a
 * NullPointerException naming the first missing id. The root itself fills both rootView and the
 * ProvinceRankingFragment field.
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

public final class FragmentProvinceRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ProvinceLocation;

  @NonNull
  public final ConstraintLayout ProvinceRankingFragment;

  @NonNull
  public final TextView ProvinceRankingNumber;

  @NonNull
  public final TextView ProvinceStrength;

  @NonNull
  public final TextView numKingdoms;

  /**
   * The order of the parameters follows the field order, not the order in which bind looks the
   * views up.
   */
  private FragmentProvinceRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ProvinceLocation, @NonNull ConstraintLayout ProvinceRankingFragment,
      @NonNull TextView ProvinceRankingNumber, @NonNull TextView ProvinceStrength,
      @NonNull TextView numKingdoms) {
    this.rootView = rootView;
    this.ProvinceLocation = ProvinceLocation;
    this.ProvinceRankingFragment = ProvinceRankingFragment;
    this.ProvinceRankingNumber = ProvinceRankingNumber;
    this.ProvinceStrength = ProvinceStrength;
    this.numKingdoms = numKingdoms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvinceRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvinceRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the root gets layout params from parent without being added; addView
    // below adds it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_province_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvinceRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ProvinceLocation is looked up before the root is cast, so a missing ProvinceLocation is
      // reported as a NullPointerException even when the root is also the wrong type.
      id = R.id.ProvinceLocation;
      TextView ProvinceLocation = ViewBindings.findChildViewById(rootView, id);
      if (ProvinceLocation == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException here only once ProvinceLocation has been found.
      ConstraintLayout ProvinceRankingFragment = (ConstraintLayout) rootView;

      id = R.id.ProvinceRankingNumber;
      TextView ProvinceRankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (ProvinceRankingNumber == null) {
        break missingId;
      }

      id = R.id.ProvinceStrength;
      TextView ProvinceStrength = ViewBindings.findChildViewById(rootView, id);
      if (ProvinceStrength == null) {
        break missingId;
      }

      id = R.id.numKingdoms;
      TextView numKingdoms = ViewBindings.findChildViewById(rootView, id);
      if (numKingdoms == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object as ProvinceRankingFragment.
      return new FragmentProvinceRankingBinding((ConstraintLayout) rootView, ProvinceLocation,
          ProvinceRankingFragment, ProvinceRankingNumber, ProvinceStrength, numKingdoms);
    }
    // id still holds the lookup that failed; for example, a missing numKingdoms yields "Missing
    // required view with ID: <package>:id/numKingdoms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
