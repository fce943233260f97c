/*
 * Holds the views of the strategy_popup layout. For each of four strategies (ambush, antiCav,
 * entrench, standard) it keeps a description TextView, a strategy ImageView and a grey ImageView,
 * plus the ConstraintLayout root. Callers get an instance through inflate, which loads the layout
 * and hands its root to bind, or by calling bind directly on an existing view. bind looks up the
 * twelve children by ID in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that carries that ID's resource name. A binding is built only when every
 * child is found.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class StrategyPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that strategyPopup holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ambushDescription;

  @NonNull
  public final ImageView ambushStrategy;

  /**
   * Each strategy has a grey icon as a separate view from its coloured one. The binding only
   * exposes both and sets neither one's visibility.
   */
  @NonNull
  public final ImageView ambushStrategyGrey;

  @NonNull
  public final TextView antiCavDescription;

  @NonNull
  public final ImageView antiCavStrategy;

  @NonNull
  public final ImageView antiCavStrategyGrey;

  @NonNull
  public final TextView entrenchDescription;

  @NonNull
  public final ImageView entrenchStrategy;

  @NonNull
  public final ImageView entrenchStrategyGrey;

  @NonNull
  public final TextView standardDescription;

  @NonNull
  public final ImageView standardStrategy;

  @NonNull
  public final ImageView standardStrategyGrey;

  /**
   * This field does not come from a child lookup. bind fills it with the root view itself, so it
   * and getRoot refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout strategyPopup;

  private StrategyPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ambushDescription, @NonNull ImageView ambushStrategy,
      @NonNull ImageView ambushStrategyGrey, @NonNull TextView antiCavDescription,
      @NonNull ImageView antiCavStrategy, @NonNull ImageView antiCavStrategyGrey,
      @NonNull TextView entrenchDescription, @NonNull ImageView entrenchStrategy,
      @NonNull ImageView entrenchStrategyGrey, @NonNull TextView standardDescription,
      @NonNull ImageView standardStrategy, @NonNull ImageView standardStrategyGrey,
      @NonNull ConstraintLayout strategyPopup) {
    this.rootView = rootView;
    this.ambushDescription = ambushDescription;
    this.ambushStrategy = ambushStrategy;
    this.ambushStrategyGrey = ambushStrategyGrey;
    this.antiCavDescription = antiCavDescription;
    this.antiCavStrategy = antiCavStrategy;
    this.antiCavStrategyGrey = antiCavStrategyGrey;
    this.entrenchDescription = entrenchDescription;
    this.entrenchStrategy = entrenchStrategy;
    this.entrenchStrategyGrey = entrenchStrategyGrey;
    this.standardDescription = standardDescription;
    this.standardStrategy = standardStrategy;
    this.standardStrategyGrey = standardStrategyGrey;
    this.strategyPopup = strategyPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the root unattached, and nothing is added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Inflating with false and then calling
    // addView keeps root as the layout's top view, which bind expects. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.strategy_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it still holds the ID that was not found.
    // Example: if ambush_description and ambush_strategy exist but ambush_strategy_grey does not,
    // the third check breaks out with id equal to R.id.ambush_strategy_grey, and the nine later
    // lookups never run.
    missingId: {
      id = R.id.ambush_description;
      TextView ambushDescription = ViewBindings.findChildViewById(rootView, id);
      if (ambushDescription == null) {
        break missingId;
      }

      id = R.id.ambush_strategy;
      ImageView ambushStrategy = ViewBindings.findChildViewById(rootView, id);
      if (ambushStrategy == null) {
        break missingId;
      }

      id = R.id.ambush_strategy_grey;
      ImageView ambushStrategyGrey = ViewBindings.findChildViewById(rootView, id);
      if (ambushStrategyGrey == null) {
        break missingId;
      }

      id = R.id.antiCav_description;
      TextView antiCavDescription = ViewBindings.findChildViewById(rootView, id);
      if (antiCavDescription == null) {
        break missingId;
      }

      id = R.id.antiCav_strategy;
      ImageView antiCavStrategy = ViewBindings.findChildViewById(rootView, id);
      if (antiCavStrategy == null) {
        break missingId;
      }

      id = R.id.antiCav_strategy_grey;
      ImageView antiCavStrategyGrey = ViewBindings.findChildViewById(rootView, id);
      if (antiCavStrategyGrey == null) {
        break missingId;
      }

      id = R.id.entrench_description;
      TextView entrenchDescription = ViewBindings.findChildViewById(rootView, id);
      if (entrenchDescription == null) {
        break missingId;
      }

      id = R.id.entrench_strategy;
      ImageView entrenchStrategy = ViewBindings.findChildViewById(rootView, id);
      if (entrenchStrategy == null) {
        break missingId;
      }

      id = R.id.entrench_strategy_grey;
      ImageView entrenchStrategyGrey = ViewBindings.findChildViewById(rootView, id);
      if (entrenchStrategyGrey == null) {
        break missingId;
      }

      id = R.id.standard_description;
      TextView standardDescription = ViewBindings.findChildViewById(rootView, id);
      if (standardDescription == null) {
        break missingId;
      }

      id = R.id.standard_strategy;
      ImageView standardStrategy = ViewBindings.findChildViewById(rootView, id);
      if (standardStrategy == null) {
        break missingId;
      }

      id = R.id.standard_strategy_grey;
      ImageView standardStrategyGrey = ViewBindings.findChildViewById(rootView, id);
      if (standardStrategyGrey == null) {
        break missingId;
      }

      // The cast comes after all child lookups, so a missing child is reported first. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout strategyPopup = (ConstraintLayout) rootView;

      return new StrategyPopupBinding((ConstraintLayout) rootView, ambushDescription,
          ambushStrategy, ambushStrategyGrey, antiCavDescription, antiCavStrategy,
          antiCavStrategyGrey, entrenchDescription, entrenchStrategy, entrenchStrategyGrey,
          standardDescription, standardStrategy, standardStrategyGrey, strategyPopup);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
