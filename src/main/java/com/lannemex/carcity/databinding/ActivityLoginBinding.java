/*
 * Binds the views of the activity_login layout to typed fields so callers need no lookups of their
 * own. One of the inflate methods builds the view tree and passes its root to bind, or a caller
 * hands an already inflated view to bind directly. Bind then finds fifteen child views by id and
 * only then builds the binding through the private constructor. If any id is absent it throws
 * instead of returning a partial binding, so every public field of a returned instance is
 * non-null.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, reached through getRoot; the public fields below are views
   * found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final TextInputLayout filledTextField4;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  /**
   * main is a ConstraintLayout found under the root, not the root itself, which in this layout is
   * a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final TextView nazad;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView register2;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout text12;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; each argument is
   * stored as given.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull View dimView,
      @NonNull TextInputLayout filledTextField4, @NonNull LinearLayout footer,
      @NonNull RelativeLayout loadingLayout, @NonNull TextView loadingText,
      @NonNull ConstraintLayout main, @NonNull LinearLayout nav, @NonNull TextView nazad,
      @NonNull TextInputEditText password, @NonNull TextInputEditText phone,
      @NonNull ProgressBar progressBar, @NonNull TextView register, @NonNull TextView register2,
      @NonNull Button submitButton, @NonNull TextInputLayout text12) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.filledTextField4 = filledTextField4;
    this.footer = footer;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.main = main;
    this.nav = nav;
    this.nazad = nazad;
    this.password = password;
    this.phone = phone;
    this.progressBar = progressBar;
    this.register = register;
    this.register2 = register2;
    this.submitButton = submitButton;
    this.text12 = text12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no parent from which to derive
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attachToRoot
    // stays false so the call returns the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Views are checked in this fixed order and the block stops at the first absent one; if
      // phone and submit_button are both missing, only phone is reported because it comes first.
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.filledTextField4;
      TextInputLayout filledTextField4 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField4 == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.nav;
      LinearLayout nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.nazad;
      TextView nazad = ViewBindings.findChildViewById(rootView, id);
      if (nazad == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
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

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register2;
      TextView register2 = ViewBindings.findChildViewById(rootView, id);
      if (register2 == null) {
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

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException even when every id was found.
      return new ActivityLoginBinding((LinearLayout) rootView, dimView, filledTextField4, footer,
          loadingLayout, loadingText, main, nav, nazad, password, phone, progressBar, register,
          register2, submitButton, text12);
    }
    // getResourceName turns the numeric id into its resource name, such as one ending in
    // id/password when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never see an instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
