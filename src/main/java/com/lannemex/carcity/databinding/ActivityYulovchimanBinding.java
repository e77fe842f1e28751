/*
 * Wraps the activity_yulovchiman layout, whose root is a ScrollView, in typed references to
 * sixteen child views: text inputs, auto-complete fields, TextInputLayouts, LinearLayout
 * containers, a ConstraintLayout, a back TextView and a Button. inflate builds the tree and passes
 * it to bind. bind looks up every child by id in a fixed order, stops at the first one absent and
 * otherwise calls the private constructor. The object only stores references and adds no behavior,
 * so reading or changing field contents acts directly on the views.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityYulovchimanBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout bosh;

  @NonNull
  public final TextInputEditText dateTimeEditText;

  @NonNull
  public final LinearLayout end;

  @NonNull
  public final AutoCompleteTextView endTuman;

  /**
   * Typed as TextInputLayout, not as a spinner class, whatever the name suggests.
   */
  @NonNull
  public final TextInputLayout endTumanSpinner;

  @NonNull
  public final AutoCompleteTextView endViloyat;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final Button joylashtirishBtn;

  /**
   * A TextInputEditText, so the count is held as text and must be parsed by whoever reads it.
   */
  @NonNull
  public final TextInputEditText peopleCount;

  @NonNull
  public final TextInputEditText priceEditText;

  @NonNull
  public final LinearLayout soni;

  @NonNull
  public final AutoCompleteTextView startTuman;

  @NonNull
  public final TextInputLayout startTumanSpinner;

  @NonNull
  public final AutoCompleteTextView startViloyat;

  @NonNull
  public final LinearLayout text;

  /**
   * Private; only bind calls it, after all sixteen views were found, so no field is ever null.
   */
  private ActivityYulovchimanBinding(@NonNull ScrollView rootView, @NonNull TextView backBtn,
      @NonNull LinearLayout bosh, @NonNull TextInputEditText dateTimeEditText,
      @NonNull LinearLayout end, @NonNull AutoCompleteTextView endTuman,
      @NonNull TextInputLayout endTumanSpinner, @NonNull AutoCompleteTextView endViloyat,
      @NonNull ConstraintLayout first, @NonNull Button joylashtirishBtn,
      @NonNull TextInputEditText peopleCount, @NonNull TextInputEditText priceEditText,
      @NonNull LinearLayout soni, @NonNull AutoCompleteTextView startTuman,
      @NonNull TextInputLayout startTumanSpinner, @NonNull AutoCompleteTextView startViloyat,
      @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bosh = bosh;
    this.dateTimeEditText = dateTimeEditText;
    this.end = end;
    this.endTuman = endTuman;
    this.endTumanSpinner = endTumanSpinner;
    this.endViloyat = endViloyat;
    this.first = first;
    this.joylashtirishBtn = joylashtirishBtn;
    this.peopleCount = peopleCount;
    this.priceEditText = priceEditText;
    this.soni = soni;
    this.startTuman = startTuman;
    this.startTumanSpinner = startTumanSpinner;
    this.startViloyat = startViloyat;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYulovchimanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the ScrollView root, so its own
    // layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYulovchimanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false to the inflater, then attaches only when asked;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_yulovchiman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYulovchimanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // Lookups follow the field order, so with several views absent only the first is named:
      // missing both priceEditText and text reports priceEditText.
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bosh;
      LinearLayout bosh = ViewBindings.findChildViewById(rootView, id);
      if (bosh == null) {
        break missingId;
      }

      id = R.id.dateTimeEditText;
      TextInputEditText dateTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeEditText == null) {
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
      TextInputLayout endTumanSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endTumanSpinner == null) {
        break missingId;
      }

      id = R.id.endViloyat;
      AutoCompleteTextView endViloyat = ViewBindings.findChildViewById(rootView, id);
      if (endViloyat == null) {
        break missingId;
      }

      // Each lookup searches the descendants of rootView, not rootView itself, so an id placed on
      // the ScrollView root would not match here.
      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      // The resource name is joylashtirish_btn, with an underscore, so that is the form shown if
      // this view is absent.
      id = R.id.joylashtirish_btn;
      Button joylashtirishBtn = ViewBindings.findChildViewById(rootView, id);
      if (joylashtirishBtn == null) {
        break missingId;
      }

      id = R.id.peopleCount;
      TextInputEditText peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.priceEditText;
      TextInputEditText priceEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceEditText == null) {
        break missingId;
      }

      id = R.id.soni;
      LinearLayout soni = ViewBindings.findChildViewById(rootView, id);
      if (soni == null) {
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

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityYulovchimanBinding((ScrollView) rootView, backBtn, bosh, dateTimeEditText,
          end, endTuman, endTumanSpinner, endViloyat, first, joylashtirishBtn, peopleCount,
          priceEditText, soni, startTuman, startTumanSpinner, startViloyat, text);
    }
    // getResourceName gives the full package:id/name form of the id that failed, for example the
    // entry for R.id.startViloyat if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
