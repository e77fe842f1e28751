/*
 * Wraps the bus_bottom_dialog layout, a ScrollView root over four TextViews, a MaterialButton and
 * an ImageView, as typed final fields. inflate creates the tree, and bind resolves all six by id
 * before the private constructor runs, so a built instance never holds a null view.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;
import com.google.android.material.button.MaterialButton;

public final class BusBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView busEnd;

  @NonNull
  public final TextView busName;

  @NonNull
  public final TextView busStart;

  @NonNull
  public final MaterialButton mapBtn;

  @NonNull
  public final TextView numbField;

  @NonNull
  public final ImageView rasm;

  /**
   * Every argument has passed a null check in bind, the only caller.
   */
  private BusBottomDialogBinding(@NonNull ScrollView rootView, @NonNull TextView busEnd,
      @NonNull TextView busName, @NonNull TextView busStart, @NonNull MaterialButton mapBtn,
      @NonNull TextView numbField, @NonNull ImageView rasm) {
    this.rootView = rootView;
    this.busEnd = busEnd;
    this.busName = busName;
    this.busStart = busStart;
    this.mapBtn = mapBtn;
    this.numbField = numbField;
    this.rasm = rasm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; addView below does it only when requested, and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.bus_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusBottomDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.busEnd;
      TextView busEnd = ViewBindings.findChildViewById(rootView, id);
      if (busEnd == null) {
        break missingId;
      }

      id = R.id.busName;
      TextView busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      id = R.id.busStart;
      TextView busStart = ViewBindings.findChildViewById(rootView, id);
      if (busStart == null) {
        break missingId;
      }

      id = R.id.mapBtn;
      MaterialButton mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
        break missingId;
      }

      // The id is numb_field while the field is numbField; the error text uses the id form.
      id = R.id.numb_field;
      TextView numbField = ViewBindings.findChildViewById(rootView, id);
      if (numbField == null) {
        break missingId;
      }

      id = R.id.rasm;
      ImageView rasm = ViewBindings.findChildViewById(rootView, id);
      if (rasm == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ScrollView.
      return new BusBottomDialogBinding((ScrollView) rootView, busEnd, busName, busStart, mapBtn,
          numbField, rasm);
    }
    // Example: if mapBtn and rasm are both absent, the lookups stop at mapBtn, so only its name
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
