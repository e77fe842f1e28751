/*
 * Wraps the fragment_service layout, whose root is a ScrollView, in a holder with typed references
 * to thirteen of its child views. Both inflate overloads and a direct bind call end in bind, which
 * looks up every required child by id and only then calls the private constructor. After that the
 * holder only keeps those references, so getRoot and the public fields return the same views for
 * as long as it lives.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class FragmentServiceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ScrollView instead of
   * a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * These public fields are final and non-null because bind builds the holder only after every one
   * of these views was found.
   */
  @NonNull
  public final LinearLayout busLayout;

  @NonNull
  public final LinearLayout elonlar;

  @NonNull
  public final LinearLayout elons;

  @NonNull
  public final LinearLayout findCarPage;

  @NonNull
  public final LinearLayout findPassenger;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout mashinam;

  @NonNull
  public final LinearLayout newss;

  @NonNull
  public final LinearLayout taxiLayout;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final LinearLayout trainLayout;

  @NonNull
  public final LinearLayout turizmLayout;

  @NonNull
  public final LinearLayout yulovchiman;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentServiceBinding(@NonNull ScrollView rootView, @NonNull LinearLayout busLayout,
      @NonNull LinearLayout elonlar, @NonNull LinearLayout elons,
      @NonNull LinearLayout findCarPage, @NonNull LinearLayout findPassenger,
      @NonNull ImageView imageView3, @NonNull LinearLayout mashinam, @NonNull LinearLayout newss,
      @NonNull LinearLayout taxiLayout, @NonNull ConstraintLayout top,
      @NonNull LinearLayout trainLayout, @NonNull LinearLayout turizmLayout,
      @NonNull LinearLayout yulovchiman) {
    this.rootView = rootView;
    this.busLayout = busLayout;
    this.elonlar = elonlar;
    this.elons = elons;
    this.findCarPage = findCarPage;
    this.findPassenger = findPassenger;
    this.imageView3 = imageView3;
    this.mashinam = mashinam;
    this.newss = newss;
    this.taxiLayout = taxiLayout;
    this.top = top;
    this.trainLayout = trainLayout;
    this.turizmLayout = turizmLayout;
    this.yulovchiman = yulovchiman;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs; with true
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    // Attaching is done by hand, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path and skips
    // construction.
    missingId: {
      id = R.id.busLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup.
      LinearLayout busLayout = ViewBindings.findChildViewById(rootView, id);
      if (busLayout == null) {
        break missingId;
      }

      id = R.id.elonlar;
      LinearLayout elonlar = ViewBindings.findChildViewById(rootView, id);
      if (elonlar == null) {
        break missingId;
      }

      id = R.id.elons;
      LinearLayout elons = ViewBindings.findChildViewById(rootView, id);
      if (elons == null) {
        break missingId;
      }

      id = R.id.findCarPage;
      LinearLayout findCarPage = ViewBindings.findChildViewById(rootView, id);
      if (findCarPage == null) {
        break missingId;
      }

      id = R.id.findPassenger;
      LinearLayout findPassenger = ViewBindings.findChildViewById(rootView, id);
      if (findPassenger == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mashinam;
      LinearLayout mashinam = ViewBindings.findChildViewById(rootView, id);
      if (mashinam == null) {
        break missingId;
      }

      id = R.id.newss;
      LinearLayout newss = ViewBindings.findChildViewById(rootView, id);
      if (newss == null) {
        break missingId;
      }

      id = R.id.taxiLayout;
      LinearLayout taxiLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxiLayout == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.trainLayout;
      LinearLayout trainLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainLayout == null) {
        break missingId;
      }

      id = R.id.turizmLayout;
      LinearLayout turizmLayout = ViewBindings.findChildViewById(rootView, id);
      if (turizmLayout == null) {
        break missingId;
      }

      id = R.id.yulovchiman;
      LinearLayout yulovchiman = ViewBindings.findChildViewById(rootView, id);
      if (yulovchiman == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view whose type is not ScrollView.
      return new FragmentServiceBinding((ScrollView) rootView, busLayout, elonlar, elons,
          findCarPage, findPassenger, imageView3, mashinam, newss, taxiLayout, top, trainLayout,
          turizmLayout, yulovchiman);
    }
    // getResourceName turns the id into its package:type/entry name; if the elons lookup failed,
    // id is still R.id.elons and the message ends in id/elons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
