/*
 * Binds the activity_train layout to its back button, an inner ConstraintLayout, a train button
 * and the root itself. inflate builds the layout, optionally attaches it, then calls bind. bind
 * looks up three children by id and uses the root as main, throwing with the first missing id.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ActivityTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ConstraintLayout first;

  /**
   * The same object as rootView, since bind fills it from the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button trainBtn;

  private ActivityTrainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull ConstraintLayout first, @NonNull ConstraintLayout main, @NonNull Button trainBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.first = first;
    this.main = main;
    this.trainBtn = trainBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainBinding bind(@NonNull View rootView) {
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

      // main is the root view itself, so no lookup or null check applies. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.trainBtn;
      Button trainBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainBtn == null) {
        break missingId;
      }

      // Reached only when backBtn, first and trainBtn were all found.
      return new ActivityTrainBinding((ConstraintLayout) rootView, backBtn, first, main, trainBtn);
    }
    // Example: if trainBtn is absent, id holds R.id.trainBtn, and the message names trainBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
