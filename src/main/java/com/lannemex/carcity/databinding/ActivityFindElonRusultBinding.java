/*
 * Binds the activity_find_elon_rusult layout, whose root is a ConstraintLayout, to thirteen typed
 * child fields. inflate creates the view tree and hands its root to bind, which looks each child
 * up by ID and only then calls the private constructor, so no binding is ever built with a missing
 * view. getRoot returns the root and the public final fields give direct access to the children.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class ActivityFindElonRusultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout endManzil;

  @NonNull
  public final TextView endTuman;

  @NonNull
  public final TextView endViloyat;

  @NonNull
  public final FrameLayout findFrameLayout;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final LinearLayout icon;

  @NonNull
  public final TextView natijalar;

  @NonNull
  public final RecyclerView passengerRecyclerView;

  @NonNull
  public final LinearLayout startManzil;

  @NonNull
  public final TextView startTuman;

  @NonNull
  public final TextView startViloyat;

  @NonNull
  public final ConstraintLayout yunalish;

  /**
   * Only bind calls this, after every lookup returned a non-null view of the declared type;
   * arguments are stored as given.
   */
  private ActivityFindElonRusultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backBtn, @NonNull LinearLayout endManzil, @NonNull TextView endTuman,
      @NonNull TextView endViloyat, @NonNull FrameLayout findFrameLayout,
      @NonNull ConstraintLayout first, @NonNull LinearLayout icon, @NonNull TextView natijalar,
      @NonNull RecyclerView passengerRecyclerView, @NonNull LinearLayout startManzil,
      @NonNull TextView startTuman, @NonNull TextView startViloyat,
      @NonNull ConstraintLayout yunalish) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.endManzil = endManzil;
    this.endTuman = endTuman;
    this.endViloyat = endViloyat;
    this.findFrameLayout = findFrameLayout;
    this.first = first;
    this.icon = icon;
    this.natijalar = natijalar;
    this.passengerRecyclerView = passengerRecyclerView;
    this.startManzil = startManzil;
    this.startTuman = startTuman;
    this.startViloyat = startViloyat;
    this.yunalish = yunalish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindElonRusultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToParent false: the root is inflated without layout parameters from
    // any container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindElonRusultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout parameters; attach is
    // false so the returned view is the layout root, which bind requires. Adding to parent happens
    // below and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_elon_rusult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindElonRusultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches the whole subtree under the root, not only its direct children,
      // so each ID here may sit at any depth, but a view carrying the root's own ID is not
      // matched.
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      // The resource ID is find_frame_layout while the field is findFrameLayout; if this view is
      // missing, the message shows the resource name ending in id/find_frame_layout.
      id = R.id.find_frame_layout;
      FrameLayout findFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (findFrameLayout == null) {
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

      id = R.id.passengerRecyclerView;
      RecyclerView passengerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerRecyclerView == null) {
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

      // All thirteen lookups succeeded; casting rootView requires bind to have been given a
      // ConstraintLayout, otherwise ClassCastException is thrown here rather than the missing-view
      // error.
      return new ActivityFindElonRusultBinding((ConstraintLayout) rootView, backBtn, endManzil,
          endTuman, endViloyat, findFrameLayout, first, icon, natijalar, passengerRecyclerView,
          startManzil, startTuman, startViloyat, yunalish);
    }
    // Reached only through a break, with id still set to the first absent view in lookup order;
    // getResourceName converts that number into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
