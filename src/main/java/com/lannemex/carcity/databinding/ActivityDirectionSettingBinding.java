/*
 * Binds the activity_direction_setting layout, whose root is a ScrollView, and exposes the back
 * control, three buttons, the first container and a LinearLayout named text as fields. Both
 * inflate methods delegate to bind, which looks up the six required ids in order. It returns a
 * binding only if every one is found, and otherwise reports the first absent id by name in a
 * NullPointerException.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ActivityDirectionSettingBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot and the cast in bind require the layout's root to be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final Button carBtn;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final Button passengerBtn;

  @NonNull
  public final LinearLayout text;

  private ActivityDirectionSettingBinding(@NonNull ScrollView rootView, @NonNull TextView backBtn,
      @NonNull Button carBtn, @NonNull ConstraintLayout first, @NonNull Button historyBtn,
      @NonNull Button passengerBtn, @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.carBtn = carBtn;
    this.first = first;
    this.historyBtn = historyBtn;
    this.passengerBtn = passengerBtn;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it by hand, so a given parent sets the
    // root's layout params either way, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_direction_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // If both carBtn and historyBtn are missing, only carBtn is reported, since lookups stop at
    // the first null.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.carBtn;
      Button carBtn = ViewBindings.findChildViewById(rootView, id);
      if (carBtn == null) {
        break missingId;
      }

      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      Button historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.passengerBtn;
      Button passengerBtn = ViewBindings.findChildViewById(rootView, id);
      if (passengerBtn == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All six lookups have passed; casting rootView throws ClassCastException if it is not a
      // ScrollView.
      return new ActivityDirectionSettingBinding((ScrollView) rootView, backBtn, carBtn, first,
          historyBtn, passengerBtn, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
