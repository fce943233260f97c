/*
 * Gives typed access to the views of the popup_building_percentages layout, all held by a
 * ConstraintLayout root. These are thirteen numbered EditText fields, thirteen numbered TextView
 * fields, a ScrollView, two ImageViews and two further TextViews. The inflate overloads create
 * that tree and pass it to bind. bind looks up each child by id in a fixed order, casts the root,
 * and only then calls the private constructor. The first id that cannot be found ends the lookup
 * and is reported by name in a NullPointerException, so a binding is never built with an absent
 * view.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class PopupBuildingPercentagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The EditText fields are declared in text order of their names, so b10Percent through
   * b13Percent come before b1Percent. bind and the constructor follow the same order.
   */
  @NonNull
  public final EditText b10Percent;

  @NonNull
  public final EditText b11Percent;

  @NonNull
  public final EditText b12Percent;

  @NonNull
  public final EditText b13Percent;

  @NonNull
  public final EditText b1Percent;

  @NonNull
  public final EditText b2Percent;

  @NonNull
  public final EditText b3Percent;

  @NonNull
  public final EditText b4Percent;

  @NonNull
  public final EditText b5Percent;

  @NonNull
  public final EditText b6Percent;

  @NonNull
  public final EditText b7Percent;

  @NonNull
  public final EditText b8Percent;

  @NonNull
  public final EditText b9Percent;

  /**
   * This class keeps no link between building1 and b1Percent, or any other same-numbered pair;
   * each one is an independent field filled by its own lookup.
   */
  @NonNull
  public final TextView building1;

  @NonNull
  public final TextView building10;

  @NonNull
  public final TextView building11;

  @NonNull
  public final TextView building12;

  @NonNull
  public final TextView building13;

  @NonNull
  public final TextView building2;

  @NonNull
  public final TextView building3;

  @NonNull
  public final TextView building4;

  @NonNull
  public final TextView building5;

  @NonNull
  public final TextView building6;

  @NonNull
  public final TextView building7;

  @NonNull
  public final TextView building8;

  @NonNull
  public final TextView building9;

  /**
   * Found by id like the other children. findChildViewById searches beneath the root, so bind does
   * not depend on whether the numbered views sit inside this ScrollView or beside it.
   */
  @NonNull
  public final ScrollView buildingPercentageScrollView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout buildingsLayout;

  @NonNull
  public final ImageView buttonPercentages;

  @NonNull
  public final ImageView clearPercentages;

  @NonNull
  public final TextView percentageText;

  /**
   * Its layout id is total_percent_text, unlike the camel-case ids of most other fields, so a
   * missing view is reported under that snake_case name.
   */
  @NonNull
  public final TextView totalPercentText;

  /**
   * Private, so bind is the only caller. The arguments are positional and many share a type, so
   * two swapped EditText or TextView arguments would still compile and fill the wrong fields.
   */
  private PopupBuildingPercentagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText b10Percent, @NonNull EditText b11Percent, @NonNull EditText b12Percent,
      @NonNull EditText b13Percent, @NonNull EditText b1Percent, @NonNull EditText b2Percent,
      @NonNull EditText b3Percent, @NonNull EditText b4Percent, @NonNull EditText b5Percent,
      @NonNull EditText b6Percent, @NonNull EditText b7Percent, @NonNull EditText b8Percent,
      @NonNull EditText b9Percent, @NonNull TextView building1, @NonNull TextView building10,
      @NonNull TextView building11, @NonNull TextView building12, @NonNull TextView building13,
      @NonNull TextView building2, @NonNull TextView building3, @NonNull TextView building4,
      @NonNull TextView building5, @NonNull TextView building6, @NonNull TextView building7,
      @NonNull TextView building8, @NonNull TextView building9,
      @NonNull ScrollView buildingPercentageScrollView, @NonNull ConstraintLayout buildingsLayout,
      @NonNull ImageView buttonPercentages, @NonNull ImageView clearPercentages,
      @NonNull TextView percentageText, @NonNull TextView totalPercentText) {
    this.rootView = rootView;
    this.b10Percent = b10Percent;
    this.b11Percent = b11Percent;
    this.b12Percent = b12Percent;
    this.b13Percent = b13Percent;
    this.b1Percent = b1Percent;
    this.b2Percent = b2Percent;
    this.b3Percent = b3Percent;
    this.b4Percent = b4Percent;
    this.b5Percent = b5Percent;
    this.b6Percent = b6Percent;
    this.b7Percent = b7Percent;
    this.b8Percent = b8Percent;
    this.b9Percent = b9Percent;
    this.building1 = building1;
    this.building10 = building10;
    this.building11 = building11;
    this.building12 = building12;
    this.building13 = building13;
    this.building2 = building2;
    this.building3 = building3;
    this.building4 = building4;
    this.building5 = building5;
    this.building6 = building6;
    this.building7 = building7;
    this.building8 = building8;
    this.building9 = building9;
    this.buildingPercentageScrollView = buildingPercentageScrollView;
    this.buildingsLayout = buildingsLayout;
    this.buttonPercentages = buttonPercentages;
    this.clearPercentages = clearPercentages;
    this.percentageText = percentageText;
    this.totalPercentText = totalPercentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout held in buildingsLayout.
    return rootView;
  }

  @NonNull
  public static PopupBuildingPercentagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBuildingPercentagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. This keeps bind working
    // on the layout's own root instead of the parent that inflate would return, while parent still
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.popup_building_percentages, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBuildingPercentagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks straight to the throw after it, and only a full
    // set of views reaches the return inside.
    missingId: {
      // Lookups run b10Percent to b13Percent before b1Percent. If both b1Percent and b10Percent
      // are missing, the error names b10Percent because its break comes first.
      id = R.id.b10Percent;
      EditText b10Percent = ViewBindings.findChildViewById(rootView, id);
      if (b10Percent == null) {
        break missingId;
      }

      id = R.id.b11Percent;
      EditText b11Percent = ViewBindings.findChildViewById(rootView, id);
      if (b11Percent == null) {
        break missingId;
      }

      id = R.id.b12Percent;
      EditText b12Percent = ViewBindings.findChildViewById(rootView, id);
      if (b12Percent == null) {
        break missingId;
      }

      id = R.id.b13Percent;
      EditText b13Percent = ViewBindings.findChildViewById(rootView, id);
      if (b13Percent == null) {
        break missingId;
      }

      id = R.id.b1Percent;
      EditText b1Percent = ViewBindings.findChildViewById(rootView, id);
      if (b1Percent == null) {
        break missingId;
      }

      id = R.id.b2Percent;
      EditText b2Percent = ViewBindings.findChildViewById(rootView, id);
      if (b2Percent == null) {
        break missingId;
      }

      id = R.id.b3Percent;
      EditText b3Percent = ViewBindings.findChildViewById(rootView, id);
      if (b3Percent == null) {
        break missingId;
      }

      id = R.id.b4Percent;
      EditText b4Percent = ViewBindings.findChildViewById(rootView, id);
      if (b4Percent == null) {
        break missingId;
      }

      id = R.id.b5Percent;
      EditText b5Percent = ViewBindings.findChildViewById(rootView, id);
      if (b5Percent == null) {
        break missingId;
      }

      id = R.id.b6Percent;
      EditText b6Percent = ViewBindings.findChildViewById(rootView, id);
      if (b6Percent == null) {
        break missingId;
      }

      id = R.id.b7Percent;
      EditText b7Percent = ViewBindings.findChildViewById(rootView, id);
      if (b7Percent == null) {
        break missingId;
      }

      id = R.id.b8Percent;
      EditText b8Percent = ViewBindings.findChildViewById(rootView, id);
      if (b8Percent == null) {
        break missingId;
      }

      id = R.id.b9Percent;
      EditText b9Percent = ViewBindings.findChildViewById(rootView, id);
      if (b9Percent == null) {
        break missingId;
      }

      // The TextView lookups follow the same text ordering, so building10 to building13 are
      // checked before building2.
      id = R.id.building1;
      TextView building1 = ViewBindings.findChildViewById(rootView, id);
      if (building1 == null) {
        break missingId;
      }

      id = R.id.building10;
      TextView building10 = ViewBindings.findChildViewById(rootView, id);
      if (building10 == null) {
        break missingId;
      }

      id = R.id.building11;
      TextView building11 = ViewBindings.findChildViewById(rootView, id);
      if (building11 == null) {
        break missingId;
      }

      id = R.id.building12;
      TextView building12 = ViewBindings.findChildViewById(rootView, id);
      if (building12 == null) {
        break missingId;
      }

      id = R.id.building13;
      TextView building13 = ViewBindings.findChildViewById(rootView, id);
      if (building13 == null) {
        break missingId;
      }

      id = R.id.building2;
      TextView building2 = ViewBindings.findChildViewById(rootView, id);
      if (building2 == null) {
        break missingId;
      }

      id = R.id.building3;
      TextView building3 = ViewBindings.findChildViewById(rootView, id);
      if (building3 == null) {
        break missingId;
      }

      id = R.id.building4;
      TextView building4 = ViewBindings.findChildViewById(rootView, id);
      if (building4 == null) {
        break missingId;
      }

      id = R.id.building5;
      TextView building5 = ViewBindings.findChildViewById(rootView, id);
      if (building5 == null) {
        break missingId;
      }

      id = R.id.building6;
      TextView building6 = ViewBindings.findChildViewById(rootView, id);
      if (building6 == null) {
        break missingId;
      }

      id = R.id.building7;
      TextView building7 = ViewBindings.findChildViewById(rootView, id);
      if (building7 == null) {
        break missingId;
      }

      id = R.id.building8;
      TextView building8 = ViewBindings.findChildViewById(rootView, id);
      if (building8 == null) {
        break missingId;
      }

      id = R.id.building9;
      TextView building9 = ViewBindings.findChildViewById(rootView, id);
      if (building9 == null) {
        break missingId;
      }

      id = R.id.buildingPercentageScrollView;
      ScrollView buildingPercentageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (buildingPercentageScrollView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the layout root is not a ConstraintLayout,
      // ClassCastException escapes here and the remaining four lookups are never reached.
      ConstraintLayout buildingsLayout = (ConstraintLayout) rootView;

      id = R.id.buttonPercentages;
      ImageView buttonPercentages = ViewBindings.findChildViewById(rootView, id);
      if (buttonPercentages == null) {
        break missingId;
      }

      id = R.id.clearPercentages;
      ImageView clearPercentages = ViewBindings.findChildViewById(rootView, id);
      if (clearPercentages == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.total_percent_text;
      TextView totalPercentText = ViewBindings.findChildViewById(rootView, id);
      if (totalPercentText == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. The root is cast again for the rootView
      // argument, giving the same object already passed as buildingsLayout.
      return new PopupBuildingPercentagesBinding((ConstraintLayout) rootView, b10Percent, b11Percent,
          b12Percent, b13Percent, b1Percent, b2Percent, b3Percent, b4Percent, b5Percent, b6Percent,
          b7Percent, b8Percent, b9Percent, building1, building10, building11, building12,
          building13, building2, building3, building4, building5, building6, building7, building8,
          building9, buildingPercentageScrollView, buildingsLayout, buttonPercentages,
          clearPercentages, percentageText, totalPercentText);
    }
    // id still holds the id of the failed lookup. For example, a missing total text view yields
    // com.evvitra.strife:id/total_percent_text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the absent id shows
    // directly in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
