/*
 * Binds the activity_search_user layout to typed fields, so callers reach the back button,
 * username input, search button, result list and toolbar without their own lookups. There are two
 * ways in: inflate builds the layout and hands its root to bind, or a caller passes bind a view it
 * already has. bind looks up each child in a fixed order. It builds the holder only when all six
 * are found; otherwise it throws, naming the first absent id.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ActivitySearchUserBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It must be a RelativeLayout, because bind casts the root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final EditText seachUsernameInput;

  @NonNull
  public final ImageButton searchUserBtn;

  @NonNull
  public final RelativeLayout searchUserLayout;

  @NonNull
  public final RecyclerView searchUserRecyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivitySearchUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
      @NonNull EditText seachUsernameInput, @NonNull ImageButton searchUserBtn,
      @NonNull RelativeLayout searchUserLayout, @NonNull RecyclerView searchUserRecyclerView,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.seachUsernameInput = seachUsernameInput;
    this.searchUserBtn = searchUserBtn;
    this.searchUserLayout = searchUserLayout;
    this.searchUserRecyclerView = searchUserRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets its layout params. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: if back_btn is found but seach_username_input is not, id still holds
    // R.id.seach_username_input at the break, and the message names that view.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.seach_username_input;
      EditText seachUsernameInput = ViewBindings.findChildViewById(rootView, id);
      if (seachUsernameInput == null) {
        break missingId;
      }

      id = R.id.search_user_btn;
      ImageButton searchUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchUserBtn == null) {
        break missingId;
      }

      id = R.id.search_user_layout;
      RelativeLayout searchUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchUserLayout == null) {
        break missingId;
      }

      id = R.id.search_user_recycler_view;
      RecyclerView searchUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivitySearchUserBinding((RelativeLayout) rootView, backBtn, seachUsernameInput,
          searchUserBtn, searchUserLayout, searchUserRecyclerView, toolbar);
    }
    // getResourceName gives the full name, in the form package:id/entry, so the message is
    // readable without the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
