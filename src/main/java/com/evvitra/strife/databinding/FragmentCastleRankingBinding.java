/*
 * Binds the fragment_castle_ranking layout's four text views and its root to final fields. inflate
 * hands the inflated layout to bind, which looks up each child by id in order and then either
 * builds the binding or throws a NullPointerException naming the first missing id.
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

public final class FragmentCastleRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CastleKingdomLocation;

  @NonNull
  public final TextView CastleKingdomStrength;

  @NonNull
  public final TextView CastleRankingNumber;

  @NonNull
  public final TextView Castlecastleland;

  /**
   * Filled from the root itself rather than by lookup, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout CastlesRankingFragment;

  private FragmentCastleRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CastleKingdomLocation, @NonNull TextView CastleKingdomStrength,
      @NonNull TextView CastleRankingNumber, @NonNull TextView Castlecastleland,
      @NonNull ConstraintLayout CastlesRankingFragment) {
    this.rootView = rootView;
    this.CastleKingdomLocation = CastleKingdomLocation;
    this.CastleKingdomStrength = CastleKingdomStrength;
    this.CastleRankingNumber = CastleRankingNumber;
    this.Castlecastleland = Castlecastleland;
    this.CastlesRankingFragment = CastlesRankingFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastleRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastleRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind always gets the layout root rather than parent;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_castle_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastleRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order: with CastleRankingNumber and Castlecastleland both absent,
      // the break happens at CastleRankingNumber, and only that id is reported.
      id = R.id.CastleKingdomLocation;
      TextView CastleKingdomLocation = ViewBindings.findChildViewById(rootView, id);
      if (CastleKingdomLocation == null) {
        break missingId;
      }

      id = R.id.CastleKingdomStrength;
      TextView CastleKingdomStrength = ViewBindings.findChildViewById(rootView, id);
      if (CastleKingdomStrength == null) {
        break missingId;
      }

      id = R.id.CastleRankingNumber;
      TextView CastleRankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (CastleRankingNumber == null) {
        break missingId;
      }

      id = R.id.Castlecastleland;
      TextView Castlecastleland = ViewBindings.findChildViewById(rootView, id);
      if (Castlecastleland == null) {
        break missingId;
      }

      // The cast runs last, after all four lookups pass, so a root of the wrong type shows up as
      // ClassCastException only when every child was found.
      ConstraintLayout CastlesRankingFragment = (ConstraintLayout) rootView;

      return new FragmentCastleRankingBinding((ConstraintLayout) rootView, CastleKingdomLocation,
          CastleKingdomStrength, CastleRankingNumber, Castlecastleland, CastlesRankingFragment);
    }
    // For example, a missing Castlecastleland produces "Missing required view with ID:
    // com.evvitra.strife:id/Castlecastleland".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
