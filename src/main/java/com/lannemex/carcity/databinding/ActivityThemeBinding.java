/*
 * Binds the activity_theme layout to its back button, an inner ConstraintLayout, a Lottie
 * animation view and the root itself. inflate builds the layout, optionally attaches it, then
 * calls bind. bind finds the children by id but takes main straight from the root, so a missing
 * main can never be reported.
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

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final ConstraintLayout main;

  /**
   * A LottieAnimationView, so the layout under maingif must be of that class or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView maingif;

  private ActivityThemeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull ConstraintLayout first, @NonNull ConstraintLayout main,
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
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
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

      // main is the root view itself, so it is cast rather than searched for by id. id keeps
      // R.id.first through this step.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maingif;
      LottieAnimationView maingif = ViewBindings.findChildViewById(rootView, id);
      if (maingif == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as main.
      return new ActivityThemeBinding((ConstraintLayout) rootView, backBtn, first, main, maingif);
    }
    // Reports whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
