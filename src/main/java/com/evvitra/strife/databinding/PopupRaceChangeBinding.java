/*
 * Gives typed access to the views of the popup_race_change layout: four TextViews and eleven
 * ImageViews under a ConstraintLayout root. The inflate overloads build the tree from
 * R.layout.popup_race_change and pass it to bind. bind resolves each child by id, casts the root,
 * and constructs the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class PopupRaceChangeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; popupRaceChange holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelRaceChange;

  @NonNull
  public final ImageView createBackButton;

  @NonNull
  public final ImageView createConfirmButton;

  @NonNull
  public final ImageView createInformationBorder;

  @NonNull
  public final TextView createInformationTitle;

  @NonNull
  public final ImageView dwarfPortrait;

  @NonNull
  public final ImageView elfPortrait;

  @NonNull
  public final TextView essenceCostRaceChange;

  @NonNull
  public final ImageView gnomePortrait;

  @NonNull
  public final ImageView humanPortrait;

  @NonNull
  public final ImageView orcPortrait;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout popupRaceChange;

  @NonNull
  public final ImageView strifeLogoText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final ImageView trollPortrait;

  @NonNull
  public final ImageView undeadPortrait;

  /**
   * Private, so instances come only from bind. Parameters are positional and many share the
   * ImageView type, so reordering them would compile but swap portraits or buttons.
   */
  private PopupRaceChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelRaceChange, @NonNull ImageView createBackButton,
      @NonNull ImageView createConfirmButton, @NonNull ImageView createInformationBorder,
      @NonNull TextView createInformationTitle, @NonNull ImageView dwarfPortrait,
      @NonNull ImageView elfPortrait, @NonNull TextView essenceCostRaceChange,
      @NonNull ImageView gnomePortrait, @NonNull ImageView humanPortrait,
      @NonNull ImageView orcPortrait, @NonNull ConstraintLayout popupRaceChange,
      @NonNull ImageView strifeLogoText, @NonNull TextView termsText,
      @NonNull ImageView trollPortrait, @NonNull ImageView undeadPortrait) {
    this.rootView = rootView;
    this.cancelRaceChange = cancelRaceChange;
    this.createBackButton = createBackButton;
    this.createConfirmButton = createConfirmButton;
    this.createInformationBorder = createInformationBorder;
    this.createInformationTitle = createInformationTitle;
    this.dwarfPortrait = dwarfPortrait;
    this.elfPortrait = elfPortrait;
    this.essenceCostRaceChange = essenceCostRaceChange;
    this.gnomePortrait = gnomePortrait;
    this.humanPortrait = humanPortrait;
    this.orcPortrait = orcPortrait;
    this.popupRaceChange = popupRaceChange;
    this.strifeLogoText = strifeLogoText;
    this.termsText = termsText;
    this.trollPortrait = trollPortrait;
    this.undeadPortrait = undeadPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRaceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRaceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded here, so inflate returns the layout root
    // itself, which is what bind expects to search beneath.
    View root = inflater.inflate(R.layout.popup_race_change, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRaceChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a complete set
    // reaches the return inside it.
    missingId: {
      // Lookups run in text order of the field names, so cancelRaceChange is checked first and
      // undeadPortrait last. With several views missing, the earliest in this order is the one
      // reported.
      id = R.id.cancelRaceChange;
      TextView cancelRaceChange = ViewBindings.findChildViewById(rootView, id);
      if (cancelRaceChange == null) {
        break missingId;
      }

      // Most ids here are snake_case while the fields are camel case, so error messages show names
      // like create_back_button rather than createBackButton.
      id = R.id.create_back_button;
      ImageView createBackButton = ViewBindings.findChildViewById(rootView, id);
      if (createBackButton == null) {
        break missingId;
      }

      id = R.id.create_confirm_button;
      ImageView createConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (createConfirmButton == null) {
        break missingId;
      }

      id = R.id.create_information_border;
      ImageView createInformationBorder = ViewBindings.findChildViewById(rootView, id);
      if (createInformationBorder == null) {
        break missingId;
      }

      id = R.id.create_information_title;
      TextView createInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (createInformationTitle == null) {
        break missingId;
      }

      id = R.id.dwarf_portrait;
      ImageView dwarfPortrait = ViewBindings.findChildViewById(rootView, id);
      if (dwarfPortrait == null) {
        break missingId;
      }

      id = R.id.elf_portrait;
      ImageView elfPortrait = ViewBindings.findChildViewById(rootView, id);
      if (elfPortrait == null) {
        break missingId;
      }

      id = R.id.essenceCostRaceChange;
      TextView essenceCostRaceChange = ViewBindings.findChildViewById(rootView, id);
      if (essenceCostRaceChange == null) {
        break missingId;
      }

      id = R.id.gnome_portrait;
      ImageView gnomePortrait = ViewBindings.findChildViewById(rootView, id);
      if (gnomePortrait == null) {
        break missingId;
      }

      id = R.id.human_portrait;
      ImageView humanPortrait = ViewBindings.findChildViewById(rootView, id);
      if (humanPortrait == null) {
        break missingId;
      }

      id = R.id.orc_portrait;
      ImageView orcPortrait = ViewBindings.findChildViewById(rootView, id);
      if (orcPortrait == null) {
        break missingId;
      }

      // Cast of the root, not a lookup. A root of another type throws ClassCastException here,
      // before the last four lookups run.
      ConstraintLayout popupRaceChange = (ConstraintLayout) rootView;

      id = R.id.strife_logo_text;
      ImageView strifeLogoText = ViewBindings.findChildViewById(rootView, id);
      if (strifeLogoText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.troll_portrait;
      ImageView trollPortrait = ViewBindings.findChildViewById(rootView, id);
      if (trollPortrait == null) {
        break missingId;
      }

      id = R.id.undead_portrait;
      ImageView undeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (undeadPortrait == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; rootView and popupRaceChange receive the
      // same object.
      return new PopupRaceChangeBinding((ConstraintLayout) rootView, cancelRaceChange,
          createBackButton, createConfirmButton, createInformationBorder, createInformationTitle,
          dwarfPortrait, elfPortrait, essenceCostRaceChange, gnomePortrait, humanPortrait,
          orcPortrait, popupRaceChange, strifeLogoText, termsText, trollPortrait, undeadPortrait);
    }
    // Turns the id of the failed lookup into its resource name. For example, a missing elf
    // portrait yields com.evvitra.strife:id/elf_portrait in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
