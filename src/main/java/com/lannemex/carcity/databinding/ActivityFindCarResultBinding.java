/*
 * Binds the activity_find_car_result layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds twelve views by ID beneath a ScrollView root and passes them
 * to the private constructor. Every field is final and set once there, so a binding exists only
 * when all twelve were found; otherwise bind throws and no object is made. Callers reach the top
 * view through getRoot and the children through the public fields.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ActivityFindCarResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final RecyclerView driverRecyclerView;

  @NonNull
  public final LinearLayout endManzil;

  @NonNull
  public final TextView endTuman;

  @NonNull
  public final TextView endViloyat;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final LinearLayout icon;

  @NonNull
  public final TextView natijalar;

  @NonNull
  public final LinearLayout startManzil;

  @NonNull
  public final TextView startTuman;

  @NonNull
  public final TextView startViloyat;

  @NonNull
  public final ConstraintLayout yunalish;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityFindCarResultBinding(@NonNull ScrollView rootView, @NonNull TextView backBtn,
      @NonNull RecyclerView driverRecyclerView, @NonNull LinearLayout endManzil,
      @NonNull TextView endTuman, @NonNull TextView endViloyat,
      @NonNull ConstraintLayout first, @NonNull LinearLayout icon, @NonNull TextView natijalar,
      @NonNull LinearLayout startManzil, @NonNull TextView startTuman,
      @NonNull TextView startViloyat, @NonNull ConstraintLayout yunalish) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.driverRecyclerView = driverRecyclerView;
    this.endManzil = endManzil;
    this.endTuman = endTuman;
    this.endViloyat = endViloyat;
    this.first = first;
    this.icon = icon;
    this.natijalar = natijalar;
    this.startManzil = startManzil;
    this.startTuman = startTuman;
    this.startViloyat = startViloyat;
    this.yunalish = yunalish;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindCarResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindCarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's own root rather than the parent;
    // a non-null parent only supplies layout parameters. Adding is then done by hand, so
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_find_car_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindCarResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field-name order and id is set before each, so a break leaves it naming the
      // view not found; if endTuman and icon are both absent, the search stops at endTuman and
      // only that ID is reported.
      id = R.id.backBtn;
      // The generic lookup is cast to TextView at this assignment, so a view with this ID but
      // another type throws ClassCastException, not the missing-view error.
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.driverRecyclerView;
      RecyclerView driverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (driverRecyclerView == null) {
        break missingId;
      }

      id = R.id.endManzil;
      LinearLayout endManzil = ViewBindings.findChildViewById(rootView, id);
      if (endManzil == null) {
        break missingId;
      }

      id = R.id.endTuman;
      TextView endTuman = ViewBindings.findChildViewById(rootView, id);
      if (endTuman == null) {
        break missingId;
      }

      id = R.id.endViloyat;
      TextView endViloyat = ViewBindings.findChildViewById(rootView, id);
      if (endViloyat == null) {
        break missingId;
      }

      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.icon;
      LinearLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.natijalar;
      TextView natijalar = ViewBindings.findChildViewById(rootView, id);
      if (natijalar == null) {
        break missingId;
      }

      id = R.id.startManzil;
      LinearLayout startManzil = ViewBindings.findChildViewById(rootView, id);
      if (startManzil == null) {
        break missingId;
      }

      id = R.id.startTuman;
      TextView startTuman = ViewBindings.findChildViewById(rootView, id);
      if (startTuman == null) {
        break missingId;
      }

      id = R.id.startViloyat;
      TextView startViloyat = ViewBindings.findChildViewById(rootView, id);
      if (startViloyat == null) {
        break missingId;
      }

      id = R.id.yunalish;
      ConstraintLayout yunalish = ViewBindings.findChildViewById(rootView, id);
      if (yunalish == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast needs the view given to bind to be
      // a ScrollView, or ClassCastException follows.
      return new ActivityFindCarResultBinding((ScrollView) rootView, backBtn, driverRecyclerView,
          endManzil, endTuman, endViloyat, first, icon, natijalar, startManzil, startTuman,
          startViloyat, yunalish);
    }
    // The message carries the full resource name, e.g. "com.lannemex.carcity:id/backBtn", not just
    // the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break above, so id holds the first ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
