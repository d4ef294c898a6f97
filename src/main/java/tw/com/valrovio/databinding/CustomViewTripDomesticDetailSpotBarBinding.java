/*
 * Holds the spot bar layout's root LinearLayout and its barText and iconLayout children as final
 * fields. inflate parses the layout and passes the root to bind. bind resolves barText, then
 * iconLayout, and constructs the binding only if both exist.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticDetailSpotBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barText;

  @NonNull
  public final LinearLayout iconLayout;

  private CustomViewTripDomesticDetailSpotBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barText, @NonNull LinearLayout iconLayout) {
    this.rootView = rootView;
    this.barText = barText;
    this.iconLayout = iconLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticDetailSpotBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticDetailSpotBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned view is the layout root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_detail_spot_bar, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticDetailSpotBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barText;
      TextView barText = ViewBindings.findChildViewById(rootView, id);
      if (barText == null) {
        break missingId;
      }

      // This step is reached only when barText was found. If iconLayout is absent, id keeps
      // R.id.iconLayout and the thrown message names it.
      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CustomViewTripDomesticDetailSpotBarBinding((LinearLayout) rootView, barText,
          iconLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
