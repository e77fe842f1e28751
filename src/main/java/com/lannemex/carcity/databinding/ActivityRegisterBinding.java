/*
 * Collects typed references to the views of the activity_register layout: text inputs, checkboxes,
 * auto-complete fields, a ProgressBar and a plain View among them. The inflate overloads inflate
 * that layout and pass its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind checks the twenty-four required ids one after another, in the same order as the constructor
 * parameters. It either returns a binding with every field set or throws on the first missing id.
 * All fields are final, so a binding always points at the one view tree it was built from.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * This is the only field bind does not look up: it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView auto;

  @NonNull
  public final CheckBox confirmoferta;

  @NonNull
  public final RelativeLayout dimLayout;

  /**
   * The type is plain View, so any widget class under this id passes the lookup. Every other field
   * needs its specific class.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TextInputLayout filledTextField2;

  @NonNull
  public final TextInputLayout filledTextField4;

  @NonNull
  public final AutoCompleteTextView kasb;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView nazad;

  @NonNull
  public final CheckBox ofertacheck;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView passwordGuidelines;

  @NonNull
  public final TextView passwordStrength;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The declared type is TextInputLayout, so bind requires the view with this id to be a
   * TextInputLayout or a subclass of it.
   */
  @NonNull
  public final TextInputLayout spinner;

  @NonNull
  public final TextInputLayout spinner5;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout text12;

  /**
   * Several parameters share a type: six TextInputLayout, five TextView, four TextInputEditText,
   * and two each of CheckBox, AutoCompleteTextView and RelativeLayout. Reordering these here or in
   * the call in bind would compile but silently put views in the wrong fields.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView auto, @NonNull CheckBox confirmoferta,
      @NonNull RelativeLayout dimLayout, @NonNull View dimView,
      @NonNull TextInputEditText editText, @NonNull TextInputEditText editText2,
      @NonNull TextInputLayout filledTextField, @NonNull TextInputLayout filledTextField2,
      @NonNull TextInputLayout filledTextField4, @NonNull AutoCompleteTextView kasb,
      @NonNull RelativeLayout loadingLayout, @NonNull TextView loadingText, @NonNull TextView login,
      @NonNull TextView nazad, @NonNull CheckBox ofertacheck, @NonNull TextInputEditText password,
      @NonNull TextView passwordGuidelines, @NonNull TextView passwordStrength,
      @NonNull TextInputEditText phone, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout spinner, @NonNull TextInputLayout spinner5,
      @NonNull Button submitButton, @NonNull TextInputLayout text12) {
    this.rootView = rootView;
    this.auto = auto;
    this.confirmoferta = confirmoferta;
    this.dimLayout = dimLayout;
    this.dimView = dimView;
    this.editText = editText;
    this.editText2 = editText2;
    this.filledTextField = filledTextField;
    this.filledTextField2 = filledTextField2;
    this.filledTextField4 = filledTextField4;
    this.kasb = kasb;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.login = login;
    this.nazad = nazad;
    this.ofertacheck = ofertacheck;
    this.password = password;
    this.passwordGuidelines = passwordGuidelines;
    this.passwordStrength = passwordStrength;
    this.phone = phone;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.spinner5 = spinner5;
    this.submitButton = submitButton;
    this.text12 = text12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the exact view given to bind. No other state is kept besides the child
    // references.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attaching. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs. When
    // a parent is given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // This manual attach is skipped when attachToParent is false. With a null parent and true,
      // it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before searching, so a break here leaves id naming exactly the view
    // that came back null, and no later id is searched.
    missingId: {
      id = R.id.auto;
      AutoCompleteTextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.confirmoferta;
      CheckBox confirmoferta = ViewBindings.findChildViewById(rootView, id);
      if (confirmoferta == null) {
        break missingId;
      }

      id = R.id.dim_layout;
      RelativeLayout dimLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimLayout == null) {
        break missingId;
      }

      id = R.id.dim_view;
      // Because the target type is View, this check fails only when no view carries dim_view at
      // all, never because of its class.
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text2;
      TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.filledTextField2;
      TextInputLayout filledTextField2 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField2 == null) {
        break missingId;
      }

      id = R.id.filledTextField4;
      TextInputLayout filledTextField4 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField4 == null) {
        break missingId;
      }

      id = R.id.kasb;
      AutoCompleteTextView kasb = ViewBindings.findChildViewById(rootView, id);
      if (kasb == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.nazad;
      TextView nazad = ViewBindings.findChildViewById(rootView, id);
      if (nazad == null) {
        break missingId;
      }

      id = R.id.ofertacheck;
      CheckBox ofertacheck = ViewBindings.findChildViewById(rootView, id);
      if (ofertacheck == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordGuidelines;
      TextView passwordGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (passwordGuidelines == null) {
        break missingId;
      }

      id = R.id.passwordStrength;
      TextView passwordStrength = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrength == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      TextInputLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner5;
      TextInputLayout spinner5 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5 == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text12;
      TextInputLayout text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      // This is reached only when all twenty-four lookups succeed. The cast of rootView is the
      // last check and throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, auto, confirmoferta, dimLayout,
          dimView, editText, editText2, filledTextField, filledTextField2, filledTextField4, kasb,
          loadingLayout, loadingText, login, nazad, ofertacheck, password, passwordGuidelines,
          passwordStrength, phone, progressBar, spinner, spinner5, submitButton, text12);
    }
    // Example: if every view up to password is present but passwordGuidelines is missing, id holds
    // R.id.passwordGuidelines, and passwordStrength through text12 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
