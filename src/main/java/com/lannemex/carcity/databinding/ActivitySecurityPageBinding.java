/*
 * Binds the activity_security_page layout to 27 typed child views under a ScrollView root. These
 * cover device details, the device list, the loading overlay, the profile photo and the three-part
 * password form. inflate builds the layout without attaching it first, adds it to the parent only
 * on request, and then passes the root to bind. bind checks every id in a fixed order and stops at
 * the first one that is absent. So a holder exists only when all 27 views were found, and callers
 * never meet a null field.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySecurityPageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. bind casts the root to this type, so the layout's top
   * element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView androidVersion;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout dataDevices;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView deveiceModel;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  /**
   * Typed as plain View, so any view class placed under dim_view satisfies bind.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final Button editPasswordBtn;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  /**
   * Here main is a child found by id, not the root itself as in the theme and train layouts.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Each password field comes in two parts: the TextInputEditText that holds the text and the
   * TextInputLayout that wraps it and carries hint and error display. Both are bound so callers
   * can read the value and mark errors separately.
   */
  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText oldPasswordInput;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  @NonNull
  public final TextView passwordGuidelines;

  @NonNull
  public final TextView passwordStrength;

  @NonNull
  public final RelativeLayout photo;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText rePasswordInput;

  @NonNull
  public final TextInputLayout rePasswordLayout;

  @NonNull
  public final Button reloadPassword;

  @NonNull
  public final TextView uiVersion;

  /**
   * Private, so bind is the only way to build an instance. Each argument reaches it already
   * checked non-null.
   */
  private ActivitySecurityPageBinding(@NonNull ScrollView rootView,
      @NonNull TextView androidVersion, @NonNull TextView backBtn, @NonNull Button cancelBtn,
      @NonNull LinearLayout dataDevices, @NonNull LinearLayout dataLayout,
      @NonNull TextView deveiceModel, @NonNull RecyclerView deviceListRecyclerView,
      @NonNull View dimView, @NonNull LinearLayout editLayout, @NonNull Button editPasswordBtn,
      @NonNull ConstraintLayout first, @NonNull RelativeLayout loadingLayout,
      @NonNull TextView loadingText, @NonNull ConstraintLayout main,
      @NonNull TextInputEditText newPasswordInput, @NonNull TextInputLayout newPasswordLayout,
      @NonNull TextInputEditText oldPasswordInput, @NonNull TextInputLayout oldPasswordLayout,
      @NonNull TextView passwordGuidelines, @NonNull TextView passwordStrength,
      @NonNull RelativeLayout photo, @NonNull ImageView profileImage,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText rePasswordInput,
      @NonNull TextInputLayout rePasswordLayout, @NonNull Button reloadPassword,
      @NonNull TextView uiVersion) {
    this.rootView = rootView;
    this.androidVersion = androidVersion;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.dataDevices = dataDevices;
    this.dataLayout = dataLayout;
    this.deveiceModel = deveiceModel;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.dimView = dimView;
    this.editLayout = editLayout;
    this.editPasswordBtn = editPasswordBtn;
    this.first = first;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.main = main;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPasswordInput = oldPasswordInput;
    this.oldPasswordLayout = oldPasswordLayout;
    this.passwordGuidelines = passwordGuidelines;
    this.passwordStrength = passwordStrength;
    this.photo = photo;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.rePasswordInput = rePasswordInput;
    this.rePasswordLayout = rePasswordLayout;
    this.reloadPassword = reloadPassword;
    this.uiVersion = uiVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back. The parent is passed
    // only for layout params. attachToParent true needs a non-null parent, or addView cannot be
    // reached.
    View root = inflater.inflate(R.layout.activity_security_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that failed.
    missingId: {
      id = R.id.android_version;
      TextView androidVersion = ViewBindings.findChildViewById(rootView, id);
      if (androidVersion == null) {
        break missingId;
      }

      // findChildViewById is generic. If a view of the wrong class sits under this id, this
      // assignment throws ClassCastException instead of treating the view as missing.
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.data_devices;
      LinearLayout dataDevices = ViewBindings.findChildViewById(rootView, id);
      if (dataDevices == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.deveice_model;
      TextView deveiceModel = ViewBindings.findChildViewById(rootView, id);
      if (deveiceModel == null) {
        break missingId;
      }

      id = R.id.deviceListRecyclerView;
      RecyclerView deviceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      // dim_view is checked like the others, so a layout without it fails here even though its
      // type is only View.
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_password_btn;
      Button editPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordBtn == null) {
        break missingId;
      }

      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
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

      // The main lookup runs after the loading views. If loading_text is absent, the error names
      // loading_text and main is never searched.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The new, old and repeat password pairs are each checked input first, then layout. For
      // example, if new_password_input exists but new_password_layout does not, the message names
      // new_password_layout.
      id = R.id.new_password_input;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      TextInputEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_layout;
      TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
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

      id = R.id.photo;
      RelativeLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The repeat-password pair is checked last among the form fields.
      id = R.id.re_password_input;
      TextInputEditText rePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (rePasswordInput == null) {
        break missingId;
      }

      id = R.id.re_password_layout;
      TextInputLayout rePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rePasswordLayout == null) {
        break missingId;
      }

      id = R.id.reload_password;
      Button reloadPassword = ViewBindings.findChildViewById(rootView, id);
      if (reloadPassword == null) {
        break missingId;
      }

      // ui_version is the last of the 27 lookups. Passing it means every field can be filled.
      id = R.id.ui_version;
      TextView uiVersion = ViewBindings.findChildViewById(rootView, id);
      if (uiVersion == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. Both happen to be
      // alphabetical here, so they line up. The ScrollView cast fails if the root has another
      // type.
      return new ActivitySecurityPageBinding((ScrollView) rootView, androidVersion, backBtn,
          cancelBtn, dataDevices, dataLayout, deveiceModel, deviceListRecyclerView, dimView,
          editLayout, editPasswordBtn, first, loadingLayout, loadingText, main, newPasswordInput,
          newPasswordLayout, oldPasswordInput, oldPasswordLayout, passwordGuidelines,
          passwordStrength, photo, profileImage, progressBar, rePasswordInput, rePasswordLayout,
          reloadPassword, uiVersion);
    }
    // The id left from the failed step is turned into its full resource name and wrapped in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
