/*
 * Gives typed access to the two children of the fragment_tab2 layout: a RecyclerView and a
 * TextView under a LinearLayout root. inflate builds the view tree and hands it to bind, which
 * returns a holder only when both ids resolve.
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

public final class FragmentTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView jarayondagilarRecyclerView;

  @NonNull
  public final TextView jarayondagilarTitle;

  private FragmentTab2Binding(@NonNull LinearLayout rootView,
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
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its root comes back, then added to parent if asked;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab2Binding bind(@NonNull View rootView) {
    // Records the lookup under way; a break leaves it set to the id that was not found, which the
    // error message then reports.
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

      // A root view that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentTab2Binding((LinearLayout) rootView, jarayondagilarRecyclerView,
          jarayondagilarTitle);
    }
    // For example, if only the title is missing, id holds R.id.jarayondagilar_title and the
    // message ends in id/jarayondagilar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
