/*
 * Holds typed references into the bus_item layout: a ConstraintLayout root, a MaterialButton, two
 * TextViews and an ImageView. inflate builds the tree, and bind checks each child by id before the
 * private constructor stores them. The class adds no behavior beyond returning the root.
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

public final class BusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton batafsilBtn;

  @NonNull
  public final TextView busCost;

  @NonNull
  public final TextView busNumb;

  @NonNull
  public final ImageView busRoute;

  /**
   * Reached only from bind, so all four views are non-null.
   */
  private BusItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton batafsilBtn,
      @NonNull TextView busCost, @NonNull TextView busNumb, @NonNull ImageView busRoute) {
    this.rootView = rootView;
    this.batafsilBtn = batafsilBtn;
    this.busCost = busCost;
    this.busNumb = busNumb;
    this.busRoute = busRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving a parent with false lets the root take layout params from that parent without being
    // added; passing true adds it here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // Searched first, so if it is absent the error names batafsil_btn whatever else is absent.
      id = R.id.batafsil_btn;
      MaterialButton batafsilBtn = ViewBindings.findChildViewById(rootView, id);
      if (batafsilBtn == null) {
        break missingId;
      }

      id = R.id.busCost;
      TextView busCost = ViewBindings.findChildViewById(rootView, id);
      if (busCost == null) {
        break missingId;
      }

      id = R.id.busNumb;
      TextView busNumb = ViewBindings.findChildViewById(rootView, id);
      if (busNumb == null) {
        break missingId;
      }

      id = R.id.busRoute;
      ImageView busRoute = ViewBindings.findChildViewById(rootView, id);
      if (busRoute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new BusItemBinding((ConstraintLayout) rootView, batafsilBtn, busCost, busNumb,
          busRoute);
    }
    // id is the last id assigned, R.id.busRoute if only the image is absent, and getResourceName
    // turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
