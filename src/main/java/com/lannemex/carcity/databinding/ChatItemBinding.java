/*
 * Binds the chat_item layout: a LinearLayout root holding four TextViews and an inner
 * LinearLayout, messageContainer. inflate builds the tree, and bind finds each child by id in
 * order, throwing at the first absent one. Callers of a constructed object therefore never see a
 * null field.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView readStatus;

  /**
   * Private; bind passes it only views that were found.
   */
  private ChatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull LinearLayout messageContainer, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull TextView readStatus) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.readStatus = readStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root, so its layout_width
    // and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches manually; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // Searched first: if both date_text and read_status are absent, the message names date_text.
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.read_status;
      TextView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      // Casts to LinearLayout, throwing ClassCastException for any other root type.
      return new ChatItemBinding((LinearLayout) rootView, dateText, messageContainer, messageText,
          messageTime, readStatus);
    }
    // id still holds the failed id, so the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
