/*
 * Binds the children of the activity_pasture layout to typed final fields, so callers reach each
 * view directly instead of calling findViewById repeatedly. Both inflate overloads end in bind.
 * Because the constructor is private, bind is the only place an instance is built, and only after
 * every required child has been found. getRoot hands back the outer ConstraintLayout, which is the
 * same object stored in pastureLayout. If any required child is absent, binding stops with a
 * NullPointerException naming that child's resource.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Holds one reference per required child of the layout; every field is final and set once in the
 * constructor, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityPastureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView butcherButton;

  @NonNull
  public final TextView butcherDescription;

  @NonNull
  public final TextView butcherTimer;

  @NonNull
  public final ImageView buttonGameScreen;

  @NonNull
  public final ImageView dismissButton2;

  @NonNull
  public final View dividerPasture;

  @NonNull
  public final View dividerPasture2;

  @NonNull
  public final View dividerPasture3;

  @NonNull
  public final ImageView pastureButcherDark;

  @NonNull
  public final ImageView pastureButcherOutline;

  @NonNull
  public final TextView pastureInvestInfo;

  /**
   * Filled from the root itself rather than by an ID lookup, so it and rootView always refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pastureLayout;

  @NonNull
  public final SeekBar pastureSeekBar;

  @NonNull
  public final ImageView pastureTrainDark;

  @NonNull
  public final ImageView pastureTrainOutline;

  @NonNull
  public final ImageView pasturebackground;

  @NonNull
  public final TextView playerFood;

  @NonNull
  public final TextView playerGold;

  @NonNull
  public final TextView playerIron;

  @NonNull
  public final TextView playerWood;

  @NonNull
  public final ScrollView scrollViewPasture;

  @NonNull
  public final TextView slaughterHouseTitle;

  @NonNull
  public final TextView stablesTitle;

  @NonNull
  public final TextView textviewCastles;

  @NonNull
  public final TextView textviewKingdomStrength;

  @NonNull
  public final TextView textviewLand;

  @NonNull
  public final TextView textviewPopulation;

  @NonNull
  public final ImageView trainButton;

  @NonNull
  public final TextView trainDescription;

  @NonNull
  public final ProgressBar trainedProgressBar;

  @NonNull
  public final TextView trainingTimer;

  private ActivityPastureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView butcherButton, @NonNull TextView butcherDescription,
      @NonNull TextView butcherTimer, @NonNull ImageView buttonGameScreen,
      @NonNull ImageView dismissButton2, @NonNull View dividerPasture, @NonNull View dividerPasture2,
      @NonNull View dividerPasture3, @NonNull ImageView pastureButcherDark,
      @NonNull ImageView pastureButcherOutline, @NonNull TextView pastureInvestInfo,
      @NonNull ConstraintLayout pastureLayout, @NonNull SeekBar pastureSeekBar,
      @NonNull ImageView pastureTrainDark, @NonNull ImageView pastureTrainOutline,
      @NonNull ImageView pasturebackground, @NonNull TextView playerFood,
      @NonNull TextView playerGold, @NonNull TextView playerIron, @NonNull TextView playerWood,
      @NonNull ScrollView scrollViewPasture, @NonNull TextView slaughterHouseTitle,
      @NonNull TextView stablesTitle, @NonNull TextView textviewCastles,
      @NonNull TextView textviewKingdomStrength, @NonNull TextView textviewLand,
      @NonNull TextView textviewPopulation, @NonNull ImageView trainButton,
      @NonNull TextView trainDescription, @NonNull ProgressBar trainedProgressBar,
      @NonNull TextView trainingTimer) {
    this.rootView = rootView;
    this.butcherButton = butcherButton;
    this.butcherDescription = butcherDescription;
    this.butcherTimer = butcherTimer;
    this.buttonGameScreen = buttonGameScreen;
    this.dismissButton2 = dismissButton2;
    this.dividerPasture = dividerPasture;
    this.dividerPasture2 = dividerPasture2;
    this.dividerPasture3 = dividerPasture3;
    this.pastureButcherDark = pastureButcherDark;
    this.pastureButcherOutline = pastureButcherOutline;
    this.pastureInvestInfo = pastureInvestInfo;
    this.pastureLayout = pastureLayout;
    this.pastureSeekBar = pastureSeekBar;
    this.pastureTrainDark = pastureTrainDark;
    this.pastureTrainOutline = pastureTrainOutline;
    this.pasturebackground = pasturebackground;
    this.playerFood = playerFood;
    this.playerGold = playerGold;
    this.playerIron = playerIron;
    this.playerWood = playerWood;
    this.scrollViewPasture = scrollViewPasture;
    this.slaughterHouseTitle = slaughterHouseTitle;
    this.stablesTitle = stablesTitle;
    this.textviewCastles = textviewCastles;
    this.textviewKingdomStrength = textviewKingdomStrength;
    this.textviewLand = textviewLand;
    this.textviewPopulation = textviewPopulation;
    this.trainButton = trainButton;
    this.trainDescription = trainDescription;
    this.trainedProgressBar = trainedProgressBar;
    this.trainingTimer = trainingTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; no new view is created here.
    return rootView;
  }

  @NonNull
  public static ActivityPastureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the returned root
    // is the layout's own root rather than the parent. The parent still supplies layout parameters
    // when non-null. Passing attachToParent true requires a non-null parent, otherwise the addView
    // call below fails.
    View root = inflater.inflate(R.layout.activity_pasture, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of the parent; no index or layout parameters are passed
      // here.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child is reported only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPastureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each break leaves this block and skips straight to building the error; only a full pass
    // through every lookup reaches the return at the end of the block.
    missingId: {
      id = R.id.butcherButton;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the ID. Its result is cast to the declared type, so a view with this ID but of
      // another class fails with ClassCastException rather than the missing-view error.
      ImageView butcherButton = ViewBindings.findChildViewById(rootView, id);
      if (butcherButton == null) {
        break missingId;
      }

      id = R.id.butcherDescription;
      TextView butcherDescription = ViewBindings.findChildViewById(rootView, id);
      if (butcherDescription == null) {
        break missingId;
      }

      // Layout IDs mix underscore and camel-case forms; each field name is a camel-case form of
      // its ID, so a renamed ID in the XML has to be matched here.
      id = R.id.butcher_timer;
      TextView butcherTimer = ViewBindings.findChildViewById(rootView, id);
      if (butcherTimer == null) {
        break missingId;
      }

      id = R.id.button_game_screen;
      ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameScreen == null) {
        break missingId;
      }

      id = R.id.dismiss_button2;
      ImageView dismissButton2 = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton2 == null) {
        break missingId;
      }

      id = R.id.dividerPasture;
      View dividerPasture = ViewBindings.findChildViewById(rootView, id);
      if (dividerPasture == null) {
        break missingId;
      }

      id = R.id.dividerPasture2;
      View dividerPasture2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPasture2 == null) {
        break missingId;
      }

      id = R.id.dividerPasture3;
      View dividerPasture3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPasture3 == null) {
        break missingId;
      }

      id = R.id.pasture_butcher_dark;
      ImageView pastureButcherDark = ViewBindings.findChildViewById(rootView, id);
      if (pastureButcherDark == null) {
        break missingId;
      }

      id = R.id.pasture_butcher_outline;
      ImageView pastureButcherOutline = ViewBindings.findChildViewById(rootView, id);
      if (pastureButcherOutline == null) {
        break missingId;
      }

      id = R.id.pastureInvestInfo;
      TextView pastureInvestInfo = ViewBindings.findChildViewById(rootView, id);
      if (pastureInvestInfo == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly. A root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view exception.
      ConstraintLayout pastureLayout = (ConstraintLayout) rootView;

      id = R.id.pastureSeekBar;
      // The seek bar is bound like any other child; nothing here reads its progress or range.
      SeekBar pastureSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pastureSeekBar == null) {
        break missingId;
      }

      id = R.id.pasture_train_dark;
      ImageView pastureTrainDark = ViewBindings.findChildViewById(rootView, id);
      if (pastureTrainDark == null) {
        break missingId;
      }

      id = R.id.pasture_train_outline;
      ImageView pastureTrainOutline = ViewBindings.findChildViewById(rootView, id);
      if (pastureTrainOutline == null) {
        break missingId;
      }

      id = R.id.pasturebackground;
      ImageView pasturebackground = ViewBindings.findChildViewById(rootView, id);
      if (pasturebackground == null) {
        break missingId;
      }

      id = R.id.player_food;
      TextView playerFood = ViewBindings.findChildViewById(rootView, id);
      if (playerFood == null) {
        break missingId;
      }

      id = R.id.player_gold;
      TextView playerGold = ViewBindings.findChildViewById(rootView, id);
      if (playerGold == null) {
        break missingId;
      }

      id = R.id.player_iron;
      TextView playerIron = ViewBindings.findChildViewById(rootView, id);
      if (playerIron == null) {
        break missingId;
      }

      id = R.id.player_wood;
      TextView playerWood = ViewBindings.findChildViewById(rootView, id);
      if (playerWood == null) {
        break missingId;
      }

      id = R.id.scrollViewPasture;
      // A child nested inside this scroll view is still found, since the search covers all
      // descendants of the root, not only its direct children.
      ScrollView scrollViewPasture = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPasture == null) {
        break missingId;
      }

      id = R.id.slaughterHouse_title;
      TextView slaughterHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (slaughterHouseTitle == null) {
        break missingId;
      }

      id = R.id.stables_title;
      TextView stablesTitle = ViewBindings.findChildViewById(rootView, id);
      if (stablesTitle == null) {
        break missingId;
      }

      id = R.id.textview_castles;
      TextView textviewCastles = ViewBindings.findChildViewById(rootView, id);
      if (textviewCastles == null) {
        break missingId;
      }

      id = R.id.textview_kingdom_strength;
      TextView textviewKingdomStrength = ViewBindings.findChildViewById(rootView, id);
      if (textviewKingdomStrength == null) {
        break missingId;
      }

      id = R.id.textview_land;
      TextView textviewLand = ViewBindings.findChildViewById(rootView, id);
      if (textviewLand == null) {
        break missingId;
      }

      id = R.id.textview_population;
      TextView textviewPopulation = ViewBindings.findChildViewById(rootView, id);
      if (textviewPopulation == null) {
        break missingId;
      }

      id = R.id.trainButton;
      ImageView trainButton = ViewBindings.findChildViewById(rootView, id);
      if (trainButton == null) {
        break missingId;
      }

      id = R.id.trainDescription;
      TextView trainDescription = ViewBindings.findChildViewById(rootView, id);
      if (trainDescription == null) {
        break missingId;
      }

      id = R.id.trainedProgressBar;
      // The order of the lookups only decides which missing ID gets reported when several are
      // absent: the first in this sequence wins.
      ProgressBar trainedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (trainedProgressBar == null) {
        break missingId;
      }

      id = R.id.training_timer;
      TextView trainingTimer = ViewBindings.findChildViewById(rootView, id);
      if (trainingTimer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // and pastureLayout holds the same object.
      return new ActivityPastureBinding((ConstraintLayout) rootView, butcherButton,
          butcherDescription, butcherTimer, buttonGameScreen, dismissButton2, dividerPasture,
          dividerPasture2, dividerPasture3, pastureButcherDark, pastureButcherOutline,
          pastureInvestInfo, pastureLayout, pastureSeekBar, pastureTrainDark, pastureTrainOutline,
          pasturebackground, playerFood, playerGold, playerIron, playerWood, scrollViewPasture,
          slaughterHouseTitle, stablesTitle, textviewCastles, textviewKingdomStrength, textviewLand,
          textviewPopulation, trainButton, trainDescription, trainedProgressBar, trainingTimer);
    }
    // Converts the numeric ID left in id into its full resource name, in the package:type/entry
    // form, so the message names the view that was not found. An ID unknown to these resources
    // makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws, so callers need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
