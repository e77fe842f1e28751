/*
 * Binds the ofertalayout layout, a ScrollView root with a TextView and a Button, to a holder with
 * one field per child. Both inflate overloads funnel into bind, which throws NullPointerException
 * naming the first child it could not find.
 */
package com.lannemex.carcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.carcity.R;

public final class OfertalayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView ofertaText;

  @NonNull
  public final Button ofertadismiss;

  private OfertalayoutBinding(@NonNull ScrollView rootView, @NonNull TextView ofertaText,
      @NonNull Button ofertadismiss) {
    this.rootView = rootView;
    this.ofertaText = ofertaText;
    this.ofertadismiss = ofertadismiss;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfertalayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfertalayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the ScrollView root is returned, then adds it to parent only on
    // request; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.ofertalayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfertalayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ofertaText is looked up before ofertadismiss, so when both are missing only ofertaText
      // appears in the error.
      id = R.id.ofertaText;
      TextView ofertaText = ViewBindings.findChildViewById(rootView, id);
      if (ofertaText == null) {
        break missingId;
      }

      id = R.id.ofertadismiss;
      Button ofertadismiss = ViewBindings.findChildViewById(rootView, id);
      if (ofertadismiss == null) {
        break missingId;
      }

      // A rootView that is not a ScrollView makes this cast throw ClassCastException.
      return new OfertalayoutBinding((ScrollView) rootView, ofertaText, ofertadismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
