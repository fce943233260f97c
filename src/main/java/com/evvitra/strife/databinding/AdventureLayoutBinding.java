/*
 * Wraps the views of the adventure_layout resource in one object that holds a typed, non-null
 * field for each child view, so callers can reach them without repeated ID lookups. An instance
 * comes either from one of the two inflate methods or from passing an already-inflated root to
 * bind. Both paths end in bind, which finds each child by ID and hands them all to the private
 * constructor. The root must be a ConstraintLayout and every listed child must be present, or bind
 * throws before any instance exists. Once built, the fields are final and never change.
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

/**
 * Holds the views found under one inflated adventure_layout root; an instance exists only after
 * every lookup in bind has succeeded.
 */
public final class AdventureLayoutBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind casts the same root view for both this field and
   * adventureLayout, so the two refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advBonuses;

  /**
   * Not looked up by ID like the other fields: bind fills it with the root view itself, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout adventureLayout;

  @NonNull
  public final TextView adventureTitle;

  @NonNull
  public final ImageView adventureWorld;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView bonusesFiller;

  @NonNull
  public final TextView defenseBonuses;

  @NonNull
  public final TextView meleeBonuses;

  @NonNull
  public final TextView rangeBonuses;

  /**
   * Twenty ImageView fields follow, zone1 to zone10 each with a matching b field, and each is
   * bound to the child with the same ID name.
   */
  @NonNull
  public final ImageView zone1;

  @NonNull
  public final ImageView zone10;

  @NonNull
  public final ImageView zone10b;

  @NonNull
  public final ImageView zone1b;

  @NonNull
  public final ImageView zone2;

  @NonNull
  public final ImageView zone2b;

  @NonNull
  public final ImageView zone3;

  @NonNull
  public final ImageView zone3b;

  @NonNull
  public final ImageView zone4;

  @NonNull
  public final ImageView zone4b;

  @NonNull
  public final ImageView zone5;

  @NonNull
  public final ImageView zone5b;

  @NonNull
  public final ImageView zone6;

  @NonNull
  public final ImageView zone6b;

  @NonNull
  public final ImageView zone7;

  @NonNull
  public final ImageView zone7b;

  @NonNull
  public final ImageView zone8;

  @NonNull
  public final ImageView zone8b;

  @NonNull
  public final ImageView zone9;

  @NonNull
  public final ImageView zone9b;

  /**
   * Private so that bind, after checking every lookup, is the only caller; that check is what
   * makes the NonNull annotations hold.
   */
  private AdventureLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advBonuses,
      @NonNull ConstraintLayout adventureLayout, @NonNull TextView adventureTitle,
      @NonNull ImageView adventureWorld, @NonNull ImageView backArrow,
      @NonNull TextView bonusesFiller, @NonNull TextView defenseBonuses,
      @NonNull TextView meleeBonuses, @NonNull TextView rangeBonuses, @NonNull ImageView zone1,
      @NonNull ImageView zone10, @NonNull ImageView zone10b, @NonNull ImageView zone1b,
      @NonNull ImageView zone2, @NonNull ImageView zone2b, @NonNull ImageView zone3,
      @NonNull ImageView zone3b, @NonNull ImageView zone4, @NonNull ImageView zone4b,
      @NonNull ImageView zone5, @NonNull ImageView zone5b, @NonNull ImageView zone6,
      @NonNull ImageView zone6b, @NonNull ImageView zone7, @NonNull ImageView zone7b,
      @NonNull ImageView zone8, @NonNull ImageView zone8b, @NonNull ImageView zone9,
      @NonNull ImageView zone9b) {
    // Plain one-to-one assignments with no checks of their own, because bind has already rejected
    // nulls.
    this.rootView = rootView;
    this.advBonuses = advBonuses;
    this.adventureLayout = adventureLayout;
    this.adventureTitle = adventureTitle;
    this.adventureWorld = adventureWorld;
    this.backArrow = backArrow;
    this.bonusesFiller = bonusesFiller;
    this.defenseBonuses = defenseBonuses;
    this.meleeBonuses = meleeBonuses;
    this.rangeBonuses = rangeBonuses;
    this.zone1 = zone1;
    this.zone10 = zone10;
    this.zone10b = zone10b;
    this.zone1b = zone1b;
    this.zone2 = zone2;
    this.zone2b = zone2b;
    this.zone3 = zone3;
    this.zone3b = zone3b;
    this.zone4 = zone4;
    this.zone4b = zone4b;
    this.zone5 = zone5;
    this.zone5b = zone5b;
    this.zone6 = zone6;
    this.zone6b = zone6b;
    this.zone7 = zone7;
    this.zone7b = zone7b;
    this.zone8 = zone8;
    this.zone8b = zone8b;
    this.zone9 = zone9;
    this.zone9b = zone9b;
  }

  /**
   * Returns the outermost view of the layout, which is the view a caller attaches or displays; the
   * child fields all sit beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-derived layout params and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static AdventureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AdventureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated root rather than the parent;
    // a non-null parent is still used to build the root's layout params, and attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.adventure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root, not the parent, is what lets bind cast it to ConstraintLayout and
    // search beneath it.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, and throws ClassCastException if
   * the root is not a ConstraintLayout but advBonuses is found.
   */
  @NonNull
  public static AdventureLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break lands after this block with id still set to the ID that failed; the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.advBonuses;
      TextView advBonuses = ViewBindings.findChildViewById(rootView, id);
      if (advBonuses == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that lacks advBonuses fails with the
      // missing-ID error rather than a cast error.
      ConstraintLayout adventureLayout = (ConstraintLayout) rootView;

      id = R.id.adventure_title;
      TextView adventureTitle = ViewBindings.findChildViewById(rootView, id);
      if (adventureTitle == null) {
        break missingId;
      }

      id = R.id.adventure_world;
      ImageView adventureWorld = ViewBindings.findChildViewById(rootView, id);
      if (adventureWorld == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bonusesFiller;
      TextView bonusesFiller = ViewBindings.findChildViewById(rootView, id);
      if (bonusesFiller == null) {
        break missingId;
      }

      id = R.id.defenseBonuses;
      TextView defenseBonuses = ViewBindings.findChildViewById(rootView, id);
      if (defenseBonuses == null) {
        break missingId;
      }

      id = R.id.meleeBonuses;
      TextView meleeBonuses = ViewBindings.findChildViewById(rootView, id);
      if (meleeBonuses == null) {
        break missingId;
      }

      id = R.id.rangeBonuses;
      TextView rangeBonuses = ViewBindings.findChildViewById(rootView, id);
      if (rangeBonuses == null) {
        break missingId;
      }

      // The zones are checked in the order zone1, zone10, zone10b, zone1b, zone2 and so on, and
      // that order decides which ID is reported; if zone2 and zone10 are both missing, zone10 is
      // named because it is checked first.
      id = R.id.zone1;
      ImageView zone1 = ViewBindings.findChildViewById(rootView, id);
      if (zone1 == null) {
        break missingId;
      }

      id = R.id.zone10;
      ImageView zone10 = ViewBindings.findChildViewById(rootView, id);
      if (zone10 == null) {
        break missingId;
      }

      id = R.id.zone10b;
      ImageView zone10b = ViewBindings.findChildViewById(rootView, id);
      if (zone10b == null) {
        break missingId;
      }

      id = R.id.zone1b;
      ImageView zone1b = ViewBindings.findChildViewById(rootView, id);
      if (zone1b == null) {
        break missingId;
      }

      id = R.id.zone2;
      ImageView zone2 = ViewBindings.findChildViewById(rootView, id);
      if (zone2 == null) {
        break missingId;
      }

      id = R.id.zone2b;
      ImageView zone2b = ViewBindings.findChildViewById(rootView, id);
      if (zone2b == null) {
        break missingId;
      }

      id = R.id.zone3;
      ImageView zone3 = ViewBindings.findChildViewById(rootView, id);
      if (zone3 == null) {
        break missingId;
      }

      id = R.id.zone3b;
      ImageView zone3b = ViewBindings.findChildViewById(rootView, id);
      if (zone3b == null) {
        break missingId;
      }

      id = R.id.zone4;
      ImageView zone4 = ViewBindings.findChildViewById(rootView, id);
      if (zone4 == null) {
        break missingId;
      }

      id = R.id.zone4b;
      ImageView zone4b = ViewBindings.findChildViewById(rootView, id);
      if (zone4b == null) {
        break missingId;
      }

      id = R.id.zone5;
      ImageView zone5 = ViewBindings.findChildViewById(rootView, id);
      if (zone5 == null) {
        break missingId;
      }

      id = R.id.zone5b;
      ImageView zone5b = ViewBindings.findChildViewById(rootView, id);
      if (zone5b == null) {
        break missingId;
      }

      id = R.id.zone6;
      ImageView zone6 = ViewBindings.findChildViewById(rootView, id);
      if (zone6 == null) {
        break missingId;
      }

      id = R.id.zone6b;
      ImageView zone6b = ViewBindings.findChildViewById(rootView, id);
      if (zone6b == null) {
        break missingId;
      }

      id = R.id.zone7;
      ImageView zone7 = ViewBindings.findChildViewById(rootView, id);
      if (zone7 == null) {
        break missingId;
      }

      id = R.id.zone7b;
      ImageView zone7b = ViewBindings.findChildViewById(rootView, id);
      if (zone7b == null) {
        break missingId;
      }

      id = R.id.zone8;
      ImageView zone8 = ViewBindings.findChildViewById(rootView, id);
      if (zone8 == null) {
        break missingId;
      }

      id = R.id.zone8b;
      ImageView zone8b = ViewBindings.findChildViewById(rootView, id);
      if (zone8b == null) {
        break missingId;
      }

      id = R.id.zone9;
      ImageView zone9 = ViewBindings.findChildViewById(rootView, id);
      if (zone9 == null) {
        break missingId;
      }

      // Last lookup; reaching past it means all 28 ID lookups have found a view.
      id = R.id.zone9b;
      ImageView zone9b = ViewBindings.findChildViewById(rootView, id);
      if (zone9b == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so getRoot and adventureLayout return
      // the same instance.
      return new AdventureLayoutBinding((ConstraintLayout) rootView, advBonuses, adventureLayout,
          adventureTitle, adventureWorld, backArrow, bonusesFiller, defenseBonuses, meleeBonuses,
          rangeBonuses, zone1, zone10, zone10b, zone1b, zone2, zone2b, zone3, zone3b, zone4, zone4b,
          zone5, zone5b, zone6, zone6b, zone7, zone7b, zone8, zone8b, zone9, zone9b);
    }
    // Turns the numeric ID into its resource name in the package:type/entry form so the message
    // names the view, for example an id entry such as zone3b.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
