/*
 * Binds the views of the rogue camp layout to typed fields: a title, a list, three scrollable text
 * areas, stats labels and two images. inflate creates the layout root and passes it to bind, or a
 * caller can give bind an inflated root directly. bind looks up twelve ids in a fixed order, and
 * any missing id stops the process with an exception naming it. When all are found, the binding is
 * built with the root stored both as rootView and as rogueCamp. Ids such as back_arrow,
 * statsFiller and statsTitle also appear in the province boss binding, but each binding searches
 * only its own root.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class ActivityRogueCampBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot and identical to rogueCamp.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView confirmButton;

  /**
   * Each of the three text fields has a matching ScrollView field. bind looks them up separately,
   * so both members of each pair must exist in the layout.
   */
  @NonNull
  public final TextView historyCamp;

  @NonNull
  public final ScrollView historyCampScrollview;

  @NonNull
  public final TextView rewardsCamp;

  @NonNull
  public final ScrollView rewardsCampScrollview;

  /**
   * Not found by id. bind stores the root cast to ConstraintLayout here.
   */
  @NonNull
  public final ConstraintLayout rogueCamp;

  @NonNull
  public final TextView rogueCampTitle;

  @NonNull
  public final RecyclerView rogueCampsRecyclerView;

  @NonNull
  public final TextView statsCamp;

  @NonNull
  public final ScrollView statsCampScrollview;

  @NonNull
  public final TextView statsFiller;

  @NonNull
  public final TextView statsTitle;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has already
   * checked for null.
   */
  private ActivityRogueCampBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView confirmButton, @NonNull TextView historyCamp,
      @NonNull ScrollView historyCampScrollview, @NonNull TextView rewardsCamp,
      @NonNull ScrollView rewardsCampScrollview, @NonNull ConstraintLayout rogueCamp,
      @NonNull TextView rogueCampTitle, @NonNull RecyclerView rogueCampsRecyclerView,
      @NonNull TextView statsCamp, @NonNull ScrollView statsCampScrollview,
      @NonNull TextView statsFiller, @NonNull TextView statsTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.confirmButton = confirmButton;
    this.historyCamp = historyCamp;
    this.historyCampScrollview = historyCampScrollview;
    this.rewardsCamp = rewardsCamp;
    this.rewardsCampScrollview = rewardsCampScrollview;
    this.rogueCamp = rogueCamp;
    this.rogueCampTitle = rogueCampTitle;
    this.rogueCampsRecyclerView = rogueCampsRecyclerView;
    this.statsCamp = statsCamp;
    this.statsCampScrollview = statsCampScrollview;
    this.statsFiller = statsFiller;
    this.statsTitle = statsTitle;
  }

  /**
   * Returns the root held since construction, which is the top of the rogue camp layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRogueCampBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRogueCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind needs, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_rogue_camp, parent, false);
    // Attaches manually. parent must be non-null when attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any required id is missing from the inflated layout, so no partial binding is
    // returned.
    return bind(root);
  }

  /**
   * Works on any inflated root by searching its descendants for each id. The root must be a
   * ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityRogueCampBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id tracks the current lookup, so a break leaves it at the failing id. If history_camp were
      // missing, id would be R.id.history_camp, and the ids checked after it would never be tried.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.history_camp;
      TextView historyCamp = ViewBindings.findChildViewById(rootView, id);
      if (historyCamp == null) {
        break missingId;
      }

      id = R.id.history_camp_Scrollview;
      ScrollView historyCampScrollview = ViewBindings.findChildViewById(rootView, id);
      if (historyCampScrollview == null) {
        break missingId;
      }

      id = R.id.rewards_camp;
      TextView rewardsCamp = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCamp == null) {
        break missingId;
      }

      id = R.id.rewards_camp_Scrollview;
      ScrollView rewardsCampScrollview = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCampScrollview == null) {
        break missingId;
      }

      // The root cast sits among the lookups but performs no lookup, so it cannot trigger a break
      // and leaves id as it was.
      ConstraintLayout rogueCamp = (ConstraintLayout) rootView;

      id = R.id.rogueCamp_title;
      TextView rogueCampTitle = ViewBindings.findChildViewById(rootView, id);
      if (rogueCampTitle == null) {
        break missingId;
      }

      id = R.id.rogueCamps_recyclerView;
      RecyclerView rogueCampsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rogueCampsRecyclerView == null) {
        break missingId;
      }

      id = R.id.stats_camp;
      TextView statsCamp = ViewBindings.findChildViewById(rootView, id);
      if (statsCamp == null) {
        break missingId;
      }

      id = R.id.stats_camp_Scrollview;
      ScrollView statsCampScrollview = ViewBindings.findChildViewById(rootView, id);
      if (statsCampScrollview == null) {
        break missingId;
      }

      id = R.id.statsFiller;
      TextView statsFiller = ViewBindings.findChildViewById(rootView, id);
      if (statsFiller == null) {
        break missingId;
      }

      id = R.id.statsTitle;
      TextView statsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return views. The root is passed as both rootView and
      // rogueCamp.
      return new ActivityRogueCampBinding((ConstraintLayout) rootView, backArrow, confirmButton,
          historyCamp, historyCampScrollview, rewardsCamp, rewardsCampScrollview, rogueCamp,
          rogueCampTitle, rogueCampsRecyclerView, statsCamp, statsCampScrollview, statsFiller,
          statsTitle);
    }
    // Runs only after a break. getResourceName converts the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
