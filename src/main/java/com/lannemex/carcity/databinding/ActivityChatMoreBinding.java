/*
 * Inflates or wraps the activity_chat_more layout and exposes its child views as final fields, so
 * callers do not repeat lookups. Both inflate overloads end in bind, which checks each required id
 * in a fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. The profile picture area is held as a nested
 * ProfilePicViewBinding built from its view, not as the view itself.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannemex.carcity.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChatMoreBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot returns it typed as ConstraintLayout, matching the
   * cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final TextView phone;

  /**
   * Holds a binding object for the profile picture area, not a View, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final ProfilePicViewBinding profilePicLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ConstraintLayout telField;

  @NonNull
  public final RelativeLayout toolbarr;

  @NonNull
  public final TextView userStatus;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityChatMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout buttonLayout,
      @NonNull ImageView chatIcon, @NonNull TextView chatTitle, @NonNull TextView phone,
      @NonNull ProfilePicViewBinding profilePicLayout, @NonNull TabLayout tablayout,
      @NonNull ConstraintLayout telField, @NonNull RelativeLayout toolbarr,
      @NonNull TextView userStatus, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.buttonLayout = buttonLayout;
    this.chatIcon = chatIcon;
    this.chatTitle = chatTitle;
    this.phone = phone;
    this.profilePicLayout = profilePicLayout;
    this.tablayout = tablayout;
    this.telField = telField;
    this.toolbarr = toolbarr;
    this.userStatus = userStatus;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and gets no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so the root takes layout params from parent, then
    // adds it below only if asked; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming exactly the
    // absent view. For example, if chat_icon is missing, back_btn and button_layout pass, the
    // error names chat_icon, and later views are never checked.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile_pic_layout;
      View profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }
      // Runs only once the raw view was found, and turns it into the nested binding stored in
      // profilePicLayout.
      ProfilePicViewBinding binding_profilePicLayout = ProfilePicViewBinding.bind(profilePicLayout);

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tel_field;
      ConstraintLayout telField = ViewBindings.findChildViewById(rootView, id);
      if (telField == null) {
        break missingId;
      }

      id = R.id.toolbarr;
      RelativeLayout toolbarr = ViewBindings.findChildViewById(rootView, id);
      if (toolbarr == null) {
        break missingId;
      }

      id = R.id.user_status;
      TextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityChatMoreBinding((ConstraintLayout) rootView, backBtn, buttonLayout,
          chatIcon, chatTitle, phone, binding_profilePicLayout, tablayout, telField, toolbarr,
          userStatus, viewPager);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
