/*
 * Wraps the tab_ads_layout layout, a CardView root, in a holder with typed references to ten
 * children: seven TextViews, two Buttons and a Lottie animation view. Both inflate overloads lead
 * to bind, which resolves the children one by one in a fixed order and calls the private
 * constructor only when every lookup succeeded. The holder adds no behaviour beyond these
 * references and getRoot.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannemex.carcity.R;

public final class TabAdsLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and non-null because bind refuses to build the holder if any of
   * these views is absent.
   */
  @NonNull
  public final TextView bandJoylarSoni;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView elonEgasi;

  @NonNull
  public final TextView jonashManzili;

  @NonNull
  public final LottieAnimationView maingif;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView yakuniyManzil;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private TabAdsLayoutBinding(@NonNull CardView rootView, @NonNull TextView bandJoylarSoni,
      @NonNull Button cancelButton, @NonNull Button completeButton,
      @NonNull TextView departureTime, @NonNull TextView elonEgasi, @NonNull TextView jonashManzili,
      @NonNull LottieAnimationView maingif, @NonNull TextView orderNumber, @NonNull TextView price,
      @NonNull TextView yakuniyManzil) {
    this.rootView = rootView;
    this.bandJoylarSoni = bandJoylarSoni;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.departureTime = departureTime;
    this.elonEgasi = elonEgasi;
    this.jonashManzili = jonashManzili;
    this.maingif = maingif;
    this.orderNumber = orderNumber;
    this.price = price;
    this.yakuniyManzil = yakuniyManzil;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching turned off so the CardView root is returned rather than parent;
    // attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAdsLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    missingId: {
      // Children are checked from band_joylar_soni through yakuniy_manzil in the order below, and
      // the first absent one ends the block.
      id = R.id.band_joylar_soni;
      TextView bandJoylarSoni = ViewBindings.findChildViewById(rootView, id);
      if (bandJoylarSoni == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.elon_egasi;
      TextView elonEgasi = ViewBindings.findChildViewById(rootView, id);
      if (elonEgasi == null) {
        break missingId;
      }

      id = R.id.jonash_manzili;
      TextView jonashManzili = ViewBindings.findChildViewById(rootView, id);
      if (jonashManzili == null) {
        break missingId;
      }

      id = R.id.maingif;
      // findChildViewById is generic, so the declared type picks the result type; a view with this
      // id that is not a LottieAnimationView makes this assignment throw ClassCastException
      // instead of returning null.
      LottieAnimationView maingif = ViewBindings.findChildViewById(rootView, id);
      if (maingif == null) {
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

      id = R.id.yakuniy_manzil;
      TextView yakuniyManzil = ViewBindings.findChildViewById(rootView, id);
      if (yakuniyManzil == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new TabAdsLayoutBinding((CardView) rootView, bandJoylarSoni, cancelButton,
          completeButton, departureTime, elonEgasi, jonashManzili, maingif, orderNumber, price,
          yakuniyManzil);
    }
    // For example, if price is absent, the break happens with id still R.id.price, so the message
    // ends in id/price and yakuniy_manzil is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
