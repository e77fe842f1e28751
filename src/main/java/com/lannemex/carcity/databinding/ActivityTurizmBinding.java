/*
 * Gives typed access to the views of the activity_turizm layout. Either inflate overload builds
 * the view tree and passes it to bind. bind finds five children by id, reuses the ConstraintLayout
 * root as the field main, and only then calls the private constructor, so main and getRoot()
 * return the same object.
 */
package com.lannemex.carcity.databinding;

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

import com.lannemex.carcity.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityTurizmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView taxiImg1;

  @NonNull
  public final TextView taxinum1;

  @NonNull
  public final MaterialButton telBtn;

  /**
   * Private, so bind is the sole way in and every argument has already passed its null check.
   */
  private ActivityTurizmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull ConstraintLayout first, @NonNull ConstraintLayout main,
      @NonNull ImageView taxiImg1, @NonNull TextView taxinum1, @NonNull MaterialButton telBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.first = first;
    this.main = main;
    this.taxiImg1 = taxiImg1;
    this.taxinum1 = taxinum1;
    this.telBtn = telBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurizmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurizmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is done by hand below;
    // asking to attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_turizm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurizmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      // Not looked up: the root itself becomes main, and this cast throws ClassCastException if
      // the given view is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.taxiImg1;
      ImageView taxiImg1 = ViewBindings.findChildViewById(rootView, id);
      if (taxiImg1 == null) {
        break missingId;
      }

      id = R.id.taxinum1;
      TextView taxinum1 = ViewBindings.findChildViewById(rootView, id);
      if (taxinum1 == null) {
        break missingId;
      }

      id = R.id.tel_btn;
      MaterialButton telBtn = ViewBindings.findChildViewById(rootView, id);
      if (telBtn == null) {
        break missingId;
      }

      return new ActivityTurizmBinding((ConstraintLayout) rootView, backBtn, first, main, taxiImg1,
          taxinum1, telBtn);
    }
    // id holds the last id tried; if taxiImg1 is absent, backBtn and first were found, so id is
    // R.id.taxiImg1 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
