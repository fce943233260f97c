/*
 * Wraps the inflated fragment_economic_summary layout, exposing its ConstraintLayout root and
 * thirteen TextView children as final fields so callers can set text without repeated lookups. A
 * caller either uses one of the inflate methods, which inflate the layout and pass the new view to
 * bind, or calls bind directly on a view inflated elsewhere. bind finds each required child by ID
 * and reaches the private constructor only after all of them are found. The first missing ID ends
 * binding with a NullPointerException that names it, and a built object never changes which views
 * it holds.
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

public final class FragmentEconomicSummaryBinding implements ViewBinding {
  /**
   * Backing value for getRoot. bind passes the same view here and as EconomicSummaryTabLayout, so
   * both fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout EconomicSummaryTabLayout;

  /**
   * Each TextView field is filled from a findChildViewById call in bind. It is non-null once the
   * object exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView foodCap;

  @NonNull
  public final TextView foodCapTitle;

  @NonNull
  public final TextView goldCap;

  @NonNull
  public final TextView goldCapTitle;

  @NonNull
  public final TextView ironCap;

  @NonNull
  public final TextView ironCapTitle;

  @NonNull
  public final TextView populationCap;

  @NonNull
  public final TextView populationCapTitle;

  @NonNull
  public final TextView resourceCapacityBreakdown;

  @NonNull
  public final TextView wizardCap;

  @NonNull
  public final TextView wizardCapTitle;

  @NonNull
  public final TextView woodCap;

  @NonNull
  public final TextView woodCapTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * arguments are stored unchanged.
   */
  private FragmentEconomicSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout EconomicSummaryTabLayout, @NonNull TextView foodCap,
      @NonNull TextView foodCapTitle, @NonNull TextView goldCap, @NonNull TextView goldCapTitle,
      @NonNull TextView ironCap, @NonNull TextView ironCapTitle, @NonNull TextView populationCap,
      @NonNull TextView populationCapTitle, @NonNull TextView resourceCapacityBreakdown,
      @NonNull TextView wizardCap, @NonNull TextView wizardCapTitle, @NonNull TextView woodCap,
      @NonNull TextView woodCapTitle) {
    this.rootView = rootView;
    this.EconomicSummaryTabLayout = EconomicSummaryTabLayout;
    this.foodCap = foodCap;
    this.foodCapTitle = foodCapTitle;
    this.goldCap = goldCap;
    this.goldCapTitle = goldCapTitle;
    this.ironCap = ironCap;
    this.ironCapTitle = ironCapTitle;
    this.populationCap = populationCap;
    this.populationCapTitle = populationCapTitle;
    this.resourceCapacityBreakdown = resourceCapacityBreakdown;
    this.wizardCap = wizardCap;
    this.wizardCapTitle = wizardCapTitle;
    this.woodCap = woodCap;
    this.woodCapTitle = woodCapTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach the result, so the caller must add getRoot to a
   * view tree itself.
   */
  @NonNull
  public static FragmentEconomicSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentEconomicSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters of the parent's type, but attaches
    // separately below. That way root is the inflated layout itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_economic_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout. For example, if every lookup through gold_cap
   * succeeds but gold_cap_title is missing, id holds R.id.gold_cap_title at the break, the message
   * names that resource, and later IDs are never searched.
   */
  @NonNull
  public static FragmentEconomicSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-ID error.
      ConstraintLayout EconomicSummaryTabLayout = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, whichever break fires, it still holds the ID
      // that was not found.
      id = R.id.food_cap;
      TextView foodCap = ViewBindings.findChildViewById(rootView, id);
      if (foodCap == null) {
        break missingId;
      }

      id = R.id.food_cap_title;
      TextView foodCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodCapTitle == null) {
        break missingId;
      }

      id = R.id.gold_cap;
      TextView goldCap = ViewBindings.findChildViewById(rootView, id);
      if (goldCap == null) {
        break missingId;
      }

      id = R.id.gold_cap_title;
      TextView goldCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (goldCapTitle == null) {
        break missingId;
      }

      id = R.id.iron_cap;
      TextView ironCap = ViewBindings.findChildViewById(rootView, id);
      if (ironCap == null) {
        break missingId;
      }

      id = R.id.iron_cap_title;
      TextView ironCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (ironCapTitle == null) {
        break missingId;
      }

      id = R.id.population_cap;
      TextView populationCap = ViewBindings.findChildViewById(rootView, id);
      if (populationCap == null) {
        break missingId;
      }

      id = R.id.population_cap_title;
      TextView populationCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (populationCapTitle == null) {
        break missingId;
      }

      id = R.id.resourceCapacity_breakdown;
      TextView resourceCapacityBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (resourceCapacityBreakdown == null) {
        break missingId;
      }

      id = R.id.wizard_cap;
      TextView wizardCap = ViewBindings.findChildViewById(rootView, id);
      if (wizardCap == null) {
        break missingId;
      }

      id = R.id.wizard_cap_title;
      TextView wizardCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardCapTitle == null) {
        break missingId;
      }

      id = R.id.wood_cap;
      TextView woodCap = ViewBindings.findChildViewById(rootView, id);
      if (woodCap == null) {
        break missingId;
      }

      id = R.id.wood_cap_title;
      TextView woodCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (woodCapTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as
      // EconomicSummaryTabLayout.
      return new FragmentEconomicSummaryBinding((ConstraintLayout) rootView,
          EconomicSummaryTabLayout, foodCap, foodCapTitle, goldCap, goldCapTitle, ironCap,
          ironCapTitle, populationCap, populationCapTitle, resourceCapacityBreakdown, wizardCap,
          wizardCapTitle, woodCap, woodCapTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
