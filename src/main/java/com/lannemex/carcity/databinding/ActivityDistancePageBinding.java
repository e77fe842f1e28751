/*
 * Binds the activity_distance_page layout: a back control, the first container, a Lottie animation
 * view, and main, which is simply the root ConstraintLayout. Inflation always ends in bind, so a
 * layout that lacks backBtn, first or maingif fails with a NullPointerException naming the missing
 * id. No partly filled binding is ever returned.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannemex.carcity.R;

public final class ActivityDistancePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ConstraintLayout first;

  /**
   * Identical to the private rootView, so the root is reachable as a public field as well as
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LottieAnimationView maingif;

  private ActivityDistancePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backBtn, @NonNull ConstraintLayout first, @NonNull ConstraintLayout main,
      @NonNull LottieAnimationView maingif) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.first = first;
    this.main = main;
    this.maingif = maingif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistancePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without being attached to; attachToParent then triggers
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_distance_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistancePageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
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

      // Taken from the root rather than searched for, so no id check applies, and a missing
      // maingif still reports maingif, not main.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maingif;
      LottieAnimationView maingif = ViewBindings.findChildViewById(rootView, id);
      if (maingif == null) {
        break missingId;
      }

      return new ActivityDistancePageBinding((ConstraintLayout) rootView, backBtn, first, main,
          maingif);
    }
    // getResourceName maps the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
