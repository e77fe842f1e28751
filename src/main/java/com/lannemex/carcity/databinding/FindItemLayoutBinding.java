/*
 * Binds the find_item_layout layout, a ConstraintLayout root with five TextViews and a
 * LottieAnimationView, to typed fields. Instances come only from bind, reached directly or through
 * inflate. bind resolves the six children in a fixed order and constructs the object only when all
 * are present, so every public field is non-null.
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

public final class FindItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView elonId;

  /**
   * Looked up like the TextViews, so a view with this id of any other type makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView maingif;

  @NonNull
  public final TextView odamSonii;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView price;

  private FindItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView departureTime, @NonNull TextView elonId,
      @NonNull LottieAnimationView maingif, @NonNull TextView odamSonii,
      @NonNull TextView orderNumber, @NonNull TextView price) {
    this.rootView = rootView;
    this.departureTime = departureTime;
    this.elonId = elonId;
    this.maingif = maingif;
    this.odamSonii = odamSonii;
    this.orderNumber = orderNumber;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view is added by addView below, while the parent still
    // lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.find_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, and a break carries that id to the error path, so the
    // reported id is the first one missing in this order.
    missingId: {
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

      id = R.id.maingif;
      LottieAnimationView maingif = ViewBindings.findChildViewById(rootView, id);
      if (maingif == null) {
        break missingId;
      }

      id = R.id.odam_sonii;
      TextView odamSonii = ViewBindings.findChildViewById(rootView, id);
      if (odamSonii == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // All six views were found, and the cast requires rootView to be a ConstraintLayout or
      // throws ClassCastException.
      return new FindItemLayoutBinding((ConstraintLayout) rootView, departureTime, elonId, maingif,
          odamSonii, orderNumber, price);
    }
    // Example: if odam_sonii is absent, departure_time, elon_id and maingif were already found and
    // id holds R.id.odam_sonii, so the NullPointerException message ends with id/odam_sonii
    // preceded by the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
