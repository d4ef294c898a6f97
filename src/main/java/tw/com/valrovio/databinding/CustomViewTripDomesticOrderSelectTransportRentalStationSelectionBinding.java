/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes three required children: a
 * ColaBar, a LinearLayout and a Button. The inflate overloads delegate to bind. bind looks each
 * one up by id in a fixed order and returns a fully populated binding, or throws naming the first
 * id not found.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class CustomViewTripDomesticOrderSelectTransportRentalStationSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout rentalStationLayout;

  @NonNull
  public final Button submit;

  private CustomViewTripDomesticOrderSelectTransportRentalStationSelectionBinding(
      @NonNull LinearLayout rootView, @NonNull ColaBar bar,
      @NonNull LinearLayout rentalStationLayout, @NonNull Button submit) {
    this.rootView = rootView;
    this.bar = bar;
    this.rentalStationLayout = rentalStationLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportRentalStationSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportRentalStationSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; parent only lends layout params. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_transport_rental_station_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportRentalStationSelectionBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is bar, rentalStationLayout, submit. If rentalStationLayout and submit are both
    // missing, the message names tw.com.valrovio:id/rentalStationLayout and submit is not
    // searched.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.rentalStationLayout;
      LinearLayout rentalStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalStationLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All three lookups succeeded to get here. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new CustomViewTripDomesticOrderSelectTransportRentalStationSelectionBinding(
          (LinearLayout) rootView, bar, rentalStationLayout, submit);
    }
    // id is the int id of the lookup that failed, and getResourceName converts it into the full
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
