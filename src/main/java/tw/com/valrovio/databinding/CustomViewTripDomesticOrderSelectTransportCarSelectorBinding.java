/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and exposes a HeaderView and a
 * TripDomesticOrderSelectSingleSelectorView child as final fields. Each inflate overload hands the
 * new view to bind. bind finds both children by id and returns the binding only when both exist.
 * Otherwise it throws with the name of the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.HeaderView;
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorView;

public final class CustomViewTripDomesticOrderSelectTransportCarSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final TripDomesticOrderSelectSingleSelectorView singleSelectorGroupView;

  private CustomViewTripDomesticOrderSelectTransportCarSelectorBinding(
      @NonNull ConstraintLayout rootView, @NonNull HeaderView header,
      @NonNull TripDomesticOrderSelectSingleSelectorView singleSelectorGroupView) {
    this.rootView = rootView;
    this.header = header;
    this.singleSelectorGroupView = singleSelectorGroupView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportCarSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportCarSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only contributes layout params. Attaching happens
    // through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_transport_car_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportCarSelectorBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // header is looked up before singleSelectorGroupView. If both are missing, the message names
    // tw.com.valrovio:id/header, because the break happens at the first null.
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.singleSelectorGroupView;
      // The result type is inferred from this variable, so a view with this id but a different
      // class throws ClassCastException here instead of being reported as missing.
      TripDomesticOrderSelectSingleSelectorView singleSelectorGroupView = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectorGroupView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new CustomViewTripDomesticOrderSelectTransportCarSelectorBinding((ConstraintLayout) rootView,
          header, singleSelectorGroupView);
    }
    // For example, a missing singleSelectorGroupView gives "Missing required view with ID:
    // tw.com.valrovio:id/singleSelectorGroupView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
