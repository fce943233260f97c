/*
 * Holds the views of the account creation form: two buttons, the kingdom and leader name fields,
 * the continent and race spinners, and a text view, all under a ConstraintLayout root. inflate
 * creates the layout detached, adds it to the given parent only when asked, and hands the root to
 * bind. bind resolves all seven children by ID and returns an instance only when every one is
 * found. Otherwise it throws NullPointerException naming the first view that is missing. The
 * fields are final and assigned once in the private constructor, so an instance always points at
 * the same views.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class CreateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCreateAccount;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Spinner continentSpinner;

  @NonNull
  public final EditText editTextKingdomName;

  @NonNull
  public final EditText editTextLeaderName;

  @NonNull
  public final Spinner raceSpinner;

  @NonNull
  public final TextView textView;

  private CreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCreateAccount, @NonNull Button cancelButton,
      @NonNull Spinner continentSpinner, @NonNull EditText editTextKingdomName,
      @NonNull EditText editTextLeaderName, @NonNull Spinner raceSpinner,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonCreateAccount = buttonCreateAccount;
    this.cancelButton = cancelButton;
    this.continentSpinner = continentSpinner;
    this.editTextKingdomName = editTextKingdomName;
    this.editTextLeaderName = editTextLeaderName;
    this.raceSpinner = raceSpinner;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_account, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order, from button_create_account through textView. If
    // cancel_button and race_spinner are both absent, id holds R.id.cancel_button when the break
    // happens, so only that name appears in the message.
    missingId: {
      id = R.id.button_create_account;
      Button buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continent_spinner;
      Spinner continentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (continentSpinner == null) {
        break missingId;
      }

      id = R.id.editTextKingdomName;
      EditText editTextKingdomName = ViewBindings.findChildViewById(rootView, id);
      if (editTextKingdomName == null) {
        break missingId;
      }

      id = R.id.editTextLeaderName;
      EditText editTextLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaderName == null) {
        break missingId;
      }

      id = R.id.race_spinner;
      Spinner raceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (raceSpinner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here; none of the lookups above check its type.
      return new CreateAccountBinding((ConstraintLayout) rootView, buttonCreateAccount,
          cancelButton, continentSpinner, editTextKingdomName, editTextLeaderName, raceSpinner,
          textView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
