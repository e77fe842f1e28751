/*
 * Binds the fragment_tab1 layout, a LinearLayout root holding a RecyclerView and a TextView, to a
 * holder with one field per child. Both inflate overloads lead into bind, which throws rather than
 * return a holder with a missing child.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class FragmentTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView jarayondagilarRecyclerView;

  @NonNull
  public final TextView jarayondagilarTitle;

  private FragmentTab1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView jarayondagilarRecyclerView, @NonNull TextView jarayondagilarTitle) {
    this.rootView = rootView;
    this.jarayondagilarRecyclerView = jarayondagilarRecyclerView;
    this.jarayondagilarTitle = jarayondagilarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps the result the layout root instead of the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // Ends up holding the id of the failed lookup; the recycler view is checked first, so if both
    // children are missing the message names jarayondagilar_recycler_view.
    int id;
    missingId: {
      id = R.id.jarayondagilar_recycler_view;
      RecyclerView jarayondagilarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jarayondagilarRecyclerView == null) {
        break missingId;
      }

      id = R.id.jarayondagilar_title;
      TextView jarayondagilarTitle = ViewBindings.findChildViewById(rootView, id);
      if (jarayondagilarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentTab1Binding((LinearLayout) rootView, jarayondagilarRecyclerView,
          jarayondagilarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
