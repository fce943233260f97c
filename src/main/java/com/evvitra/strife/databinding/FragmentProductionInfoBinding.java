/*
 * Turns the production-info screen layout into one object holding typed references to its ten
 * named children plus the root, so callers stop doing their own view lookups. Either inflate
 * overload builds the view tree, then hands it to bind, which resolves each child in turn and runs
 * the private constructor only once every child is found. If a child is missing, bind throws a
 * NullPointerException that names the missing id, and no binding object is made. After
 * construction, every field is final and points into the same view tree returned by getRoot.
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

public final class FragmentProductionInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as ProdTabLayout, since bind casts the one root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so its id in the layout plays no
   * part in finding it.
   */
  @NonNull
  public final ConstraintLayout ProdTabLayout;

  @NonNull
  public final ScrollView ProdTabScrollView;

  @NonNull
  public final TextView background1Text;

  @NonNull
  public final TextView dailyTitle;

  @NonNull
  public final TextView hourlyTitle;

  /**
   * The res* and *Title text views are found only by their ids, so each one has to exist somewhere
   * under the root or bind fails.
   */
  @NonNull
  public final TextView resDaily;

  @NonNull
  public final TextView resHourly;

  @NonNull
  public final TextView resInfo;

  @NonNull
  public final TextView resUpkeep;

  @NonNull
  public final TextView resourceTitle;

  @NonNull
  public final TextView upkeepTitle;

  private FragmentProductionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ProdTabLayout, @NonNull ScrollView ProdTabScrollView,
      @NonNull TextView background1Text, @NonNull TextView dailyTitle,
      @NonNull TextView hourlyTitle, @NonNull TextView resDaily, @NonNull TextView resHourly,
      @NonNull TextView resInfo, @NonNull TextView resUpkeep, @NonNull TextView resourceTitle,
      @NonNull TextView upkeepTitle) {
    // Stores references only and checks nothing; the non-null promise on each field depends on
    // bind having checked every lookup first.
    this.rootView = rootView;
    this.ProdTabLayout = ProdTabLayout;
    this.ProdTabScrollView = ProdTabScrollView;
    this.background1Text = background1Text;
    this.dailyTitle = dailyTitle;
    this.hourlyTitle = hourlyTitle;
    this.resDaily = resDaily;
    this.resHourly = resHourly;
    this.resInfo = resInfo;
    this.resUpkeep = resUpkeep;
    this.resourceTitle = resourceTitle;
    this.upkeepTitle = upkeepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root's layout params
    // from parent without adding it yet; the attach is done by hand below so that bind always sees
    // the bare root.
    View root = inflater.inflate(R.layout.fragment_production_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent with true fails
      // here with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductionInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id still holds
    // the first missing view's id for the error below; for example, a missing resDaily leaves id
    // equal to R.id.resDaily.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even if every child is present.
      ConstraintLayout ProdTabLayout = (ConstraintLayout) rootView;

      id = R.id.ProdTabScrollView;
      ScrollView ProdTabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ProdTabScrollView == null) {
        break missingId;
      }

      id = R.id.background1Text;
      TextView background1Text = ViewBindings.findChildViewById(rootView, id);
      if (background1Text == null) {
        break missingId;
      }

      id = R.id.dailyTitle;
      TextView dailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyTitle == null) {
        break missingId;
      }

      id = R.id.hourlyTitle;
      TextView hourlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTitle == null) {
        break missingId;
      }

      id = R.id.resDaily;
      TextView resDaily = ViewBindings.findChildViewById(rootView, id);
      if (resDaily == null) {
        break missingId;
      }

      id = R.id.resHourly;
      TextView resHourly = ViewBindings.findChildViewById(rootView, id);
      if (resHourly == null) {
        break missingId;
      }

      id = R.id.resInfo;
      TextView resInfo = ViewBindings.findChildViewById(rootView, id);
      if (resInfo == null) {
        break missingId;
      }

      id = R.id.resUpkeep;
      TextView resUpkeep = ViewBindings.findChildViewById(rootView, id);
      if (resUpkeep == null) {
        break missingId;
      }

      id = R.id.resourceTitle;
      TextView resourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitle == null) {
        break missingId;
      }

      id = R.id.upkeepTitle;
      TextView upkeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (upkeepTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups have found their views.
      return new FragmentProductionInfoBinding((ConstraintLayout) rootView, ProdTabLayout,
          ProdTabScrollView, background1Text, dailyTitle, hourlyTitle, resDaily, resHourly, resInfo,
          resUpkeep, resourceTitle, upkeepTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message reads, for example, "Missing required view with ID: <package>:id/resDaily".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
