/*
 * Inflates R.layout.mail_pop_up, or binds a root that is already inflated, and exposes its reply
 * image, a scroll view and five text views as public final fields. Construction always goes
 * through bind, which checks the children in a fixed order. Bind breaks out at the first absent
 * child so that only that id is reported in a NullPointerException; otherwise it calls the private
 * constructor with every view. The root must be a ConstraintLayout, and it serves both as the
 * result of getRoot and as the mailPopUp field.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

public final class MailPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonReplyMail;

  @NonNull
  public final TextView enemyName;

  @NonNull
  public final TextView enemyProvince;

  @NonNull
  public final ConstraintLayout mailPopUp;

  @NonNull
  public final TextView receiveMailMessageTitle;

  @NonNull
  public final ScrollView receiveMailScrollview;

  @NonNull
  public final TextView receiveMailTextview;

  @NonNull
  public final TextView replyTextview;

  private MailPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonReplyMail, @NonNull TextView enemyName,
      @NonNull TextView enemyProvince, @NonNull ConstraintLayout mailPopUp,
      @NonNull TextView receiveMailMessageTitle, @NonNull ScrollView receiveMailScrollview,
      @NonNull TextView receiveMailTextview, @NonNull TextView replyTextview) {
    this.rootView = rootView;
    this.buttonReplyMail = buttonReplyMail;
    this.enemyName = enemyName;
    this.enemyProvince = enemyProvince;
    this.mailPopUp = mailPopUp;
    this.receiveMailMessageTitle = receiveMailMessageTitle;
    this.receiveMailScrollview = receiveMailScrollview;
    this.receiveMailTextview = receiveMailTextview;
    this.replyTextview = replyTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the default from the one-argument overload, no layout params come from a
    // parent, and attachToParent must stay false.
    View root = inflater.inflate(R.layout.mail_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailPopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_replyMail;
      ImageView buttonReplyMail = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplyMail == null) {
        break missingId;
      }

      // The ids enemyName and enemyProvince are also looked up by the mail_send binding. Each
      // binding searches only the root it is given.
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

      // A root of the wrong type fails here with ClassCastException after the first three lookups
      // succeed and before the remaining four ids are checked.
      ConstraintLayout mailPopUp = (ConstraintLayout) rootView;

      id = R.id.receiveMail_message_title;
      TextView receiveMailMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiveMailMessageTitle == null) {
        break missingId;
      }

      id = R.id.receiveMail_Scrollview;
      ScrollView receiveMailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (receiveMailScrollview == null) {
        break missingId;
      }

      id = R.id.receiveMail_textview;
      TextView receiveMailTextview = ViewBindings.findChildViewById(rootView, id);
      if (receiveMailTextview == null) {
        break missingId;
      }

      id = R.id.reply_textview;
      TextView replyTextview = ViewBindings.findChildViewById(rootView, id);
      if (replyTextview == null) {
        break missingId;
      }

      return new MailPopUpBinding((ConstraintLayout) rootView, buttonReplyMail, enemyName,
          enemyProvince, mailPopUp, receiveMailMessageTitle, receiveMailScrollview,
          receiveMailTextview, replyTextview);
    }
    // For example, if receiveMail_Scrollview and reply_textview are both absent, the break at the
    // scroll view check leaves id set to R.id.receiveMail_Scrollview, so only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
