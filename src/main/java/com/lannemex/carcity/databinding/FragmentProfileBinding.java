/*
 * Holds a reference to each id-bearing view of the fragment_profile layout, whose root is a
 * ScrollView, so callers reach them as public fields. inflate creates the hierarchy and hands it
 * to bind. bind, which also accepts a root inflated elsewhere, resolves each id in turn and builds
 * the object only when none is missing. Since the private constructor is reached only from bind,
 * no field of a built instance is null.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot. It is not looked up by id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The RelativeLayout rows and ImageView icons below are each found by a layout id whose
   * snake_case name differs from the camelCase field, for example about_menu for aboutMenu.
   */
  @NonNull
  public final RelativeLayout aboutMenu;

  @NonNull
  public final RelativeLayout car;

  @NonNull
  public final RelativeLayout exitMenu;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final RelativeLayout helpMenu;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView iconAbout;

  @NonNull
  public final ImageView iconExit;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final ImageView iconLang;

  @NonNull
  public final ImageView iconTheme;

  @NonNull
  public final RelativeLayout langMenu;

  @NonNull
  public final RelativeLayout ownData;

  @NonNull
  public final RelativeLayout phone;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final RelativeLayout sayohatPage;

  @NonNull
  public final ImageView secureIcon;

  @NonNull
  public final RelativeLayout secureMenu;

  @NonNull
  public final RelativeLayout themeMenu;

  /**
   * Callable only from bind. Many adjacent parameters share the type ImageView or RelativeLayout,
   * so a reordered argument list would compile yet wire views to the wrong fields.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout aboutMenu,
      @NonNull RelativeLayout car, @NonNull RelativeLayout exitMenu, @NonNull TextView fullName,
      @NonNull RelativeLayout helpMenu, @NonNull ImageView icon, @NonNull ImageView icon1,
      @NonNull ImageView iconAbout, @NonNull ImageView iconExit, @NonNull ImageView iconHelp,
      @NonNull ImageView iconLang, @NonNull ImageView iconTheme, @NonNull RelativeLayout langMenu,
      @NonNull RelativeLayout ownData, @NonNull RelativeLayout phone, @NonNull ImageView phoneIcon,
      @NonNull ImageView profileIcon, @NonNull ImageView profilePicture,
      @NonNull RelativeLayout sayohatPage, @NonNull ImageView secureIcon,
      @NonNull RelativeLayout secureMenu, @NonNull RelativeLayout themeMenu) {
    this.rootView = rootView;
    this.aboutMenu = aboutMenu;
    this.car = car;
    this.exitMenu = exitMenu;
    this.fullName = fullName;
    this.helpMenu = helpMenu;
    this.icon = icon;
    this.icon1 = icon1;
    this.iconAbout = iconAbout;
    this.iconExit = iconExit;
    this.iconHelp = iconHelp;
    this.iconLang = iconLang;
    this.iconTheme = iconTheme;
    this.langMenu = langMenu;
    this.ownData = ownData;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.profileIcon = profileIcon;
    this.profilePicture = profilePicture;
    this.sayohatPage = sayohatPage;
    this.secureIcon = secureIcon;
    this.secureMenu = secureMenu;
    this.themeMenu = themeMenu;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root; with true it would return parent, and
    // bind would look inside the wrong view. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Every failed lookup leaves through a break with id still set to the id that failed. Only a
    // full pass reaches the return.
    missingId: {
      // R.id names mirror the layout's ids, so renaming an id in fragment_profile means changing
      // both the constant here and the local that holds it.
      id = R.id.about_menu;
      RelativeLayout aboutMenu = ViewBindings.findChildViewById(rootView, id);
      if (aboutMenu == null) {
        break missingId;
      }

      // Checks run in this fixed order, so with both car and theme_menu absent, only car is
      // reported.
      id = R.id.car;
      RelativeLayout car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.exit_menu;
      RelativeLayout exitMenu = ViewBindings.findChildViewById(rootView, id);
      if (exitMenu == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.help_menu;
      RelativeLayout helpMenu = ViewBindings.findChildViewById(rootView, id);
      if (helpMenu == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_about;
      ImageView iconAbout = ViewBindings.findChildViewById(rootView, id);
      if (iconAbout == null) {
        break missingId;
      }

      id = R.id.icon_exit;
      ImageView iconExit = ViewBindings.findChildViewById(rootView, id);
      if (iconExit == null) {
        break missingId;
      }

      id = R.id.icon_help;
      ImageView iconHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconHelp == null) {
        break missingId;
      }

      id = R.id.icon_lang;
      ImageView iconLang = ViewBindings.findChildViewById(rootView, id);
      if (iconLang == null) {
        break missingId;
      }

      id = R.id.icon_theme;
      ImageView iconTheme = ViewBindings.findChildViewById(rootView, id);
      if (iconTheme == null) {
        break missingId;
      }

      id = R.id.lang_menu;
      RelativeLayout langMenu = ViewBindings.findChildViewById(rootView, id);
      if (langMenu == null) {
        break missingId;
      }

      id = R.id.own_data;
      RelativeLayout ownData = ViewBindings.findChildViewById(rootView, id);
      if (ownData == null) {
        break missingId;
      }

      id = R.id.phone;
      RelativeLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.sayohat_page;
      RelativeLayout sayohatPage = ViewBindings.findChildViewById(rootView, id);
      if (sayohatPage == null) {
        break missingId;
      }

      id = R.id.secure_icon;
      ImageView secureIcon = ViewBindings.findChildViewById(rootView, id);
      if (secureIcon == null) {
        break missingId;
      }

      id = R.id.secure_menu;
      RelativeLayout secureMenu = ViewBindings.findChildViewById(rootView, id);
      if (secureMenu == null) {
        break missingId;
      }

      id = R.id.theme_menu;
      RelativeLayout themeMenu = ViewBindings.findChildViewById(rootView, id);
      if (themeMenu == null) {
        break missingId;
      }

      // The root is cast without a check. A root of another type throws ClassCastException here,
      // after all the child lookups have passed.
      return new FragmentProfileBinding((ScrollView) rootView, aboutMenu, car, exitMenu, fullName,
          helpMenu, icon, icon1, iconAbout, iconExit, iconHelp, iconLang, iconTheme, langMenu,
          ownData, phone, phoneIcon, profileIcon, profilePicture, sayohatPage, secureIcon,
          secureMenu, themeMenu);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the
    // NullPointerException message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
