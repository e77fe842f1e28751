/*
 * Wraps the views of the taxi_bottom_dialog layout so callers reach its eight child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by ID, throws a NullPointerException naming the first one
 * it can't find, and otherwise builds the holder. getRoot returns the ScrollView at the top of
 * that tree.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;
import com.google.android.material.button.MaterialButton;

public final class TaxiBottomDialogBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to ScrollView, so the layout's root
   * must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView narx1;

  @NonNull
  public final TextView narx2;

  @NonNull
  public final TextView narx3;

  @NonNull
  public final TextView nomField;

  @NonNull
  public final TextView taxiBrend;

  @NonNull
  public final TextView taxiName;

  @NonNull
  public final MaterialButton telBtn;

  @NonNull
  public final TextView telField;

  private TaxiBottomDialogBinding(@NonNull ScrollView rootView, @NonNull TextView narx1,
      @NonNull TextView narx2, @NonNull TextView narx3, @NonNull TextView nomField,
      @NonNull TextView taxiBrend, @NonNull TextView taxiName, @NonNull MaterialButton telBtn,
      @NonNull TextView telField) {
    this.rootView = rootView;
    this.narx1 = narx1;
    this.narx2 = narx2;
    this.narx3 = narx3;
    this.nomField = nomField;
    this.taxiBrend = taxiBrend;
    this.taxiName = taxiName;
    this.telBtn = telBtn;
    this.telField = telField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.taxi_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiBottomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing, the break leaves
    // id on that view and the message below names it. For example, if taxiName is absent, the
    // first five checks pass, id holds R.id.taxiName, and the exception names that resource.
    missingId: {
      id = R.id.narx1;
      TextView narx1 = ViewBindings.findChildViewById(rootView, id);
      if (narx1 == null) {
        break missingId;
      }

      id = R.id.narx2;
      TextView narx2 = ViewBindings.findChildViewById(rootView, id);
      if (narx2 == null) {
        break missingId;
      }

      id = R.id.narx3;
      TextView narx3 = ViewBindings.findChildViewById(rootView, id);
      if (narx3 == null) {
        break missingId;
      }

      id = R.id.nom_field;
      TextView nomField = ViewBindings.findChildViewById(rootView, id);
      if (nomField == null) {
        break missingId;
      }

      id = R.id.taxiBrend;
      TextView taxiBrend = ViewBindings.findChildViewById(rootView, id);
      if (taxiBrend == null) {
        break missingId;
      }

      id = R.id.taxiName;
      TextView taxiName = ViewBindings.findChildViewById(rootView, id);
      if (taxiName == null) {
        break missingId;
      }

      id = R.id.telBtn;
      MaterialButton telBtn = ViewBindings.findChildViewById(rootView, id);
      if (telBtn == null) {
        break missingId;
      }

      id = R.id.tel_field;
      TextView telField = ViewBindings.findChildViewById(rootView, id);
      if (telField == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root view is not a ScrollView.
      return new TaxiBottomDialogBinding((ScrollView) rootView, narx1, narx2, narx3, nomField,
          taxiBrend, taxiName, telBtn, telField);
    }
    // getResourceName turns the numeric ID into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
