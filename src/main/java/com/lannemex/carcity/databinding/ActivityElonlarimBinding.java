/*
 * Binds the activity_elonlarim layout, rooted in a ScrollView, and exposes a back button, an
 * empty-message text, the first container, a progress bar, a RecyclerView and a LinearLayout named
 * text. inflate hands the inflated root to bind, which resolves the six ids in field order. It
 * builds the binding only when all are present, and otherwise throws a NullPointerException naming
 * the first absent id.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ActivityElonlarimBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ConstraintLayout first;

  /**
   * progressBar, recyclerView and emptyMessage are independent views; this class never changes
   * their visibility, so that is left to callers.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout text;

  private ActivityElonlarimBinding(@NonNull ScrollView rootView, @NonNull ImageButton backBtn,
      @NonNull TextView emptyMessage, @NonNull ConstraintLayout first,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyMessage = emptyMessage;
    this.first = first;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElonlarimBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElonlarimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params derived from parent
    // without adding it; addView below attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_elonlarim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElonlarimBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // For example, with empty_message absent, backBtn is found, then id is set to empty_message's
    // id, the lookup returns null, and the break skips the constructor and goes straight to the
    // error.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; otherwise ClassCastException is
      // thrown after all six lookups succeed.
      return new ActivityElonlarimBinding((ScrollView) rootView, backBtn, emptyMessage, first,
          progressBar, recyclerView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
