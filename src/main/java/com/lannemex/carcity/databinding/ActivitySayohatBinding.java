/*
 * Binds the activity_sayohat layout, which has a TextView, an inner ConstraintLayout and a
 * LottieAnimationView under a ConstraintLayout root. Both inflate overloads create the layout and
 * hand its root to bind, which finds backBtn, first and maingif by id and throws, naming the first
 * one missing. main is the root itself cast to ConstraintLayout, so it always equals getRoot.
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

public final class ActivitySayohatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The view with the maingif id must be a LottieAnimationView from the Lottie library, or the
   * lookup's cast throws.
   */
  @NonNull
  public final LottieAnimationView maingif;

  private ActivitySayohatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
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
  public static ActivitySayohatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySayohatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sayohat, parent, false);
    if (attachToParent) {
      // With attachToParent true and no parent, this addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySayohatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // main cannot be missing because it is the root. The cast still throws if the root is not a
      // ConstraintLayout, and it does so before maingif is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maingif;
      LottieAnimationView maingif = ViewBindings.findChildViewById(rootView, id);
      if (maingif == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, through main, as a field.
      return new ActivitySayohatBinding((ConstraintLayout) rootView, backBtn, first, main, maingif);
    }
    // This is reached only after a break, with id naming backBtn, first or maingif, whichever was
    // checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
