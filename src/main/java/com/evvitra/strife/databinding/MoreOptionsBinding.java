/*
 * Holds typed references to the views of the more_options layout, so callers can reach its six
 * ImageView and six TextView children without repeating lookups. Both inflate overloads build the
 * view tree from R.layout.more_options and pass it to bind. bind finds each child by id, casts the
 * root to ConstraintLayout and hands everything to the private constructor. If any child id cannot
 * be found, bind stops at that id and throws, so a binding is only ever built with every view
 * present.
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

public final class MoreOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it refers to the same object as moreOptions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView decoButton;

  @NonNull
  public final TextView decoText;

  @NonNull
  public final ImageView discordButton;

  @NonNull
  public final TextView discordText;

  @NonNull
  public final ImageView logsButton;

  @NonNull
  public final TextView logsText;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout moreOptions;

  @NonNull
  public final ImageView summaryButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView wikiButton;

  @NonNull
  public final TextView wikiText;

  @NonNull
  public final ImageView youtubeButton;

  @NonNull
  public final TextView youtubeText;

  /**
   * Private, so bind is the only path that creates a binding; the references are stored as given,
   * without further checks.
   */
  private MoreOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView decoButton,
      @NonNull TextView decoText, @NonNull ImageView discordButton,
      @NonNull TextView discordText, @NonNull ImageView logsButton, @NonNull TextView logsText,
      @NonNull ConstraintLayout moreOptions, @NonNull ImageView summaryButton,
      @NonNull TextView summaryText, @NonNull ImageView wikiButton, @NonNull TextView wikiText,
      @NonNull ImageView youtubeButton, @NonNull TextView youtubeText) {
    this.rootView = rootView;
    this.decoButton = decoButton;
    this.decoText = decoText;
    this.discordButton = discordButton;
    this.discordText = discordText;
    this.logsButton = logsButton;
    this.logsText = logsText;
    this.moreOptions = moreOptions;
    this.summaryButton = summaryButton;
    this.summaryText = summaryText;
    this.wikiButton = wikiButton;
    this.wikiText = wikiText;
    this.youtubeButton = youtubeButton;
    this.youtubeText = youtubeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. That way parent only
    // supplies layout parameters, and bind receives the layout's own root rather than the parent
    // that inflate returns when attaching.
    View root = inflater.inflate(R.layout.more_options, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while full success returns
    // from inside. The code after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.decoButton;
      ImageView decoButton = ViewBindings.findChildViewById(rootView, id);
      if (decoButton == null) {
        break missingId;
      }

      id = R.id.decoText;
      TextView decoText = ViewBindings.findChildViewById(rootView, id);
      if (decoText == null) {
        break missingId;
      }

      id = R.id.discordButton;
      ImageView discordButton = ViewBindings.findChildViewById(rootView, id);
      if (discordButton == null) {
        break missingId;
      }

      id = R.id.discordText;
      TextView discordText = ViewBindings.findChildViewById(rootView, id);
      if (discordText == null) {
        break missingId;
      }

      id = R.id.logsButton;
      ImageView logsButton = ViewBindings.findChildViewById(rootView, id);
      if (logsButton == null) {
        break missingId;
      }

      id = R.id.logsText;
      TextView logsText = ViewBindings.findChildViewById(rootView, id);
      if (logsText == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a ConstraintLayout
      // throws ClassCastException here, and the lookups after this line never run.
      ConstraintLayout moreOptions = (ConstraintLayout) rootView;

      id = R.id.summaryButton;
      ImageView summaryButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryButton == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.wikiButton;
      ImageView wikiButton = ViewBindings.findChildViewById(rootView, id);
      if (wikiButton == null) {
        break missingId;
      }

      id = R.id.wikiText;
      TextView wikiText = ViewBindings.findChildViewById(rootView, id);
      if (wikiText == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      ImageView youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      id = R.id.youtubeText;
      TextView youtubeText = ViewBindings.findChildViewById(rootView, id);
      if (youtubeText == null) {
        break missingId;
      }

      return new MoreOptionsBinding((ConstraintLayout) rootView, decoButton, decoText,
          discordButton, discordText, logsButton, logsText, moreOptions, summaryButton, summaryText,
          wikiButton, wikiText, youtubeButton, youtubeText);
    }
    // Turns the last recorded id into its full resource name. For example, if logsText is absent,
    // id still holds R.id.logsText and the message ends with com.evvitra.strife:id/logsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
