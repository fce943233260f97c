/*
 * Binds the views of the province boss vote layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or by calling bind directly on a root that is already inflated. bind
 * checks each required id in a fixed order and builds the object only when every one is found. If
 * any id is missing, it throws and names the first one that failed. After construction the fields
 * are final, so they point at the same views for as long as the binding lives.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class ActivityProvinceBossVoteBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot. It is the same object that provinceBossVote
   * holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ProgressBar bossVotesProgressBar;

  @NonNull
  public final TextView bossVotesTextview;

  @NonNull
  public final RecyclerView provinceBossRecyclerView;

  @NonNull
  public final TextView provinceBossTitle;

  /**
   * Not found by id. bind casts the root itself into this field, so it refers to the same
   * ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout provinceBossVote;

  @NonNull
  public final TextView rewardsBoss;

  @NonNull
  public final ScrollView rewardsBossScrollview;

  @NonNull
  public final TextView statsBoss;

  @NonNull
  public final ScrollView statsBossScrollview;

  @NonNull
  public final TextView statsFiller;

  @NonNull
  public final TextView statsTitle;

  @NonNull
  public final ImageView treasureBoss;

  @NonNull
  public final ImageView voteButton;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view it
   * passes here is non-null.
   */
  private ActivityProvinceBossVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ProgressBar bossVotesProgressBar,
      @NonNull TextView bossVotesTextview, @NonNull RecyclerView provinceBossRecyclerView,
      @NonNull TextView provinceBossTitle, @NonNull ConstraintLayout provinceBossVote,
      @NonNull TextView rewardsBoss, @NonNull ScrollView rewardsBossScrollview,
      @NonNull TextView statsBoss, @NonNull ScrollView statsBossScrollview,
      @NonNull TextView statsFiller, @NonNull TextView statsTitle, @NonNull ImageView treasureBoss,
      @NonNull ImageView voteButton) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bossVotesProgressBar = bossVotesProgressBar;
    this.bossVotesTextview = bossVotesTextview;
    this.provinceBossRecyclerView = provinceBossRecyclerView;
    this.provinceBossTitle = provinceBossTitle;
    this.provinceBossVote = provinceBossVote;
    this.rewardsBoss = rewardsBoss;
    this.rewardsBossScrollview = rewardsBossScrollview;
    this.statsBoss = statsBoss;
    this.statsBossScrollview = statsBossScrollview;
    this.statsFiller = statsFiller;
    this.statsTitle = statsTitle;
    this.treasureBoss = treasureBoss;
    this.voteButton = voteButton;
  }

  /**
   * Returns the root held since construction, which is the top view of the whole bound layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityProvinceBossVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvinceBossVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent still supplies layout params, but
    // LayoutInflater then returns the layout root instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_province_boss_vote, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id, so renaming or removing an id in the
    // layout makes this call fail.
    return bind(root);
  }

  /**
   * Works on any inflated root. Each id is searched for among rootView's descendants by
   * ViewBindings.findChildViewById. The root must be a ConstraintLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityProvinceBossVoteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // For example, if back_arrow is found but bossVotes_progressBar is not, id is left at
      // R.id.bossVotes_progressBar and the message names that resource.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bossVotes_progressBar;
      ProgressBar bossVotesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bossVotesProgressBar == null) {
        break missingId;
      }

      id = R.id.bossVotes_textview;
      TextView bossVotesTextview = ViewBindings.findChildViewById(rootView, id);
      if (bossVotesTextview == null) {
        break missingId;
      }

      id = R.id.provinceBoss_recyclerView;
      RecyclerView provinceBossRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (provinceBossRecyclerView == null) {
        break missingId;
      }

      id = R.id.provinceBoss_title;
      TextView provinceBossTitle = ViewBindings.findChildViewById(rootView, id);
      if (provinceBossTitle == null) {
        break missingId;
      }

      // The root needs no lookup, so this step sits between lookups and leaves id unchanged.
      ConstraintLayout provinceBossVote = (ConstraintLayout) rootView;

      id = R.id.rewards_boss;
      TextView rewardsBoss = ViewBindings.findChildViewById(rootView, id);
      if (rewardsBoss == null) {
        break missingId;
      }

      id = R.id.rewards_boss_Scrollview;
      ScrollView rewardsBossScrollview = ViewBindings.findChildViewById(rootView, id);
      if (rewardsBossScrollview == null) {
        break missingId;
      }

      id = R.id.stats_boss;
      TextView statsBoss = ViewBindings.findChildViewById(rootView, id);
      if (statsBoss == null) {
        break missingId;
      }

      id = R.id.stats_boss_Scrollview;
      ScrollView statsBossScrollview = ViewBindings.findChildViewById(rootView, id);
      if (statsBossScrollview == null) {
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

      id = R.id.treasure_boss;
      ImageView treasureBoss = ViewBindings.findChildViewById(rootView, id);
      if (treasureBoss == null) {
        break missingId;
      }

      id = R.id.vote_button;
      ImageView voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root is passed twice: once as rootView
      // and once as provinceBossVote.
      return new ActivityProvinceBossVoteBinding((ConstraintLayout) rootView, backArrow,
          bossVotesProgressBar, bossVotesTextview, provinceBossRecyclerView, provinceBossTitle,
          provinceBossVote, rewardsBoss, rewardsBossScrollview, statsBoss, statsBossScrollview,
          statsFiller, statsTitle, treasureBoss, voteButton);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in keeping with the NonNull return, so a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
