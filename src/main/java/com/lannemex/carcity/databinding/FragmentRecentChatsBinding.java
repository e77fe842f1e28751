/*
 * Binds the fragment_recent_chats layout, a LinearLayout root holding a text view and a
 * RecyclerView, into two public fields. inflate hands the new hierarchy to bind, which looks up
 * both ids and builds the object only when both exist, so neither field is ever null.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class FragmentRecentChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noChatText;

  @NonNull
  public final RecyclerView recentChatRecyclerView;

  /**
   * Reached only from bind, after both views were found.
   */
  private FragmentRecentChatsBinding(@NonNull LinearLayout rootView, @NonNull TextView noChatText,
      @NonNull RecyclerView recentChatRecyclerView) {
    this.rootView = rootView;
    this.noChatText = noChatText;
    this.recentChatRecyclerView = recentChatRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentChatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checked first, so if both ids were missing, only no_chat_text would appear in the
      // exception.
      id = R.id.no_chat_text;
      TextView noChatText = ViewBindings.findChildViewById(rootView, id);
      if (noChatText == null) {
        break missingId;
      }

      id = R.id.recent_chat_recycler_view;
      RecyclerView recentChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentChatRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though
      // both children were found.
      return new FragmentRecentChatsBinding((LinearLayout) rootView, noChatText,
          recentChatRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
