/*
 * Gives typed access to the views of the fragment_magic_tech layout: five numbered groups of a
 * queue-research button, a rank description and six technology text views, plus four dividers.
 * inflate creates the view tree and calls bind. bind casts the root to ConstraintLayout, fetches
 * the forty-four child views by id in a fixed order and passes them with the root to the private
 * constructor. The first lookup that returns null ends the search and makes bind throw a
 * NullPointerException naming that id, so any binding that is returned has every field filled.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Every field is final and set once by the private constructor, so a binding's views never change;
 * another view tree needs another call to bind and a new instance.
 */
public final class FragmentMagicTechBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as MagicTechnologyTabLayout, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is the root view itself after the cast in bind.
   */
  @NonNull
  public final ConstraintLayout MagicTechnologyTabLayout;

  /**
   * The digit in each field name matches the digit in its layout id, e.g. button3QueueResearch
   * comes from button3_queue_research. There is no array or index, so code that works on a group
   * by number must pick the fields by name.
   */
  @NonNull
  public final Button button1QueueResearch;

  @NonNull
  public final Button button2QueueResearch;

  @NonNull
  public final Button button3QueueResearch;

  @NonNull
  public final Button button4QueueResearch;

  @NonNull
  public final Button button5QueueResearch;

  @NonNull
  public final TextView description1Rank;

  @NonNull
  public final TextView description2Rank;

  @NonNull
  public final TextView description3Rank;

  @NonNull
  public final TextView description4Rank;

  @NonNull
  public final TextView description5Rank;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * Each of the five technology groups has six TextViews in the same suffix order: Cost,
   * CurrentRankTitle, Name, NameTitle, Rank, UpgradeCostTitle. The constructor parameters and the
   * lookups in bind keep this order group by group.
   */
  @NonNull
  public final TextView technology1Cost;

  @NonNull
  public final TextView technology1CurrentRankTitle;

  @NonNull
  public final TextView technology1Name;

  @NonNull
  public final TextView technology1NameTitle;

  @NonNull
  public final TextView technology1Rank;

  @NonNull
  public final TextView technology1UpgradeCostTitle;

  @NonNull
  public final TextView technology2Cost;

  @NonNull
  public final TextView technology2CurrentRankTitle;

  @NonNull
  public final TextView technology2Name;

  @NonNull
  public final TextView technology2NameTitle;

  @NonNull
  public final TextView technology2Rank;

  @NonNull
  public final TextView technology2UpgradeCostTitle;

  @NonNull
  public final TextView technology3Cost;

  @NonNull
  public final TextView technology3CurrentRankTitle;

  @NonNull
  public final TextView technology3Name;

  @NonNull
  public final TextView technology3NameTitle;

  @NonNull
  public final TextView technology3Rank;

  @NonNull
  public final TextView technology3UpgradeCostTitle;

  @NonNull
  public final TextView technology4Cost;

  @NonNull
  public final TextView technology4CurrentRankTitle;

  @NonNull
  public final TextView technology4Name;

  @NonNull
  public final TextView technology4NameTitle;

  @NonNull
  public final TextView technology4Rank;

  @NonNull
  public final TextView technology4UpgradeCostTitle;

  @NonNull
  public final TextView technology5Cost;

  @NonNull
  public final TextView technology5CurrentRankTitle;

  @NonNull
  public final TextView technology5Name;

  @NonNull
  public final TextView technology5NameTitle;

  @NonNull
  public final TextView technology5Rank;

  @NonNull
  public final TextView technology5UpgradeCostTitle;

  /**
   * Takes forty-five views after the root in one positional list. Because most share the type
   * TextView, swapping two arguments still compiles, so this order must match the argument order
   * at the return in bind.
   */
  private FragmentMagicTechBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout MagicTechnologyTabLayout, @NonNull Button button1QueueResearch,
      @NonNull Button button2QueueResearch, @NonNull Button button3QueueResearch,
      @NonNull Button button4QueueResearch, @NonNull Button button5QueueResearch,
      @NonNull TextView description1Rank, @NonNull TextView description2Rank,
      @NonNull TextView description3Rank, @NonNull TextView description4Rank,
      @NonNull TextView description5Rank, @NonNull View divider6, @NonNull View divider7,
      @NonNull View divider8, @NonNull View divider9, @NonNull TextView technology1Cost,
      @NonNull TextView technology1CurrentRankTitle, @NonNull TextView technology1Name,
      @NonNull TextView technology1NameTitle, @NonNull TextView technology1Rank,
      @NonNull TextView technology1UpgradeCostTitle, @NonNull TextView technology2Cost,
      @NonNull TextView technology2CurrentRankTitle, @NonNull TextView technology2Name,
      @NonNull TextView technology2NameTitle, @NonNull TextView technology2Rank,
      @NonNull TextView technology2UpgradeCostTitle, @NonNull TextView technology3Cost,
      @NonNull TextView technology3CurrentRankTitle, @NonNull TextView technology3Name,
      @NonNull TextView technology3NameTitle, @NonNull TextView technology3Rank,
      @NonNull TextView technology3UpgradeCostTitle, @NonNull TextView technology4Cost,
      @NonNull TextView technology4CurrentRankTitle, @NonNull TextView technology4Name,
      @NonNull TextView technology4NameTitle, @NonNull TextView technology4Rank,
      @NonNull TextView technology4UpgradeCostTitle, @NonNull TextView technology5Cost,
      @NonNull TextView technology5CurrentRankTitle, @NonNull TextView technology5Name,
      @NonNull TextView technology5NameTitle, @NonNull TextView technology5Rank,
      @NonNull TextView technology5UpgradeCostTitle) {
    // Plain assignments with no null checks; the non-null fields depend on bind, which is the only
    // caller.
    this.rootView = rootView;
    this.MagicTechnologyTabLayout = MagicTechnologyTabLayout;
    this.button1QueueResearch = button1QueueResearch;
    this.button2QueueResearch = button2QueueResearch;
    this.button3QueueResearch = button3QueueResearch;
    this.button4QueueResearch = button4QueueResearch;
    this.button5QueueResearch = button5QueueResearch;
    this.description1Rank = description1Rank;
    this.description2Rank = description2Rank;
    this.description3Rank = description3Rank;
    this.description4Rank = description4Rank;
    this.description5Rank = description5Rank;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.technology1Cost = technology1Cost;
    this.technology1CurrentRankTitle = technology1CurrentRankTitle;
    this.technology1Name = technology1Name;
    this.technology1NameTitle = technology1NameTitle;
    this.technology1Rank = technology1Rank;
    this.technology1UpgradeCostTitle = technology1UpgradeCostTitle;
    this.technology2Cost = technology2Cost;
    this.technology2CurrentRankTitle = technology2CurrentRankTitle;
    this.technology2Name = technology2Name;
    this.technology2NameTitle = technology2NameTitle;
    this.technology2Rank = technology2Rank;
    this.technology2UpgradeCostTitle = technology2UpgradeCostTitle;
    this.technology3Cost = technology3Cost;
    this.technology3CurrentRankTitle = technology3CurrentRankTitle;
    this.technology3Name = technology3Name;
    this.technology3NameTitle = technology3NameTitle;
    this.technology3Rank = technology3Rank;
    this.technology3UpgradeCostTitle = technology3UpgradeCostTitle;
    this.technology4Cost = technology4Cost;
    this.technology4CurrentRankTitle = technology4CurrentRankTitle;
    this.technology4Name = technology4Name;
    this.technology4NameTitle = technology4NameTitle;
    this.technology4Rank = technology4Rank;
    this.technology4UpgradeCostTitle = technology4UpgradeCostTitle;
    this.technology5Cost = technology5Cost;
    this.technology5CurrentRankTitle = technology5CurrentRankTitle;
    this.technology5Name = technology5Name;
    this.technology5NameTitle = technology5NameTitle;
    this.technology5Rank = technology5Rank;
    this.technology5UpgradeCostTitle = technology5UpgradeCostTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attach; the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static FragmentMagicTechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagicTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off still lets the inflater build layout params for the root from
    // the layout's attributes, while root stays the inflated view rather than parent.
    View root = inflater.inflate(R.layout.fragment_magic_tech, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // is called on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the root cast and all id lookups apply to
    // this layout's own tree.
    return bind(root);
  }

  @NonNull
  public static FragmentMagicTechBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // The labeled block gives one exit for every failed lookup; leaving by break skips the return
    // and falls through to the exception below.
    missingId: {
      // Throws ClassCastException rather than the missing-view error if the root is some other
      // class, for example when bind is handed a view from a different layout.
      ConstraintLayout MagicTechnologyTabLayout = (ConstraintLayout) rootView;

      // findChildViewById is generic, so each result is cast to the declared type at the
      // assignment; a view with this id but of a class other than Button throws ClassCastException
      // here instead of being reported as missing.
      id = R.id.button1_queue_research;
      Button button1QueueResearch = ViewBindings.findChildViewById(rootView, id);
      if (button1QueueResearch == null) {
        break missingId;
      }

      id = R.id.button2_queue_research;
      Button button2QueueResearch = ViewBindings.findChildViewById(rootView, id);
      if (button2QueueResearch == null) {
        break missingId;
      }

      id = R.id.button3_queue_research;
      Button button3QueueResearch = ViewBindings.findChildViewById(rootView, id);
      if (button3QueueResearch == null) {
        break missingId;
      }

      id = R.id.button4_queue_research;
      Button button4QueueResearch = ViewBindings.findChildViewById(rootView, id);
      if (button4QueueResearch == null) {
        break missingId;
      }

      id = R.id.button5_queue_research;
      Button button5QueueResearch = ViewBindings.findChildViewById(rootView, id);
      if (button5QueueResearch == null) {
        break missingId;
      }

      // Lookup order decides which id the error names: if description2_rank and technology4_cost
      // were both absent, the message would name description2_rank, since its lookup comes first
      // and breaks out.
      id = R.id.description1_rank;
      TextView description1Rank = ViewBindings.findChildViewById(rootView, id);
      if (description1Rank == null) {
        break missingId;
      }

      id = R.id.description2_rank;
      TextView description2Rank = ViewBindings.findChildViewById(rootView, id);
      if (description2Rank == null) {
        break missingId;
      }

      id = R.id.description3_rank;
      TextView description3Rank = ViewBindings.findChildViewById(rootView, id);
      if (description3Rank == null) {
        break missingId;
      }

      id = R.id.description4_rank;
      TextView description4Rank = ViewBindings.findChildViewById(rootView, id);
      if (description4Rank == null) {
        break missingId;
      }

      id = R.id.description5_rank;
      TextView description5Rank = ViewBindings.findChildViewById(rootView, id);
      if (description5Rank == null) {
        break missingId;
      }

      // The dividers are declared as plain View, so any view class under these ids passes; only a
      // missing id causes the break.
      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      // From here the thirty remaining lookups go group by group, six per technology number, in
      // the suffix order of the fields.
      id = R.id.technology1_cost;
      TextView technology1Cost = ViewBindings.findChildViewById(rootView, id);
      if (technology1Cost == null) {
        break missingId;
      }

      id = R.id.technology1_current_rank_title;
      TextView technology1CurrentRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology1CurrentRankTitle == null) {
        break missingId;
      }

      id = R.id.technology1_name;
      TextView technology1Name = ViewBindings.findChildViewById(rootView, id);
      if (technology1Name == null) {
        break missingId;
      }

      id = R.id.technology1_name_title;
      TextView technology1NameTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology1NameTitle == null) {
        break missingId;
      }

      id = R.id.technology1_rank;
      TextView technology1Rank = ViewBindings.findChildViewById(rootView, id);
      if (technology1Rank == null) {
        break missingId;
      }

      id = R.id.technology1_upgrade_cost_title;
      TextView technology1UpgradeCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology1UpgradeCostTitle == null) {
        break missingId;
      }

      // Second group, same six lookups with the technology2_ prefix; reaching this point means all
      // of group one was found.
      id = R.id.technology2_cost;
      TextView technology2Cost = ViewBindings.findChildViewById(rootView, id);
      if (technology2Cost == null) {
        break missingId;
      }

      id = R.id.technology2_current_rank_title;
      TextView technology2CurrentRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology2CurrentRankTitle == null) {
        break missingId;
      }

      id = R.id.technology2_name;
      TextView technology2Name = ViewBindings.findChildViewById(rootView, id);
      if (technology2Name == null) {
        break missingId;
      }

      id = R.id.technology2_name_title;
      TextView technology2NameTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology2NameTitle == null) {
        break missingId;
      }

      id = R.id.technology2_rank;
      TextView technology2Rank = ViewBindings.findChildViewById(rootView, id);
      if (technology2Rank == null) {
        break missingId;
      }

      id = R.id.technology2_upgrade_cost_title;
      TextView technology2UpgradeCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology2UpgradeCostTitle == null) {
        break missingId;
      }

      // Third group with the technology3_ prefix; a break here means groups one and two, the
      // buttons, descriptions and dividers were all present.
      id = R.id.technology3_cost;
      TextView technology3Cost = ViewBindings.findChildViewById(rootView, id);
      if (technology3Cost == null) {
        break missingId;
      }

      id = R.id.technology3_current_rank_title;
      TextView technology3CurrentRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology3CurrentRankTitle == null) {
        break missingId;
      }

      id = R.id.technology3_name;
      TextView technology3Name = ViewBindings.findChildViewById(rootView, id);
      if (technology3Name == null) {
        break missingId;
      }

      id = R.id.technology3_name_title;
      TextView technology3NameTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology3NameTitle == null) {
        break missingId;
      }

      id = R.id.technology3_rank;
      TextView technology3Rank = ViewBindings.findChildViewById(rootView, id);
      if (technology3Rank == null) {
        break missingId;
      }

      id = R.id.technology3_upgrade_cost_title;
      TextView technology3UpgradeCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology3UpgradeCostTitle == null) {
        break missingId;
      }

      // Fourth group with the technology4_ prefix, checked in the same six-step order.
      id = R.id.technology4_cost;
      TextView technology4Cost = ViewBindings.findChildViewById(rootView, id);
      if (technology4Cost == null) {
        break missingId;
      }

      id = R.id.technology4_current_rank_title;
      TextView technology4CurrentRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology4CurrentRankTitle == null) {
        break missingId;
      }

      id = R.id.technology4_name;
      TextView technology4Name = ViewBindings.findChildViewById(rootView, id);
      if (technology4Name == null) {
        break missingId;
      }

      id = R.id.technology4_name_title;
      TextView technology4NameTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology4NameTitle == null) {
        break missingId;
      }

      id = R.id.technology4_rank;
      TextView technology4Rank = ViewBindings.findChildViewById(rootView, id);
      if (technology4Rank == null) {
        break missingId;
      }

      id = R.id.technology4_upgrade_cost_title;
      TextView technology4UpgradeCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology4UpgradeCostTitle == null) {
        break missingId;
      }

      // Fifth and last group with the technology5_ prefix.
      id = R.id.technology5_cost;
      TextView technology5Cost = ViewBindings.findChildViewById(rootView, id);
      if (technology5Cost == null) {
        break missingId;
      }

      id = R.id.technology5_current_rank_title;
      TextView technology5CurrentRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology5CurrentRankTitle == null) {
        break missingId;
      }

      id = R.id.technology5_name;
      TextView technology5Name = ViewBindings.findChildViewById(rootView, id);
      if (technology5Name == null) {
        break missingId;
      }

      id = R.id.technology5_name_title;
      TextView technology5NameTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology5NameTitle == null) {
        break missingId;
      }

      id = R.id.technology5_rank;
      TextView technology5Rank = ViewBindings.findChildViewById(rootView, id);
      if (technology5Rank == null) {
        break missingId;
      }

      // Last required lookup; passing it means all forty-four child views exist with their
      // declared types.
      id = R.id.technology5_upgrade_cost_title;
      TextView technology5UpgradeCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (technology5UpgradeCostTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root appears twice, cast again for
      // rootView and as MagicTechnologyTabLayout, both the same object.
      return new FragmentMagicTechBinding((ConstraintLayout) rootView, MagicTechnologyTabLayout,
          button1QueueResearch, button2QueueResearch, button3QueueResearch, button4QueueResearch,
          button5QueueResearch, description1Rank, description2Rank, description3Rank,
          description4Rank, description5Rank, divider6, divider7, divider8, divider9, technology1Cost,
          technology1CurrentRankTitle, technology1Name, technology1NameTitle, technology1Rank,
          technology1UpgradeCostTitle, technology2Cost, technology2CurrentRankTitle, technology2Name,
          technology2NameTitle, technology2Rank, technology2UpgradeCostTitle, technology3Cost,
          technology3CurrentRankTitle, technology3Name, technology3NameTitle, technology3Rank,
          technology3UpgradeCostTitle, technology4Cost, technology4CurrentRankTitle, technology4Name,
          technology4NameTitle, technology4Rank, technology4UpgradeCostTitle, technology5Cost,
          technology5CurrentRankTitle, technology5Name, technology5NameTitle, technology5Rank,
          technology5UpgradeCostTitle);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "Missing required view with
    // ID: com.evvitra.strife:id/technology3_rank".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching by type must catch that class; only the
    // first missing id is named even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
