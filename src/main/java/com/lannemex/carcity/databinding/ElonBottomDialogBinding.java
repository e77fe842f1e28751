/*
 * Binds the elon_bottom_dialog layout, a ScrollView holding six TextInputEditText fields plus
 * delete and save MaterialButtons, to typed fields. inflate builds the view tree and passes its
 * root to bind, and bind can also be called on a tree that already exists. bind calls the private
 * constructor only after all eight lookups succeed, so no public field of a returned instance is
 * ever null.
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

public final class ElonBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final TextInputEditText editDepartureTime;

  @NonNull
  public final TextInputEditText editEndLocation;

  @NonNull
  public final TextInputEditText editHolat;

  @NonNull
  public final TextInputEditText editOrderNumber;

  @NonNull
  public final TextInputEditText editPrice;

  @NonNull
  public final TextInputEditText editStartLocation;

  @NonNull
  public final MaterialButton save;

  private ElonBottomDialogBinding(@NonNull ScrollView rootView, @NonNull MaterialButton delete,
      @NonNull TextInputEditText editDepartureTime, @NonNull TextInputEditText editEndLocation,
      @NonNull TextInputEditText editHolat, @NonNull TextInputEditText editOrderNumber,
      @NonNull TextInputEditText editPrice, @NonNull TextInputEditText editStartLocation,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.delete = delete;
    this.editDepartureTime = editDepartureTime;
    this.editEndLocation = editEndLocation;
    this.editHolat = editHolat;
    this.editOrderNumber = editOrderNumber;
    this.editPrice = editPrice;
    this.editStartLocation = editStartLocation;
    this.save = save;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ElonBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElonBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is done by addView below
    // instead, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.elon_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElonBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found,
    // in the order listed here.
    missingId: {
      id = R.id.delete;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_departure_time;
      TextInputEditText editDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (editDepartureTime == null) {
        break missingId;
      }

      id = R.id.edit_end_location;
      TextInputEditText editEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (editEndLocation == null) {
        break missingId;
      }

      id = R.id.edit_holat;
      TextInputEditText editHolat = ViewBindings.findChildViewById(rootView, id);
      if (editHolat == null) {
        break missingId;
      }

      id = R.id.edit_order_number;
      TextInputEditText editOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (editOrderNumber == null) {
        break missingId;
      }

      id = R.id.edit_price;
      TextInputEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_start_location;
      TextInputEditText editStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (editStartLocation == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a ScrollView.
      return new ElonBottomDialogBinding((ScrollView) rootView, delete, editDepartureTime,
          editEndLocation, editHolat, editOrderNumber, editPrice, editStartLocation, save);
    }
    // Example: if only edit_holat is absent, the first three lookups pass and id equals
    // R.id.edit_holat at the break, so getResourceName turns it into a name of the form
    // <package>:id/edit_holat for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
