/*
 * Gives typed, non-null access to the views of the create_account_race layout. Both inflate
 * overloads build the view tree and pass it to bind. bind casts the root to ConstraintLayout,
 * looks up twelve child views by id in a fixed order, and hands them to the private constructor,
 * so bind is the only way to get an instance. The first id that cannot be found stops the lookups
 * and is reported by resource name in a NullPointerException.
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

public final class CreateAccountRaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's root itself, cast in bind, so this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout createAccountRace;

  @NonNull
  public final ImageView createInformationBorder;

  @NonNull
  public final TextView createInformationTitle;

  @NonNull
  public final ImageView createNextButton;

  @NonNull
  public final ImageView dwarfPortrait;

  @NonNull
  public final ImageView elfPortrait;

  @NonNull
  public final ImageView gnomePortrait;

  @NonNull
  public final ImageView humanPortrait;

  @NonNull
  public final ImageView orcPortrait;

  @NonNull
  public final ImageView strifeLogoText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final ImageView trollPortrait;

  @NonNull
  public final ImageView undeadPortrait;

  /**
   * Called only from bind once every lookup has found a view, so no argument is null. All fields
   * are final and never reassigned.
   */
  private CreateAccountRaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout createAccountRace, @NonNull ImageView createInformationBorder,
      @NonNull TextView createInformationTitle, @NonNull ImageView createNextButton,
      @NonNull ImageView dwarfPortrait, @NonNull ImageView elfPortrait,
      @NonNull ImageView gnomePortrait, @NonNull ImageView humanPortrait,
      @NonNull ImageView orcPortrait, @NonNull ImageView strifeLogoText,
      @NonNull TextView termsText, @NonNull ImageView trollPortrait,
      @NonNull ImageView undeadPortrait) {
    this.rootView = rootView;
    this.createAccountRace = createAccountRace;
    this.createInformationBorder = createInformationBorder;
    this.createInformationTitle = createInformationTitle;
    this.createNextButton = createNextButton;
    this.dwarfPortrait = dwarfPortrait;
    this.elfPortrait = elfPortrait;
    this.gnomePortrait = gnomePortrait;
    this.humanPortrait = humanPortrait;
    this.orcPortrait = orcPortrait;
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

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static CreateAccountRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so parent can supply layout params
   * without the root being added. The root is then attached with addView only when attachToParent
   * is true. In that case parent is dereferenced and must be non-null.
   */
  @NonNull
  public static CreateAccountRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_account_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing views with the expected ids. A
   * root of another type fails the cast with ClassCastException, and a child of the wrong class
   * fails its typed assignment the same way.
   */
  @NonNull
  public static CreateAccountRaceBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labelled block: a break jumps straight to the throw below, while full success returns from
    // inside the block.
    missingId: {
      // The root cast does not touch id, so the root can never be the view reported as missing.
      ConstraintLayout createAccountRace = (ConstraintLayout) rootView;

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

      id = R.id.create_next_button;
      ImageView createNextButton = ViewBindings.findChildViewById(rootView, id);
      if (createNextButton == null) {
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

      // Reached only when all twelve lookups succeeded. rootView is cast again for the root
      // parameter, giving the same object as createAccountRace.
      return new CreateAccountRaceBinding((ConstraintLayout) rootView, createAccountRace,
          createInformationBorder, createInformationTitle, createNextButton, dwarfPortrait,
          elfPortrait, gnomePortrait, humanPortrait, orcPortrait, strifeLogoText, termsText,
          trollPortrait, undeadPortrait);
    }
    // getResourceName yields a full name of the form package:id/entry. If both troll_portrait and
    // undead_portrait were absent, only troll_portrait is named, because the lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
