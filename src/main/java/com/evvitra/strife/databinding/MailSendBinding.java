/*
 * Inflates R.layout.mail_send, or binds a given root, and holds the send image, an editable
 * message field and the text views around it. The inflate overloads create the view tree and hand
 * it to bind. Bind resolves the ids one by one in a fixed order and throws a NullPointerException
 * naming the first id that has no view. Otherwise it returns a binding whose fields are all
 * non-null, and getRoot and the mailSend field return the same ConstraintLayout.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class MailSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonSendMail;

  @NonNull
  public final TextView enemyName;

  @NonNull
  public final TextView enemyProvince;

  @NonNull
  public final ConstraintLayout mailSend;

  /**
   * The only editable view in this binding. The field is final, so the reference stays fixed for
   * the binding's life, though the text inside the view can change.
   */
  @NonNull
  public final EditText sendMailEdit;

  @NonNull
  public final TextView sendMailMessageTitle;

  private MailSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonSendMail,
      @NonNull TextView enemyName, @NonNull TextView enemyProvince,
      @NonNull ConstraintLayout mailSend, @NonNull EditText sendMailEdit,
      @NonNull TextView sendMailMessageTitle) {
    this.rootView = rootView;
    this.buttonSendMail = buttonSendMail;
    this.enemyName = enemyName;
    this.enemyProvince = enemyProvince;
    this.mailSend = mailSend;
    this.sendMailEdit = sendMailEdit;
    this.sendMailMessageTitle = sendMailMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The one-argument inflate reaches here with parent null and attachToParent false, so no
    // parent is involved at all.
    View root = inflater.inflate(R.layout.mail_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_sendMail;
      ImageView buttonSendMail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMail == null) {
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

      // Because mailSend is taken from the root rather than by id, the root's own id is never
      // checked. A root of another type throws ClassCastException here.
      ConstraintLayout mailSend = (ConstraintLayout) rootView;

      id = R.id.sendMail_edit;
      EditText sendMailEdit = ViewBindings.findChildViewById(rootView, id);
      if (sendMailEdit == null) {
        break missingId;
      }

      id = R.id.sendMail_message_title;
      TextView sendMailMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendMailMessageTitle == null) {
        break missingId;
      }

      return new MailSendBinding((ConstraintLayout) rootView, buttonSendMail, enemyName,
          enemyProvince, mailSend, sendMailEdit, sendMailMessageTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which is joined to
    // the fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
