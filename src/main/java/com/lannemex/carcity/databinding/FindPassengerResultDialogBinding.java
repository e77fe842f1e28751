/*
 * Binds the find_passenger_result_dialog layout, a ScrollView with seven TextInputEditText fields,
 * two TextInputLayout containers and the band_qilish MaterialButton, to typed fields. Callers
 * obtain an instance from inflate, which inflates the layout and defers to bind, or from bind on
 * an existing tree. bind checks all ten ids in sequence and only then constructs the binding, so
 * the public fields are never null and refer to views of a single tree.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FindPassengerResultDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton bandQilish;

  @NonNull
  public final TextInputEditText departureTime;

  @NonNull
  public final TextInputEditText endLocation;

  @NonNull
  public final TextInputEditText ketuvchiSoni;

  /**
   * ketuvchiSoniPlace is a TextInputLayout bound next to the ketuvchiSoni edit text, and bind
   * requires both, so a layout lacking either makes binding throw.
   */
  @NonNull
  public final TextInputLayout ketuvchiSoniPlace;

  @NonNull
  public final TextInputEditText odamSoni1;

  @NonNull
  public final TextInputLayout odamSoniPlace;

  @NonNull
  public final TextInputEditText orderNumber;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final TextInputEditText startLocation;

  private FindPassengerResultDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton bandQilish, @NonNull TextInputEditText departureTime,
      @NonNull TextInputEditText endLocation, @NonNull TextInputEditText ketuvchiSoni,
      @NonNull TextInputLayout ketuvchiSoniPlace, @NonNull TextInputEditText odamSoni1,
      @NonNull TextInputLayout odamSoniPlace, @NonNull TextInputEditText orderNumber,
      @NonNull TextInputEditText price, @NonNull TextInputEditText startLocation) {
    this.rootView = rootView;
    this.bandQilish = bandQilish;
    this.departureTime = departureTime;
    this.endLocation = endLocation;
    this.ketuvchiSoni = ketuvchiSoni;
    this.ketuvchiSoniPlace = ketuvchiSoniPlace;
    this.odamSoni1 = odamSoni1;
    this.odamSoniPlace = odamSoniPlace;
    this.orderNumber = orderNumber;
    this.price = price;
    this.startLocation = startLocation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPassengerResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are created for the ScrollView
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPassengerResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the addView below does it when asked, a path that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.find_passenger_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPassengerResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id set to that lookup,
    // and all later lookups are skipped.
    missingId: {
      id = R.id.band_qilish;
      // The result is cast to MaterialButton at this assignment, so a view of another type with
      // this id throws ClassCastException instead of returning null.
      MaterialButton bandQilish = ViewBindings.findChildViewById(rootView, id);
      if (bandQilish == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextInputEditText departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.end_location;
      TextInputEditText endLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.ketuvchi_soni;
      TextInputEditText ketuvchiSoni = ViewBindings.findChildViewById(rootView, id);
      if (ketuvchiSoni == null) {
        break missingId;
      }

      id = R.id.ketuvchi_soni_place;
      TextInputLayout ketuvchiSoniPlace = ViewBindings.findChildViewById(rootView, id);
      if (ketuvchiSoniPlace == null) {
        break missingId;
      }

      id = R.id.odam_soni1;
      TextInputEditText odamSoni1 = ViewBindings.findChildViewById(rootView, id);
      if (odamSoni1 == null) {
        break missingId;
      }

      id = R.id.odam_soni_place;
      TextInputLayout odamSoniPlace = ViewBindings.findChildViewById(rootView, id);
      if (odamSoniPlace == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextInputEditText orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.start_location;
      TextInputEditText startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      // Every one of the ten lookups succeeded, and the root is cast to ScrollView, throwing
      // ClassCastException for any other root type.
      return new FindPassengerResultDialogBinding((ScrollView) rootView, bandQilish, departureTime,
          endLocation, ketuvchiSoni, ketuvchiSoniPlace, odamSoni1, odamSoniPlace, orderNumber,
          price, startLocation);
    }
    // Example: if ketuvchi_soni and price are both missing, the break happens at ketuvchi_soni,
    // the fourth check, so only that name appears in the message and price is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
