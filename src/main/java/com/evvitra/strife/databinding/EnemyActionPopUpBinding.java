/*
 * Wraps the views of the enemy action pop-up layout so callers reach each child through a typed
 * field instead of repeated lookups. Callers either call inflate, which builds the layout and
 * passes it on, or call bind on a root they already hold. bind looks up every required child by id
 * and builds the holder only when all of them are found. getRoot returns the top ConstraintLayout,
 * which is also exposed as enemyActionPopUp.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Holds view references only, each final and set once by the private constructor.
 */
public final class EnemyActionPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attackAction;

  @NonNull
  public final ImageView buttonSendMailActivity;

  @NonNull
  public final View divider10;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout enemyActionPopUp;

  @NonNull
  public final TextView enemyKingdomInformation;

  @NonNull
  public final TextView enemyName;

  @NonNull
  public final TextView enemyProvince;

  @NonNull
  public final TextView enemyProvinceInformation;

  @NonNull
  public final Button magicAction;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private EnemyActionPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button attackAction,
      @NonNull ImageView buttonSendMailActivity, @NonNull View divider10,
      @NonNull ConstraintLayout enemyActionPopUp, @NonNull TextView enemyKingdomInformation,
      @NonNull TextView enemyName, @NonNull TextView enemyProvince,
      @NonNull TextView enemyProvinceInformation, @NonNull Button magicAction) {
    this.rootView = rootView;
    this.attackAction = attackAction;
    this.buttonSendMailActivity = buttonSendMailActivity;
    this.divider10 = divider10;
    this.enemyActionPopUp = enemyActionPopUp;
    this.enemyKingdomInformation = enemyKingdomInformation;
    this.enemyName = enemyName;
    this.enemyProvince = enemyProvince;
    this.enemyProvinceInformation = enemyProvinceInformation;
    this.magicAction = magicAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnemyActionPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnemyActionPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so the returned view is the layout
    // root rather than the parent, which is what bind needs to cast. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.enemy_action_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnemyActionPopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the view just searched for, so the error
    // names the first missing child in lookup order.
    missingId: {
      id = R.id.attack_action;
      Button attackAction = ViewBindings.findChildViewById(rootView, id);
      if (attackAction == null) {
        break missingId;
      }

      id = R.id.button_sendMailActivity;
      ImageView buttonSendMailActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMailActivity == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      // The root is not looked up by id; the cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      ConstraintLayout enemyActionPopUp = (ConstraintLayout) rootView;

      id = R.id.enemyKingdomInformation;
      TextView enemyKingdomInformation = ViewBindings.findChildViewById(rootView, id);
      if (enemyKingdomInformation == null) {
        break missingId;
      }

      id = R.id.enemyName;
      TextView enemyName = ViewBindings.findChildViewById(rootView, id);
      if (enemyName == null) {
        break missingId;
      }

      id = R.id.enemyProvince;
      TextView enemyProvince = ViewBindings.findChildViewById(rootView, id);
      if (enemyProvince == null) {
        break missingId;
      }

      id = R.id.enemyProvinceInformation;
      TextView enemyProvinceInformation = ViewBindings.findChildViewById(rootView, id);
      if (enemyProvinceInformation == null) {
        break missingId;
      }

      id = R.id.magic_action;
      Button magicAction = ViewBindings.findChildViewById(rootView, id);
      if (magicAction == null) {
        break missingId;
      }

      return new EnemyActionPopUpBinding((ConstraintLayout) rootView, attackAction,
          buttonSendMailActivity, divider10, enemyActionPopUp, enemyKingdomInformation, enemyName,
          enemyProvince, enemyProvinceInformation, magicAction);
    }
    // getResourceName gives the full package:type/entry name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
