/*
 * Holds typed references to the views of the fragment_magic_info layout, so callers can reach its
 * text fields, progress bars, divider and scroll view without looking them up each time. inflate
 * builds the view tree and hands the root to bind. bind casts the root to ConstraintLayout, looks
 * up the twelve child views by id and passes them to the private constructor. If any lookup
 * returns null, bind stops at that view and throws with its resource name, so a returned binding
 * never holds a null field.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and set once there.
 */
public final class FragmentMagicInfoBinding implements ViewBinding {
  /**
   * Same object as MagicTabLayout, kept separately to back getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind sets it to the root view itself after the cast.
   */
  @NonNull
  public final ConstraintLayout MagicTabLayout;

  @NonNull
  public final TextView activeSpellsTitle;

  @NonNull
  public final TextView availableWizardsAmount;

  @NonNull
  public final TextView availableWizardsText;

  @NonNull
  public final TextView densefogInfo;

  @NonNull
  public final View magicInfoDivider;

  @NonNull
  public final TextView magicalbarrierInfo;

  @NonNull
  public final TextView restingWizardsAmount;

  @NonNull
  public final TextView restingWizardsText;

  @NonNull
  public final ScrollView scrollViewMagic;

  @NonNull
  public final TextView walloffireInfo;

  @NonNull
  public final ProgressBar wizardAvailableProgressBar;

  @NonNull
  public final ProgressBar wizardRestingProgressBar;

  /**
   * Stores the views exactly as bind found them with no checks, so the non-null guarantee rests on
   * bind, its only caller.
   */
  private FragmentMagicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout MagicTabLayout, @NonNull TextView activeSpellsTitle,
      @NonNull TextView availableWizardsAmount, @NonNull TextView availableWizardsText,
      @NonNull TextView densefogInfo, @NonNull View magicInfoDivider,
      @NonNull TextView magicalbarrierInfo, @NonNull TextView restingWizardsAmount,
      @NonNull TextView restingWizardsText, @NonNull ScrollView scrollViewMagic,
      @NonNull TextView walloffireInfo, @NonNull ProgressBar wizardAvailableProgressBar,
      @NonNull ProgressBar wizardRestingProgressBar) {
    this.rootView = rootView;
    this.MagicTabLayout = MagicTabLayout;
    this.activeSpellsTitle = activeSpellsTitle;
    this.availableWizardsAmount = availableWizardsAmount;
    this.availableWizardsText = availableWizardsText;
    this.densefogInfo = densefogInfo;
    this.magicInfoDivider = magicInfoDivider;
    this.magicalbarrierInfo = magicalbarrierInfo;
    this.restingWizardsAmount = restingWizardsAmount;
    this.restingWizardsText = restingWizardsText;
    this.scrollViewMagic = scrollViewMagic;
    this.walloffireInfo = walloffireInfo;
    this.wizardAvailableProgressBar = wizardAvailableProgressBar;
    this.wizardRestingProgressBar = wizardRestingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach on, the inflater would return parent instead of the inflated root, so attaching
    // is left to addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_magic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMagicInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block turns into the message.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given root is not a ConstraintLayout; no id
      // lookup is done for this field.
      ConstraintLayout MagicTabLayout = (ConstraintLayout) rootView;

      id = R.id.active_spells_title;
      // Lookups run in this fixed order, and the first null breaks out of the labeled block, so
      // later views are never searched and the error names only the first missing one.
      TextView activeSpellsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeSpellsTitle == null) {
        break missingId;
      }

      id = R.id.availableWizardsAmount;
      TextView availableWizardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (availableWizardsAmount == null) {
        break missingId;
      }

      id = R.id.availableWizardsText;
      TextView availableWizardsText = ViewBindings.findChildViewById(rootView, id);
      if (availableWizardsText == null) {
        break missingId;
      }

      id = R.id.densefog_info;
      TextView densefogInfo = ViewBindings.findChildViewById(rootView, id);
      if (densefogInfo == null) {
        break missingId;
      }

      id = R.id.magicInfoDivider;
      View magicInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (magicInfoDivider == null) {
        break missingId;
      }

      id = R.id.magicalbarrier_info;
      TextView magicalbarrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (magicalbarrierInfo == null) {
        break missingId;
      }

      id = R.id.restingWizardsAmount;
      TextView restingWizardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (restingWizardsAmount == null) {
        break missingId;
      }

      id = R.id.restingWizardsText;
      TextView restingWizardsText = ViewBindings.findChildViewById(rootView, id);
      if (restingWizardsText == null) {
        break missingId;
      }

      id = R.id.scrollViewMagic;
      ScrollView scrollViewMagic = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMagic == null) {
        break missingId;
      }

      id = R.id.walloffire_info;
      TextView walloffireInfo = ViewBindings.findChildViewById(rootView, id);
      if (walloffireInfo == null) {
        break missingId;
      }

      id = R.id.wizardAvailable_progressBar;
      ProgressBar wizardAvailableProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wizardAvailableProgressBar == null) {
        break missingId;
      }

      id = R.id.wizardResting_progressBar;
      ProgressBar wizardRestingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wizardRestingProgressBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root goes in twice, as rootView and as
      // MagicTabLayout.
      return new FragmentMagicInfoBinding((ConstraintLayout) rootView, MagicTabLayout,
          activeSpellsTitle, availableWizardsAmount, availableWizardsText, densefogInfo,
          magicInfoDivider, magicalbarrierInfo, restingWizardsAmount, restingWizardsText,
          scrollViewMagic, walloffireInfo, wizardAvailableProgressBar, wizardRestingProgressBar);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "Missing required view with
    // ID: com.evvitra.strife:id/densefog_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
