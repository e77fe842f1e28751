/*
 * Binds the device_item layout: a ConstraintLayout root with three TextViews, androidVersion,
 * deviceLocation and deviceModel. inflate builds the tree, and bind finds each TextView by id and
 * then stores them through the private constructor.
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

import com.lannemex.carcity.R;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView androidVersion;

  @NonNull
  public final TextView deviceLocation;

  @NonNull
  public final TextView deviceModel;

  /**
   * Only bind reaches this, so all three views are non-null.
   */
  private DeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView androidVersion,
      @NonNull TextView deviceLocation, @NonNull TextView deviceModel) {
    this.rootView = rootView;
    this.androidVersion = androidVersion;
    this.deviceLocation = deviceLocation;
    this.deviceModel = deviceModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding happens below when requested, and needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // Lookups run in field order, so when androidVersion and deviceModel are both absent only
      // androidVersion is reported.
      id = R.id.androidVersion;
      TextView androidVersion = ViewBindings.findChildViewById(rootView, id);
      if (androidVersion == null) {
        break missingId;
      }

      id = R.id.deviceLocation;
      TextView deviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocation == null) {
        break missingId;
      }

      id = R.id.deviceModel;
      TextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new DeviceItemBinding((ConstraintLayout) rootView, androidVersion, deviceLocation,
          deviceModel);
    }
    // If only deviceModel is absent, id is R.id.deviceModel here and its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
