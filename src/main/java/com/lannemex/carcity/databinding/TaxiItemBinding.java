/*
 * Gives typed access to the five child views of the taxi_item layout, whose root is a
 * ConstraintLayout. inflate creates the tree and delegates to bind, which looks each child up by
 * ID in a fixed order. bind builds the holder only when every lookup succeeds; otherwise it
 * throws, naming the first absent ID.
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
import com.google.android.material.button.MaterialButton;

public final class TaxiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton batafsilBtn;

  @NonNull
  public final TextView narx1;

  @NonNull
  public final TextView narxText;

  @NonNull
  public final ImageView taxiImg1;

  @NonNull
  public final TextView taxinum1;

  private TaxiItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton batafsilBtn,
      @NonNull TextView narx1, @NonNull TextView narxText, @NonNull ImageView taxiImg1,
      @NonNull TextView taxinum1) {
    this.rootView = rootView;
    this.batafsilBtn = batafsilBtn;
    this.narx1 = narx1;
    this.narxText = narxText;
    this.taxiImg1 = taxiImg1;
    this.taxinum1 = taxinum1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a true attachToParent is handled by addView below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.taxi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every search, so on a break it names the failing view. If
    // batafsil_btn is missing, the very first check breaks and the exception reports that ID
    // without checking the other four.
    missingId: {
      id = R.id.batafsil_btn;
      MaterialButton batafsilBtn = ViewBindings.findChildViewById(rootView, id);
      if (batafsilBtn == null) {
        break missingId;
      }

      id = R.id.narx1;
      TextView narx1 = ViewBindings.findChildViewById(rootView, id);
      if (narx1 == null) {
        break missingId;
      }

      id = R.id.narxText;
      TextView narxText = ViewBindings.findChildViewById(rootView, id);
      if (narxText == null) {
        break missingId;
      }

      id = R.id.taxiImg1;
      ImageView taxiImg1 = ViewBindings.findChildViewById(rootView, id);
      if (taxiImg1 == null) {
        break missingId;
      }

      id = R.id.taxinum1;
      TextView taxinum1 = ViewBindings.findChildViewById(rootView, id);
      if (taxinum1 == null) {
        break missingId;
      }

      // Only reached with all five views found; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new TaxiItemBinding((ConstraintLayout) rootView, batafsilBtn, narx1, narxText, taxiImg1,
          taxinum1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
