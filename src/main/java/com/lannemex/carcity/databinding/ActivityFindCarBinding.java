/*
 * Binds the activity_find_car layout, rooted in a ScrollView, and exposes a back control, three
 * LinearLayouts, a search button, four AutoCompleteTextView fields (startTuman, startViloyat,
 * endTuman, endViloyat) and two TextInputLayout fields. The inflate overloads inflate the layout
 * and pass the root to bind, which checks twelve required ids in order. The binding is built only
 * when every lookup succeeds; a missing view aborts with a NullPointerException naming the first
 * absent id.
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

public final class ActivityFindCarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout end;

  /**
   * endTuman and endTumanSpinner are looked up independently by their own ids; nothing here checks
   * that one sits inside the other.
   */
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
   * Private, so instances come only from bind, which has already ensured that every argument is
   * non-null.
   */
  private ActivityFindCarBinding(@NonNull ScrollView rootView, @NonNull TextView backBtn,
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
  public static ActivityFindCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater uses parent only for layout params; the explicit addView
    // attaches when attachToParent is true, and it throws if parent is null then.
    View root = inflater.inflate(R.layout.activity_find_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindCarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Order matters only for the message: with both photo and startFindBtn missing, the error
    // names photo, since photo is checked first and the break skips the rest.
    missingId: {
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

      // A TextInputLayout, unlike the AutoCompleteTextView fields; if the layout used another view
      // type for this id, the typed assignment would throw ClassCastException instead of the
      // missing-view error.
      id = R.id.endTumanSpinner;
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

      // Reached only after all twelve lookups; the root cast fails with ClassCastException if the
      // layout's root is not a ScrollView.
      return new ActivityFindCarBinding((ScrollView) rootView, backBtn, dataLayout, end, endTuman,
          endTumanSpinner, endViloyat, first, photo, startFindBtn, startTuman, startTumanSpinner,
          startViloyat);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
