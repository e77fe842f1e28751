/*
 * Binds the elon_item layout, a ConstraintLayout root holding one ImageView and three TextViews,
 * to typed fields. inflate creates the tree and passes the root to bind, which resolves all four
 * children by id. It builds the instance only when every one is found, and otherwise throws naming
 * the first missing id.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ElonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView elonId;

  @NonNull
  public final TextView orderNumber;

  private ElonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carImage,
      @NonNull TextView departureTime, @NonNull TextView elonId, @NonNull TextView orderNumber) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.departureTime = departureTime;
    this.elonId = elonId;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elon_item, parent, false);
    // attachToParent is honoured here rather than in the inflater call, which always gets false,
    // and a true value requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.elon_id;
      TextView elonId = ViewBindings.findChildViewById(rootView, id);
      if (elonId == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, and the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ElonItemBinding((ConstraintLayout) rootView, carImage, departureTime, elonId,
          orderNumber);
    }
    // Example: with car_image missing, the first lookup breaks while id is R.id.car_image, so the
    // message names car_image even if the other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
