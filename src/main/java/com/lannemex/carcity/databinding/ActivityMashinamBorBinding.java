/*
 * Binds the activity_mashinam_bor layout, whose root is a ScrollView, to seventeen typed view
 * fields. inflate builds the view tree and passes its root to bind, which looks up each view by id
 * in a fixed order and only then calls the private constructor. Callers already holding an
 * inflated tree can call bind directly. An absent id makes bind throw, so a returned binding has
 * no null fields.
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

public final class ActivityMashinamBorBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; the other fields are views found under it.
   */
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

  /**
   * endTuman and endTumanSpinner have separate ids and are looked up separately, so the
   * AutoCompleteTextView and the TextInputLayout must both be present.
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
  public final Button joylashtirishBtn;

  @NonNull
  public final TextInputEditText peopleCount;

  @NonNull
  public final TextInputEditText priceEditText;

  @NonNull
  public final LinearLayout soni;

  /**
   * As with the end pair, startTuman and startTumanSpinner are two distinct required lookups.
   */
  @NonNull
  public final AutoCompleteTextView startTuman;

  @NonNull
  public final TextInputLayout startTumanSpinner;

  @NonNull
  public final AutoCompleteTextView startViloyat;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView toCars;

  /**
   * Private; bind calls it only after all seventeen lookups succeed, and each reference is stored
   * as given.
   */
  private ActivityMashinamBorBinding(@NonNull ScrollView rootView, @NonNull TextView backBtn,
      @NonNull LinearLayout bosh, @NonNull TextInputEditText dateTimeEditText,
      @NonNull LinearLayout end, @NonNull AutoCompleteTextView endTuman,
      @NonNull TextInputLayout endTumanSpinner, @NonNull AutoCompleteTextView endViloyat,
      @NonNull ConstraintLayout first, @NonNull Button joylashtirishBtn,
      @NonNull TextInputEditText peopleCount, @NonNull TextInputEditText priceEditText,
      @NonNull LinearLayout soni, @NonNull AutoCompleteTextView startTuman,
      @NonNull TextInputLayout startTumanSpinner, @NonNull AutoCompleteTextView startViloyat,
      @NonNull LinearLayout text, @NonNull TextView toCars) {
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
    this.toCars = toCars;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMashinamBorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMashinamBorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the ScrollView root itself; when
    // attachToParent is true the root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_mashinam_bor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a ScrollView holding all seventeen ids, or bind throws.
   */
  @NonNull
  public static ActivityMashinamBorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with backBtn present but bosh and
      // toCars both absent, the block stops at bosh and toCars is never checked.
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

      // first is looked up as a ConstraintLayout under the root; it is not the root, which is the
      // ScrollView.
      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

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

      id = R.id.toCars;
      TextView toCars = ViewBindings.findChildViewById(rootView, id);
      if (toCars == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after all lookups, so a root of another type
      // that holds every id still fails with ClassCastException.
      return new ActivityMashinamBorBinding((ScrollView) rootView, backBtn, bosh, dateTimeEditText,
          end, endTuman, endTumanSpinner, endViloyat, first, joylashtirishBtn, peopleCount,
          priceEditText, soni, startTuman, startTumanSpinner, startViloyat, text, toCars);
    }
    // id still holds the first absent view's id, and getResourceName gives its readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
