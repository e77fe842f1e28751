/*
 * Gives typed access to four child views of the item_recent_chat layout: three TextViews and an
 * ImageView under a CardView root. The inflate overloads create the view tree and pass it to bind,
 * which checks each child in a fixed order and builds the holder only if all four exist.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ItemRecentChatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView chatProfileImage;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView messageTime;

  private ItemRecentChatBinding(@NonNull CardView rootView, @NonNull TextView chatName,
      @NonNull ImageView chatProfileImage, @NonNull TextView lastMessage,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.chatName = chatName;
    this.chatProfileImage = chatProfileImage;
    this.lastMessage = lastMessage;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the CardView root is what comes back; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order chat_name, chat_profile_image, last_message, message_time, and the
    // first one that fails is the one reported.
    missingId: {
      id = R.id.chat_name;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.chat_profile_image;
      ImageView chatProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (chatProfileImage == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // The cast needs rootView to be a CardView and otherwise throws ClassCastException.
      return new ItemRecentChatBinding((CardView) rootView, chatName, chatProfileImage, lastMessage,
          messageTime);
    }
    // For example, if last_message and message_time are both absent, the break happens at
    // last_message, so the message ends in id/last_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
