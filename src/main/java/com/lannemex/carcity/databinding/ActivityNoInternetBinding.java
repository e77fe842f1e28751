/*
 * Binds the activity_no_internet layout: bind finds no_internet_icon, no_internet_message and
 * retry_button by id under a LinearLayout root, and both inflate methods end in bind.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noInternetIcon;

  @NonNull
  public final TextView noInternetMessage;

  @NonNull
  public final Button retryButton;

  /**
   * Reachable only through bind, so all three view fields are set and non-null.
   */
  private ActivityNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noInternetIcon, @NonNull TextView noInternetMessage,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.noInternetIcon = noInternetIcon;
    this.noInternetMessage = noInternetMessage;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and returns the layout root; the root is added to parent only
    // when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Checked in the order icon, message, retry button; the first absent one is reported and
      // later ones are not looked up.
      id = R.id.no_internet_icon;
      ImageView noInternetIcon = ViewBindings.findChildViewById(rootView, id);
      if (noInternetIcon == null) {
        break missingId;
      }

      id = R.id.no_internet_message;
      TextView noInternetMessage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetMessage == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root has another type.
      return new ActivityNoInternetBinding((LinearLayout) rootView, noInternetIcon,
          noInternetMessage, retryButton);
    }
    // Turns the remembered id into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
