/*
 * Binds the activity_main layout to typed fields: bind finds the login and register buttons and
 * the maingif animation view by id, and both inflate methods inflate the layout and hand its root
 * to bind.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannemex.carcity.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button login;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LottieAnimationView maingif;

  @NonNull
  public final Button register;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button login,
      @NonNull ConstraintLayout main, @NonNull LottieAnimationView maingif,
      @NonNull Button register) {
    this.rootView = rootView;
    this.login = login;
    this.main = main;
    this.maingif = maingif;
    this.register = register;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked, then adds the root itself, so bind always gets
    // the layout root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // main is the root view itself, taken by a cast with no id lookup, so main and getRoot()
      // return the same object; a root that is not a ConstraintLayout throws ClassCastException
      // here, before maingif is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maingif;
      LottieAnimationView maingif = ViewBindings.findChildViewById(rootView, id);
      if (maingif == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, login, main, maingif, register);
    }
    // Reached only when login, maingif or register is absent; id then holds the first of these, in
    // that order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
