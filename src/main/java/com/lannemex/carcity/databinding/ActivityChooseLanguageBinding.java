/*
 * Wraps the activity_choose_language layout and exposes its back control, the first container and
 * a Lottie animation view as fields, plus main, which is the root itself. Inflation always
 * finishes in bind, which finds each required child by id. If one is absent, bind throws a
 * NullPointerException naming the first one missing.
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

public final class ActivityChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ConstraintLayout first;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to it without any
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LottieAnimationView maingif;

  private ActivityChooseLanguageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach leave the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so parent only supplies layout params; the manual addView then
    // attaches when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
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

      // No id is checked for main because it is the root, so it can never be reported missing; id
      // still holds first's value at this point.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maingif;
      LottieAnimationView maingif = ViewBindings.findChildViewById(rootView, id);
      if (maingif == null) {
        break missingId;
      }

      return new ActivityChooseLanguageBinding((ConstraintLayout) rootView, backBtn, first, main,
          maingif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
