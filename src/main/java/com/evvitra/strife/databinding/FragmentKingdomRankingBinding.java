/*
 * Wraps the fragment_kingdom_ranking layout: the ConstraintLayout root, exposed both by getRoot
 * and as KingdomRankingFragment, plus four TextView children. inflate creates the view and passes
 * it to bind. bind finds each child by ID and throws a NullPointerException naming the first one
 * missing, so only a complete set reaches the private constructor.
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

public final class FragmentKingdomRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by the first lookup in bind; never null once the binding exists.
   */
  @NonNull
  public final TextView KingdomLocation;

  @NonNull
  public final ConstraintLayout KingdomRankingFragment;

  @NonNull
  public final TextView KingdomStrength;

  @NonNull
  public final TextView RankingNumber;

  @NonNull
  public final TextView castleland;

  private FragmentKingdomRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView KingdomLocation, @NonNull ConstraintLayout KingdomRankingFragment,
      @NonNull TextView KingdomStrength, @NonNull TextView RankingNumber,
      @NonNull TextView castleland) {
    this.rootView = rootView;
    this.KingdomLocation = KingdomLocation;
    this.KingdomRankingFragment = KingdomRankingFragment;
    this.KingdomStrength = KingdomStrength;
    this.RankingNumber = RankingNumber;
    this.castleland = castleland;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKingdomRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKingdomRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout itself. When attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_kingdom_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKingdomRankingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.KingdomLocation;
      TextView KingdomLocation = ViewBindings.findChildViewById(rootView, id);
      if (KingdomLocation == null) {
        break missingId;
      }

      // The root is cast after the KingdomLocation lookup, so a missing KingdomLocation is
      // reported before a wrong root type would throw ClassCastException.
      ConstraintLayout KingdomRankingFragment = (ConstraintLayout) rootView;

      id = R.id.KingdomStrength;
      TextView KingdomStrength = ViewBindings.findChildViewById(rootView, id);
      if (KingdomStrength == null) {
        break missingId;
      }

      id = R.id.RankingNumber;
      TextView RankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (RankingNumber == null) {
        break missingId;
      }

      // Last lookup: if the first three succeed and castleland is absent, id holds R.id.castleland
      // and the message names it.
      id = R.id.castleland;
      TextView castleland = ViewBindings.findChildViewById(rootView, id);
      if (castleland == null) {
        break missingId;
      }

      return new FragmentKingdomRankingBinding((ConstraintLayout) rootView, KingdomLocation,
          KingdomRankingFragment, KingdomStrength, RankingNumber, castleland);
    }
    // Runs only after a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
