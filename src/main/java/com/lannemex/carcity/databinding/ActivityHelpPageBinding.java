/*
 * Binds the activity_help_page layout to four fields under a ConstraintLayout root: a TextView, an
 * inner ConstraintLayout, a LottieAnimationView and the root itself. inflate creates the tree and
 * bind checks the three children by ID before building the binding.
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

public final class ActivityHelpPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LottieAnimationView maingif;

  private ActivityHelpPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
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
  public static ActivityHelpPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout root; with attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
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

      // main is the root itself, so it is cast rather than searched for, since the lookup only
      // looks below the root; binding.main and getRoot() return the same object and no ID check
      // runs for it.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maingif;
      LottieAnimationView maingif = ViewBindings.findChildViewById(rootView, id);
      if (maingif == null) {
        break missingId;
      }

      // The first argument and main are the same root view, cast twice.
      return new ActivityHelpPageBinding((ConstraintLayout) rootView, backBtn, first, main,
          maingif);
    }
    // id still holds the first ID that failed, checked in the order backBtn, first, maingif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
