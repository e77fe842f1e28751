/*
 * Gives typed access to the views of the activity_phone_data layout. Both inflate overloads end in
 * bind, which finds each required child in turn and throws, naming the first id that is absent.
 * main is the exception: it is not looked up but is the root itself cast to ConstraintLayout, so
 * main and getRoot return the same view.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ActivityPhoneDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final Button editPhoneBtn;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout photo;

  @NonNull
  public final ImageView profileImage;

  /**
   * bind passes the same object as rootView and main, so both fields refer to one view.
   */
  private ActivityPhoneDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull LinearLayout dataLayout, @NonNull Button editPhoneBtn,
      @NonNull ImageView editProfile, @NonNull ConstraintLayout first,
      @NonNull ConstraintLayout main, @NonNull TextView phone, @NonNull RelativeLayout photo,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dataLayout = dataLayout;
    this.editPhoneBtn = editPhoneBtn;
    this.editProfile = editProfile;
    this.first = first;
    this.main = main;
    this.phone = phone;
    this.photo = photo;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, which leaves adding the root to the
    // screen to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_phone_data, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the return and falls through to the exception, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.edit_phone_btn;
      Button editPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneBtn == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is rootView itself. The cast throws
      // ClassCastException when the root is not a ConstraintLayout, before phone, photo and
      // profile_image are searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo;
      RelativeLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast of rootView here cannot fail, since the same cast already succeeded when main was
      // assigned.
      return new ActivityPhoneDataBinding((ConstraintLayout) rootView, backBtn, dataLayout,
          editPhoneBtn, editProfile, first, main, phone, photo, profileImage);
    }
    // Example: with backBtn, dataLayout and edit_phone_btn present but edit_profile absent, id is
    // R.id.edit_profile here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
