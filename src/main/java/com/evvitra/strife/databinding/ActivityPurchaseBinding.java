/*
 * Binds the views of the purchase layout, made up of four image and text pairs, a counter with two
 * icons, a skip ads image and text, dividers and a navigation image, to typed fields. inflate
 * builds the layout and passes its root to bind. A caller with an inflated root can also call bind
 * directly. bind looks up the eighteen required ids in a fixed order and constructs the binding
 * only when all are present. The first missing id ends the search and is reported in a thrown
 * exception. The root itself is stored twice, as rootView and as activityPurchase.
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

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot and identical to activityPurchase.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Essence1100;

  @NonNull
  public final ImageView Essence200;

  @NonNull
  public final ImageView Essence2500;

  @NonNull
  public final ImageView Essence550;

  /**
   * Holds the root cast to ConstraintLayout rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout activityPurchase;

  @NonNull
  public final ImageView buttonGameScreen;

  /**
   * The three divider fields are typed as plain View, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View dividerEssenceShop;

  @NonNull
  public final View dividerEssenceShop2;

  @NonNull
  public final View dividerPurchaseShop;

  @NonNull
  public final TextView essence1100Text;

  @NonNull
  public final TextView essence200Text;

  @NonNull
  public final TextView essence2500Text;

  @NonNull
  public final TextView essence550Text;

  @NonNull
  public final TextView essenceCounter;

  @NonNull
  public final ImageView essenceIcon;

  @NonNull
  public final ImageView essenceIcon2;

  @NonNull
  public final ImageView skipAds;

  @NonNull
  public final TextView skipAdsText;

  /**
   * Private, so bind is the only way to construct a binding, and every argument it passes has
   * already been checked for null.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView Essence1100, @NonNull ImageView Essence200, @NonNull ImageView Essence2500,
      @NonNull ImageView Essence550, @NonNull ConstraintLayout activityPurchase,
      @NonNull ImageView buttonGameScreen, @NonNull View dividerEssenceShop,
      @NonNull View dividerEssenceShop2, @NonNull View dividerPurchaseShop,
      @NonNull TextView essence1100Text, @NonNull TextView essence200Text,
      @NonNull TextView essence2500Text, @NonNull TextView essence550Text,
      @NonNull TextView essenceCounter, @NonNull ImageView essenceIcon,
      @NonNull ImageView essenceIcon2, @NonNull ImageView skipAds, @NonNull TextView skipAdsText) {
    this.rootView = rootView;
    this.Essence1100 = Essence1100;
    this.Essence200 = Essence200;
    this.Essence2500 = Essence2500;
    this.Essence550 = Essence550;
    this.activityPurchase = activityPurchase;
    this.buttonGameScreen = buttonGameScreen;
    this.dividerEssenceShop = dividerEssenceShop;
    this.dividerEssenceShop2 = dividerEssenceShop2;
    this.dividerPurchaseShop = dividerPurchaseShop;
    this.essence1100Text = essence1100Text;
    this.essence200Text = essence200Text;
    this.essence2500Text = essence2500Text;
    this.essence550Text = essence550Text;
    this.essenceCounter = essenceCounter;
    this.essenceIcon = essenceIcon;
    this.essenceIcon2 = essenceIcon2;
    this.skipAds = skipAds;
    this.skipAdsText = skipAdsText;
  }

  /**
   * Returns the root captured at construction, which is the top of the purchase layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. With attachment,
    // LayoutInflater would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // Attaches manually afterwards. This path calls addView on parent, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated layout makes bind throw here, before the caller gets a
    // binding.
    return bind(root);
  }

  /**
   * Accepts an already inflated root. Lookups search its descendants through
   * ViewBindings.findChildViewById, and the root must be a ConstraintLayout for the casts below.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for error reporting, because only the first missing id is named. If both
      // Essence_200 and skip_ads were missing, the message would name Essence_200, since it is
      // checked second and skip_ads seventeenth.
      id = R.id.Essence_1100;
      ImageView Essence1100 = ViewBindings.findChildViewById(rootView, id);
      if (Essence1100 == null) {
        break missingId;
      }

      id = R.id.Essence_200;
      ImageView Essence200 = ViewBindings.findChildViewById(rootView, id);
      if (Essence200 == null) {
        break missingId;
      }

      id = R.id.Essence_2500;
      ImageView Essence2500 = ViewBindings.findChildViewById(rootView, id);
      if (Essence2500 == null) {
        break missingId;
      }

      id = R.id.Essence_550;
      ImageView Essence550 = ViewBindings.findChildViewById(rootView, id);
      if (Essence550 == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step cannot break out and does not touch
      // id.
      ConstraintLayout activityPurchase = (ConstraintLayout) rootView;

      id = R.id.button_game_screen;
      ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameScreen == null) {
        break missingId;
      }

      id = R.id.dividerEssenceShop;
      // findChildViewById returns whatever type the variable asks for. If an id maps to a view of
      // another type, the assignment throws ClassCastException instead of taking the null branch.
      View dividerEssenceShop = ViewBindings.findChildViewById(rootView, id);
      if (dividerEssenceShop == null) {
        break missingId;
      }

      id = R.id.dividerEssenceShop2;
      View dividerEssenceShop2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerEssenceShop2 == null) {
        break missingId;
      }

      id = R.id.dividerPurchaseShop;
      View dividerPurchaseShop = ViewBindings.findChildViewById(rootView, id);
      if (dividerPurchaseShop == null) {
        break missingId;
      }

      id = R.id.essence_1100_text;
      TextView essence1100Text = ViewBindings.findChildViewById(rootView, id);
      if (essence1100Text == null) {
        break missingId;
      }

      id = R.id.essence_200_text;
      TextView essence200Text = ViewBindings.findChildViewById(rootView, id);
      if (essence200Text == null) {
        break missingId;
      }

      id = R.id.essence_2500_text;
      TextView essence2500Text = ViewBindings.findChildViewById(rootView, id);
      if (essence2500Text == null) {
        break missingId;
      }

      id = R.id.essence_550_text;
      TextView essence550Text = ViewBindings.findChildViewById(rootView, id);
      if (essence550Text == null) {
        break missingId;
      }

      id = R.id.essenceCounter;
      TextView essenceCounter = ViewBindings.findChildViewById(rootView, id);
      if (essenceCounter == null) {
        break missingId;
      }

      id = R.id.essence_Icon;
      ImageView essenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (essenceIcon == null) {
        break missingId;
      }

      id = R.id.essence_Icon2;
      ImageView essenceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (essenceIcon2 == null) {
        break missingId;
      }

      id = R.id.skip_ads;
      ImageView skipAds = ViewBindings.findChildViewById(rootView, id);
      if (skipAds == null) {
        break missingId;
      }

      id = R.id.skip_ads_text;
      TextView skipAdsText = ViewBindings.findChildViewById(rootView, id);
      if (skipAdsText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null views. The root is supplied both
      // as rootView and as activityPurchase.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, Essence1100, Essence200,
          Essence2500, Essence550, activityPurchase, buttonGameScreen, dividerEssenceShop,
          dividerEssenceShop2, dividerPurchaseShop, essence1100Text, essence200Text,
          essence2500Text, essence550Text, essenceCounter, essenceIcon, essenceIcon2, skipAds,
          skipAdsText);
    }
    // Runs only after a break. id still holds the failing lookup's id, and getResourceName gives
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, matching the NonNull return, so no partial binding
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
