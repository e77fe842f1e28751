/*
 * Holds a reference to each id-bearing view of the fragment_home layout, whose root is a
 * ScrollView, so callers use fields instead of repeated lookups. Both inflate methods end in bind,
 * and bind can also take a root that was inflated elsewhere. bind looks up each id once, in a
 * fixed order, and calls the private constructor only after every lookup has succeeded. Because
 * bind is the only path to an instance, every public field is non-null once an object exists. The
 * object keeps no other state.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannemex.carcity.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not found by id; it is the view handed to
   * bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields follow the same order as the constructor parameters and the lookups in bind.
   * Adding a view means changing all three places together.
   */
  @NonNull
  public final CardView buDistanceCard;

  @NonNull
  public final TextView busDistance;

  @NonNull
  public final LottieAnimationView busDistanceImage;

  @NonNull
  public final TextView busDistanceName;

  @NonNull
  public final CardView clothingCard3;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cyclingCard;

  @NonNull
  public final TextView cyclingDistance;

  @NonNull
  public final LottieAnimationView cyclingDistanceImage;

  @NonNull
  public final TextView cyclingdistanceName;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView distance;

  @NonNull
  public final CardView distanceCard;

  @NonNull
  public final LottieAnimationView distanceImage;

  @NonNull
  public final TextView distanceName;

  @NonNull
  public final TextView distanceName2;

  @NonNull
  public final TextView drivingDistance;

  @NonNull
  public final LottieAnimationView drivingDistanceImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final TextView taklifBtn;

  @NonNull
  public final TextView text1;

  @NonNull
  public final CardView walkingCard;

  @NonNull
  public final TextView walkingDistance;

  @NonNull
  public final LottieAnimationView walkingDistanceImage;

  @NonNull
  public final TextView walkingdistanceName;

  /**
   * Private, so bind is the only caller, and each argument is a view it has already checked for
   * null. Many neighbouring parameters share a type (several TextView or CardView in a row), so
   * swapping two arguments would still compile and silently bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull CardView buDistanceCard,
      @NonNull TextView busDistance, @NonNull LottieAnimationView busDistanceImage,
      @NonNull TextView busDistanceName, @NonNull CardView clothingCard3,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView cyclingCard,
      @NonNull TextView cyclingDistance, @NonNull LottieAnimationView cyclingDistanceImage,
      @NonNull TextView cyclingdistanceName, @NonNull TextView desc, @NonNull TextView distance,
      @NonNull CardView distanceCard, @NonNull LottieAnimationView distanceImage,
      @NonNull TextView distanceName, @NonNull TextView distanceName2,
      @NonNull TextView drivingDistance, @NonNull LottieAnimationView drivingDistanceImage,
      @NonNull ImageView image, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3, @NonNull TextView taklifBtn, @NonNull TextView text1,
      @NonNull CardView walkingCard, @NonNull TextView walkingDistance,
      @NonNull LottieAnimationView walkingDistanceImage, @NonNull TextView walkingdistanceName) {
    this.rootView = rootView;
    this.buDistanceCard = buDistanceCard;
    this.busDistance = busDistance;
    this.busDistanceImage = busDistanceImage;
    this.busDistanceName = busDistanceName;
    this.clothingCard3 = clothingCard3;
    this.constraintLayout = constraintLayout;
    this.cyclingCard = cyclingCard;
    this.cyclingDistance = cyclingDistance;
    this.cyclingDistanceImage = cyclingDistanceImage;
    this.cyclingdistanceName = cyclingdistanceName;
    this.desc = desc;
    this.distance = distance;
    this.distanceCard = distanceCard;
    this.distanceImage = distanceImage;
    this.distanceName = distanceName;
    this.distanceName2 = distanceName2;
    this.drivingDistance = drivingDistance;
    this.drivingDistanceImage = drivingDistanceImage;
    this.image = image;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.taklifBtn = taklifBtn;
    this.text1 = text1;
    this.walkingCard = walkingCard;
    this.walkingDistance = walkingDistance;
    this.walkingDistanceImage = walkingDistanceImage;
    this.walkingdistanceName = walkingdistanceName;
  }

  /**
   * Returns the exact object passed to bind, typed as ScrollView rather than plain View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns parent instead of
    // the inflated root, and bind would then search and cast the wrong view. A non-null parent is
    // still used here to build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Execution leaves this block either through the return, once every lookup has succeeded, or
    // through a break. In that case id holds the first id that failed.
    missingId: {
      id = R.id.buDistanceCard;
      // The search covers the views under rootView, not rootView itself. The result type comes
      // from the variable, so a view found with this id but of another class fails with
      // ClassCastException instead of returning null.
      CardView buDistanceCard = ViewBindings.findChildViewById(rootView, id);
      if (buDistanceCard == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both busDistance and desc were absent, the exception
      // would name only busDistance, since it is checked earlier.
      id = R.id.busDistance;
      TextView busDistance = ViewBindings.findChildViewById(rootView, id);
      if (busDistance == null) {
        break missingId;
      }

      id = R.id.busDistanceImage;
      LottieAnimationView busDistanceImage = ViewBindings.findChildViewById(rootView, id);
      if (busDistanceImage == null) {
        break missingId;
      }

      id = R.id.busDistanceName;
      TextView busDistanceName = ViewBindings.findChildViewById(rootView, id);
      if (busDistanceName == null) {
        break missingId;
      }

      id = R.id.clothingCard3;
      CardView clothingCard3 = ViewBindings.findChildViewById(rootView, id);
      if (clothingCard3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cyclingCard;
      CardView cyclingCard = ViewBindings.findChildViewById(rootView, id);
      if (cyclingCard == null) {
        break missingId;
      }

      id = R.id.cyclingDistance;
      TextView cyclingDistance = ViewBindings.findChildViewById(rootView, id);
      if (cyclingDistance == null) {
        break missingId;
      }

      id = R.id.cyclingDistanceImage;
      LottieAnimationView cyclingDistanceImage = ViewBindings.findChildViewById(rootView, id);
      if (cyclingDistanceImage == null) {
        break missingId;
      }

      id = R.id.cyclingdistanceName;
      TextView cyclingdistanceName = ViewBindings.findChildViewById(rootView, id);
      if (cyclingdistanceName == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceCard;
      CardView distanceCard = ViewBindings.findChildViewById(rootView, id);
      if (distanceCard == null) {
        break missingId;
      }

      id = R.id.distanceImage;
      LottieAnimationView distanceImage = ViewBindings.findChildViewById(rootView, id);
      if (distanceImage == null) {
        break missingId;
      }

      id = R.id.distanceName;
      TextView distanceName = ViewBindings.findChildViewById(rootView, id);
      if (distanceName == null) {
        break missingId;
      }

      id = R.id.distanceName2;
      TextView distanceName2 = ViewBindings.findChildViewById(rootView, id);
      if (distanceName2 == null) {
        break missingId;
      }

      id = R.id.drivingDistance;
      TextView drivingDistance = ViewBindings.findChildViewById(rootView, id);
      if (drivingDistance == null) {
        break missingId;
      }

      id = R.id.drivingDistanceImage;
      LottieAnimationView drivingDistanceImage = ViewBindings.findChildViewById(rootView, id);
      if (drivingDistanceImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.taklifBtn;
      TextView taklifBtn = ViewBindings.findChildViewById(rootView, id);
      if (taklifBtn == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.walkingCard;
      CardView walkingCard = ViewBindings.findChildViewById(rootView, id);
      if (walkingCard == null) {
        break missingId;
      }

      id = R.id.walkingDistance;
      TextView walkingDistance = ViewBindings.findChildViewById(rootView, id);
      if (walkingDistance == null) {
        break missingId;
      }

      id = R.id.walkingDistanceImage;
      LottieAnimationView walkingDistanceImage = ViewBindings.findChildViewById(rootView, id);
      if (walkingDistanceImage == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all the locals passed below are non-null.
      id = R.id.walkingdistanceName;
      TextView walkingdistanceName = ViewBindings.findChildViewById(rootView, id);
      if (walkingdistanceName == null) {
        break missingId;
      }

      // The root itself is never checked, so a root that is not a ScrollView throws
      // ClassCastException here, even after every child view was found.
      return new FragmentHomeBinding((ScrollView) rootView, buDistanceCard, busDistance,
          busDistanceImage, busDistanceName, clothingCard3, constraintLayout, cyclingCard,
          cyclingDistance, cyclingDistanceImage, cyclingdistanceName, desc, distance, distanceCard,
          distanceImage, distanceName, distanceName2, drivingDistance, drivingDistanceImage, image,
          row1, row2, row3, taklifBtn, text1, walkingCard, walkingDistance, walkingDistanceImage,
          walkingdistanceName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view as it appears in the layout
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
