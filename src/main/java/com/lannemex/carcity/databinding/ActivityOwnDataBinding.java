/*
 * Holds typed references to the views of the activity_own_data layout, so callers can reach them
 * without their own id lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up every required child id in a fixed order. It either builds the binding with all
 * nineteen child views or throws on the first id it cannot find, so a returned binding never has
 * an unset field. The fields are final and set once in the private constructor, and getRoot
 * returns the ScrollView that bind received.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityOwnDataBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ScrollView. That cast runs only after every child
   * lookup has succeeded, so a root of another type still fails, but with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TextInputLayout filledTextField2;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final AutoCompleteTextView kasbs;

  @NonNull
  public final RelativeLayout photo;

  @NonNull
  public final TextView profession;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Button saveChanges;

  @NonNull
  public final TextInputLayout spinner;

  /**
   * The constructor is private, so instances come only from bind, which passes nothing until all
   * nineteen lookups have returned non-null views.
   */
  private ActivityOwnDataBinding(@NonNull ScrollView rootView, @NonNull TextView age,
      @NonNull TextView backBtn, @NonNull Button cancelBtn, @NonNull LinearLayout dataLayout,
      @NonNull Button editBtn, @NonNull LinearLayout editLayout, @NonNull ImageView editProfile,
      @NonNull TextInputEditText editText, @NonNull TextInputEditText editText2,
      @NonNull TextInputLayout filledTextField, @NonNull TextInputLayout filledTextField2,
      @NonNull ConstraintLayout first, @NonNull TextView fullName,
      @NonNull AutoCompleteTextView kasbs, @NonNull RelativeLayout photo,
      @NonNull TextView profession, @NonNull ImageView profileImage, @NonNull Button saveChanges,
      @NonNull TextInputLayout spinner) {
    this.rootView = rootView;
    this.age = age;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.dataLayout = dataLayout;
    this.editBtn = editBtn;
    this.editLayout = editLayout;
    this.editProfile = editProfile;
    this.editText = editText;
    this.editText2 = editText2;
    this.filledTextField = filledTextField;
    this.filledTextField2 = filledTextField2;
    this.first = first;
    this.fullName = fullName;
    this.kasbs = kasbs;
    this.photo = photo;
    this.profession = profession;
    this.profileImage = profileImage;
    this.saveChanges = saveChanges;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This returns the exact view bind received. The binding keeps no other state besides the
    // child references.
    return rootView;
  }

  @NonNull
  public static ActivityOwnDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the root's own
    // layout attributes are not turned into params until some parent assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is the view bind needs. A non-null parent is still used to build matching
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_own_data, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
      // addView is called on null and throws NullPointerException.
      parent.addView(root);
    }
    // A layout that lacks any required id fails here at creation time rather than on first use of
    // the field.
    return bind(root);
  }

  @NonNull
  public static ActivityOwnDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null the break
    // leaves this block with id still naming the missing view. Example: if age and backBtn are
    // found but cancel_btn is not, id holds R.id.cancel_btn at the break.
    missingId: {
      id = R.id.age;
      // The lookup returns null when no view with this id is found under rootView. The result is
      // cast to the declared type, so a view of another class carrying this id throws
      // ClassCastException rather than taking the missing-id path.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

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

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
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

      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.kasbs;
      AutoCompleteTextView kasbs = ViewBindings.findChildViewById(rootView, id);
      if (kasbs == null) {
        break missingId;
      }

      id = R.id.photo;
      RelativeLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.profession;
      TextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.save_changes;
      Button saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      id = R.id.spinner;
      TextInputLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This is reached only after all nineteen lookups succeed. The arguments must stay in the
      // constructor's parameter order, because several share a type and a swap would compile but
      // fill the wrong fields.
      return new ActivityOwnDataBinding((ScrollView) rootView, age, backBtn, cancelBtn, dataLayout,
          editBtn, editLayout, editProfile, editText, editText2, filledTextField, filledTextField2,
          first, fullName, kasbs, photo, profession, profileImage, saveChanges, spinner);
    }
    // This is reached only through a break, with id holding the first id, in lookup order, that
    // was not found. getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though nothing was dereferenced, and it carries
    // the resource name, so the missing id shows directly in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
