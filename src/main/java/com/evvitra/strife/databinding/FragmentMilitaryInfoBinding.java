/*
 * Binds the fragment_military_info layout to typed fields. Both inflate overloads produce a view
 * tree and pass it to bind. bind finds 22 descendant views by ID, reuses the root itself for
 * MilitaryTabLayout, and passes all of them to the private constructor. bind throws on the first
 * absent view, so every field of a returned binding is non-null, and because the fields are final,
 * one instance always points at the same tree. The six etaTitleUnit and six marchUnit fields are
 * separate numbered views rather than an array, so code that treats them as a series has to
 * address each by name.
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

/**
 * The layout's root must be a ConstraintLayout; bind casts it twice and the constructor takes it
 * typed.
 */
public final class FragmentMilitaryInfoBinding implements ViewBinding {
  /**
   * Same object as MilitaryTabLayout, because bind assigns the root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ArmyReturnTitle;

  /**
   * Not looked up by ID: bind sets it to the root view, so it and getRoot refer to one object and
   * changes through either affect the same layout.
   */
  @NonNull
  public final ConstraintLayout MilitaryTabLayout;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView enemyRetalInformation;

  @NonNull
  public final TextView enemyRetalInformationText;

  @NonNull
  public final TextView etaInfo;

  @NonNull
  public final TextView etaTitleUnit1;

  @NonNull
  public final TextView etaTitleUnit2;

  @NonNull
  public final TextView etaTitleUnit3;

  @NonNull
  public final TextView etaTitleUnit4;

  @NonNull
  public final TextView etaTitleUnit5;

  @NonNull
  public final TextView etaTitleUnit6;

  @NonNull
  public final TextView marchInfo;

  @NonNull
  public final TextView marchUnit1;

  @NonNull
  public final TextView marchUnit2;

  @NonNull
  public final TextView marchUnit3;

  @NonNull
  public final TextView marchUnit4;

  @NonNull
  public final TextView marchUnit5;

  @NonNull
  public final TextView marchUnit6;

  @NonNull
  public final TextView retaliationRights;

  /**
   * Looked up like the text views; because findViewById searches the whole subtree, a view nested
   * inside this scroll view is still found from the root.
   */
  @NonNull
  public final ScrollView scrollViewMilitaryTab;

  @NonNull
  public final TextView timestampExpiry;

  @NonNull
  public final TextView timestampExpiryText;

  /**
   * Private, so instances come only from bind after every lookup has been checked; argument order
   * matches field order and must stay aligned with the call in bind.
   */
  private FragmentMilitaryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ArmyReturnTitle, @NonNull ConstraintLayout MilitaryTabLayout,
      @NonNull View divider4, @NonNull TextView enemyRetalInformation,
      @NonNull TextView enemyRetalInformationText, @NonNull TextView etaInfo,
      @NonNull TextView etaTitleUnit1, @NonNull TextView etaTitleUnit2,
      @NonNull TextView etaTitleUnit3, @NonNull TextView etaTitleUnit4,
      @NonNull TextView etaTitleUnit5, @NonNull TextView etaTitleUnit6, @NonNull TextView marchInfo,
      @NonNull TextView marchUnit1, @NonNull TextView marchUnit2, @NonNull TextView marchUnit3,
      @NonNull TextView marchUnit4, @NonNull TextView marchUnit5, @NonNull TextView marchUnit6,
      @NonNull TextView retaliationRights, @NonNull ScrollView scrollViewMilitaryTab,
      @NonNull TextView timestampExpiry, @NonNull TextView timestampExpiryText) {
    this.rootView = rootView;
    this.ArmyReturnTitle = ArmyReturnTitle;
    this.MilitaryTabLayout = MilitaryTabLayout;
    this.divider4 = divider4;
    this.enemyRetalInformation = enemyRetalInformation;
    this.enemyRetalInformationText = enemyRetalInformationText;
    this.etaInfo = etaInfo;
    this.etaTitleUnit1 = etaTitleUnit1;
    this.etaTitleUnit2 = etaTitleUnit2;
    this.etaTitleUnit3 = etaTitleUnit3;
    this.etaTitleUnit4 = etaTitleUnit4;
    this.etaTitleUnit5 = etaTitleUnit5;
    this.etaTitleUnit6 = etaTitleUnit6;
    this.marchInfo = marchInfo;
    this.marchUnit1 = marchUnit1;
    this.marchUnit2 = marchUnit2;
    this.marchUnit3 = marchUnit3;
    this.marchUnit4 = marchUnit4;
    this.marchUnit5 = marchUnit5;
    this.marchUnit6 = marchUnit6;
    this.retaliationRights = retaliationRights;
    this.scrollViewMilitaryTab = scrollViewMilitaryTab;
    this.timestampExpiry = timestampExpiry;
    this.timestampExpiryText = timestampExpiryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMilitaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMilitaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; passing parent
    // still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.fragment_military_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilitaryInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Assigning id before each lookup lets a break carry the failing ID out of the block; the
    // checks run top to bottom, so the earliest missing view in this order is the one reported.
    missingId: {
      id = R.id.ArmyReturnTitle;
      TextView ArmyReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ArmyReturnTitle == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById only
      // examines descendants and would never match the root's own ID; the cast throws
      // ClassCastException when the root is another type.
      ConstraintLayout MilitaryTabLayout = (ConstraintLayout) rootView;

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.enemyRetalInformation;
      TextView enemyRetalInformation = ViewBindings.findChildViewById(rootView, id);
      if (enemyRetalInformation == null) {
        break missingId;
      }

      // Layout IDs with underscores map to camel-case fields, so enemyRetalInformation_text fills
      // enemyRetalInformationText; the same holds for timestampExpiry_text and
      // timestampExpiryText.
      id = R.id.enemyRetalInformation_text;
      TextView enemyRetalInformationText = ViewBindings.findChildViewById(rootView, id);
      if (enemyRetalInformationText == null) {
        break missingId;
      }

      id = R.id.etaInfo;
      TextView etaInfo = ViewBindings.findChildViewById(rootView, id);
      if (etaInfo == null) {
        break missingId;
      }

      id = R.id.etaTitleUnit1;
      TextView etaTitleUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (etaTitleUnit1 == null) {
        break missingId;
      }

      id = R.id.etaTitleUnit2;
      TextView etaTitleUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (etaTitleUnit2 == null) {
        break missingId;
      }

      id = R.id.etaTitleUnit3;
      TextView etaTitleUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (etaTitleUnit3 == null) {
        break missingId;
      }

      id = R.id.etaTitleUnit4;
      TextView etaTitleUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (etaTitleUnit4 == null) {
        break missingId;
      }

      id = R.id.etaTitleUnit5;
      TextView etaTitleUnit5 = ViewBindings.findChildViewById(rootView, id);
      if (etaTitleUnit5 == null) {
        break missingId;
      }

      id = R.id.etaTitleUnit6;
      TextView etaTitleUnit6 = ViewBindings.findChildViewById(rootView, id);
      if (etaTitleUnit6 == null) {
        break missingId;
      }

      id = R.id.marchInfo;
      TextView marchInfo = ViewBindings.findChildViewById(rootView, id);
      if (marchInfo == null) {
        break missingId;
      }

      id = R.id.marchUnit1;
      TextView marchUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (marchUnit1 == null) {
        break missingId;
      }

      id = R.id.marchUnit2;
      TextView marchUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (marchUnit2 == null) {
        break missingId;
      }

      id = R.id.marchUnit3;
      TextView marchUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (marchUnit3 == null) {
        break missingId;
      }

      id = R.id.marchUnit4;
      TextView marchUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (marchUnit4 == null) {
        break missingId;
      }

      id = R.id.marchUnit5;
      TextView marchUnit5 = ViewBindings.findChildViewById(rootView, id);
      if (marchUnit5 == null) {
        break missingId;
      }

      id = R.id.marchUnit6;
      TextView marchUnit6 = ViewBindings.findChildViewById(rootView, id);
      if (marchUnit6 == null) {
        break missingId;
      }

      id = R.id.retaliationRights;
      TextView retaliationRights = ViewBindings.findChildViewById(rootView, id);
      if (retaliationRights == null) {
        break missingId;
      }

      id = R.id.scrollViewMilitaryTab;
      ScrollView scrollViewMilitaryTab = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMilitaryTab == null) {
        break missingId;
      }

      id = R.id.timestampExpiry;
      TextView timestampExpiry = ViewBindings.findChildViewById(rootView, id);
      if (timestampExpiry == null) {
        break missingId;
      }

      id = R.id.timestampExpiry_text;
      TextView timestampExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (timestampExpiryText == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned views; rootView is passed both as the root and,
      // through MilitaryTabLayout, as a field.
      return new FragmentMilitaryInfoBinding((ConstraintLayout) rootView, ArmyReturnTitle,
          MilitaryTabLayout, divider4, enemyRetalInformation, enemyRetalInformationText, etaInfo,
          etaTitleUnit1, etaTitleUnit2, etaTitleUnit3, etaTitleUnit4, etaTitleUnit5, etaTitleUnit6,
          marchInfo, marchUnit1, marchUnit2, marchUnit3, marchUnit4, marchUnit5, marchUnit6,
          retaliationRights, scrollViewMilitaryTab, timestampExpiry, timestampExpiryText);
    }
    // Only a break reaches here, so id is the last one assigned; throwing keeps callers from ever
    // seeing a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:type/entry" form, for example
    // com.evvitra.strife:id/etaInfo, so the message names the exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
