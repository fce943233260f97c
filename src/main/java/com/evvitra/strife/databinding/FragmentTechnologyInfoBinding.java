/*
 * Holds typed references to the views of the fragment_technology_info layout so callers reach them
 * without their own id lookups. The inflate methods build the view tree and pass its root to bind,
 * and bind can also be called on a tree the caller already has. bind casts the root to
 * ConstraintLayout, finds each required child by id and hands them all to the private constructor.
 * An instance therefore exists only when every view was found.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class FragmentTechnologyInfoBinding implements ViewBinding {
  /**
   * Same object as TechTabLayout, because bind hands the one cast root to both parameters; getRoot
   * returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is the root view itself, so it cannot be reported missing, and it
   * shares identity with rootView.
   */
  @NonNull
  public final ConstraintLayout TechTabLayout;

  @NonNull
  public final TextView background1Text;

  @NonNull
  public final TextView background2Text;

  @NonNull
  public final TextView background3Text;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextView kdTech;

  @NonNull
  public final TextView kdTechTitle;

  @NonNull
  public final TextView magicTech;

  @NonNull
  public final TextView magicTechTitle;

  @NonNull
  public final TextView militaryTech;

  @NonNull
  public final TextView militaryTechTitle;

  @NonNull
  public final TextView prejudiceTech;

  @NonNull
  public final TextView prejudiceTechTitle;

  @NonNull
  public final TextView prodTech;

  @NonNull
  public final TextView prodTechTitle;

  @NonNull
  public final ScrollView scrollViewTech;

  /**
   * Called only from bind, and only after every lookup returned non-null, so no field of an
   * instance is ever null; references are stored as given.
   */
  private FragmentTechnologyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout TechTabLayout, @NonNull TextView background1Text,
      @NonNull TextView background2Text, @NonNull TextView background3Text, @NonNull View divider5,
      @NonNull View divider6, @NonNull TextView kdTech, @NonNull TextView kdTechTitle,
      @NonNull TextView magicTech, @NonNull TextView magicTechTitle, @NonNull TextView militaryTech,
      @NonNull TextView militaryTechTitle, @NonNull TextView prejudiceTech,
      @NonNull TextView prejudiceTechTitle, @NonNull TextView prodTech,
      @NonNull TextView prodTechTitle, @NonNull ScrollView scrollViewTech) {
    this.rootView = rootView;
    this.TechTabLayout = TechTabLayout;
    this.background1Text = background1Text;
    this.background2Text = background2Text;
    this.background3Text = background3Text;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.kdTech = kdTech;
    this.kdTechTitle = kdTechTitle;
    this.magicTech = magicTech;
    this.magicTechTitle = magicTechTitle;
    this.militaryTech = militaryTech;
    this.militaryTechTitle = militaryTechTitle;
    this.prejudiceTech = prejudiceTech;
    this.prejudiceTechTitle = prejudiceTechTitle;
    this.prodTech = prodTech;
    this.prodTechTitle = prodTechTitle;
    this.scrollViewTech = scrollViewTech;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from the interface's View to ConstraintLayout, which the cast in
    // bind guarantees.
    return rootView;
  }

  @NonNull
  public static FragmentTechnologyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is built detached, and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnologyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; a given parent only supplies layout params for the
    // root, so any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_technology_info, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so a
    // parent is required whenever the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout lacking a required id throws here even though the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTechnologyInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Lookups run in the written order and stop at the first miss, so only one id is reported; if
    // kd_tech and prod_tech were both absent, the error would name kd_tech.
    missingId: {
      // This is a cast, not a search: a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout TechTabLayout = (ConstraintLayout) rootView;

      id = R.id.background1Text;
      // findChildViewById searches below rootView and yields null when nothing has this id; a view
      // found with the id but of another class fails the implied cast with ClassCastException.
      TextView background1Text = ViewBindings.findChildViewById(rootView, id);
      if (background1Text == null) {
        break missingId;
      }

      id = R.id.background2Text;
      TextView background2Text = ViewBindings.findChildViewById(rootView, id);
      if (background2Text == null) {
        break missingId;
      }

      id = R.id.background3Text;
      TextView background3Text = ViewBindings.findChildViewById(rootView, id);
      if (background3Text == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.kd_tech;
      TextView kdTech = ViewBindings.findChildViewById(rootView, id);
      if (kdTech == null) {
        break missingId;
      }

      id = R.id.kd_tech_title;
      TextView kdTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (kdTechTitle == null) {
        break missingId;
      }

      id = R.id.magic_tech;
      TextView magicTech = ViewBindings.findChildViewById(rootView, id);
      if (magicTech == null) {
        break missingId;
      }

      id = R.id.magic_tech_title;
      TextView magicTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicTechTitle == null) {
        break missingId;
      }

      id = R.id.military_tech;
      TextView militaryTech = ViewBindings.findChildViewById(rootView, id);
      if (militaryTech == null) {
        break missingId;
      }

      id = R.id.military_tech_title;
      TextView militaryTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (militaryTechTitle == null) {
        break missingId;
      }

      id = R.id.prejudice_tech;
      TextView prejudiceTech = ViewBindings.findChildViewById(rootView, id);
      if (prejudiceTech == null) {
        break missingId;
      }

      id = R.id.prejudice_tech_title;
      TextView prejudiceTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (prejudiceTechTitle == null) {
        break missingId;
      }

      id = R.id.prod_tech;
      TextView prodTech = ViewBindings.findChildViewById(rootView, id);
      if (prodTech == null) {
        break missingId;
      }

      id = R.id.prod_tech_title;
      TextView prodTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (prodTechTitle == null) {
        break missingId;
      }

      id = R.id.scrollViewTech;
      ScrollView scrollViewTech = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTech == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same object as
      // TechTabLayout.
      return new FragmentTechnologyInfoBinding((ConstraintLayout) rootView, TechTabLayout,
          background1Text, background2Text, background3Text, divider5, divider6, kdTech,
          kdTechTitle, magicTech, magicTechTitle, militaryTech, militaryTechTitle, prejudiceTech,
          prejudiceTechTitle, prodTech, prodTechTitle, scrollViewTech);
    }
    // Reached only through a break; getResourceName turns the int id into a package:id/name string
    // so the message names the view, e.g. ending in id/kd_tech.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the fixed prefix plus that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
