/*
 * Binds the activity_find_passenger layout to twelve typed fields under a ScrollView root. inflate
 * builds the tree and passes its root to bind; bind looks up each child by ID, stopping with an
 * exception at the first absent one, and otherwise hands all of them to the private constructor.
 * The two TextInputLayout fields and the four AutoCompleteTextView fields are looked up
 * independently by their own IDs, so each must exist in the layout even if one sits inside
 * another.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityFindPassengerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout end;

  @NonNull
  public final AutoCompleteTextView endTuman;

  @NonNull
  public final TextInputLayout endTumanSpinner;

  @NonNull
  public final AutoCompleteTextView endViloyat;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final LinearLayout photo;

  @NonNull
  public final Button startFindBtn;

  @NonNull
  public final AutoCompleteTextView startTuman;

  @NonNull
  public final TextInputLayout startTumanSpinner;

  @NonNull
  public final AutoCompleteTextView startViloyat;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ActivityFindPassengerBinding(@NonNull ScrollView rootView, @NonNull TextView backBtn,
      @NonNull LinearLayout dataLayout, @NonNull LinearLayout end,
      @NonNull AutoCompleteTextView endTuman, @NonNull TextInputLayout endTumanSpinner,
      @NonNull AutoCompleteTextView endViloyat, @NonNull ConstraintLayout first,
      @NonNull LinearLayout photo, @NonNull Button startFindBtn,
      @NonNull AutoCompleteTextView startTuman, @NonNull TextInputLayout startTumanSpinner,
      @NonNull AutoCompleteTextView startViloyat) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dataLayout = dataLayout;
    this.end = end;
    this.endTuman = endTuman;
    this.endTumanSpinner = endTumanSpinner;
    this.endViloyat = endViloyat;
    this.first = first;
    this.photo = photo;
    this.startFindBtn = startFindBtn;
    this.startTuman = startTuman;
    this.startTumanSpinner = startTumanSpinner;
    this.startViloyat = startViloyat;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving an unattached root with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, not parent; that root is what bind
    // expects. With attachToParent true it is then added by addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_find_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPassengerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each lookup sets id first, so on a break the throw below names exactly this view; for
      // example a layout lacking both end and photo fails at end, the earlier of the two in this
      // order.
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.end;
      LinearLayout end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.endTuman;
      AutoCompleteTextView endTuman = ViewBindings.findChildViewById(rootView, id);
      if (endTuman == null) {
        break missingId;
      }

      id = R.id.endTumanSpinner;
      // endTumanSpinner is found on its own even though endTuman may be its descendant;
      // findChildViewById reaches views at any depth below the root.
      TextInputLayout endTumanSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endTumanSpinner == null) {
        break missingId;
      }

      id = R.id.endViloyat;
      AutoCompleteTextView endViloyat = ViewBindings.findChildViewById(rootView, id);
      if (endViloyat == null) {
        break missingId;
      }

      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.photo;
      LinearLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.startFindBtn;
      // Typed as Button here, so the view with this ID must be a Button or a subclass, else
      // ClassCastException is thrown at this assignment.
      Button startFindBtn = ViewBindings.findChildViewById(rootView, id);
      if (startFindBtn == null) {
        break missingId;
      }

      id = R.id.startTuman;
      AutoCompleteTextView startTuman = ViewBindings.findChildViewById(rootView, id);
      if (startTuman == null) {
        break missingId;
      }

      id = R.id.startTumanSpinner;
      TextInputLayout startTumanSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startTumanSpinner == null) {
        break missingId;
      }

      id = R.id.startViloyat;
      AutoCompleteTextView startViloyat = ViewBindings.findChildViewById(rootView, id);
      if (startViloyat == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; casting rootView assumes bind was given a
      // ScrollView.
      return new ActivityFindPassengerBinding((ScrollView) rootView, backBtn, dataLayout, end,
          endTuman, endTumanSpinner, endViloyat, first, photo, startFindBtn, startTuman,
          startTumanSpinner, startViloyat);
    }
    // id holds the ID of the first view not found, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
