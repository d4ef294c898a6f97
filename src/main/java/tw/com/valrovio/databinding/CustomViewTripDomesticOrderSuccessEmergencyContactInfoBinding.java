/*
 * Binds the custom_view_trip_domestic_order_success_emergency_contact_info layout, rooted in a
 * TripDomesticOrderSectionLayout, to its single paxLayout child. inflate builds the tree and hands
 * it to bind, which requires that one child and throws if it is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayout;

public final class CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding implements ViewBinding {
  @NonNull
  private final TripDomesticOrderSectionLayout rootView;

  @NonNull
  public final LinearLayout paxLayout;

  private CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding(
      @NonNull TripDomesticOrderSectionLayout rootView, @NonNull LinearLayout paxLayout) {
    this.rootView = rootView;
    this.paxLayout = paxLayout;
  }

  @Override
  @NonNull
  public TripDomesticOrderSectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_emergency_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view there is no labeled block: a missing paxLayout throws at once,
   * naming its resource id.
   */
  @NonNull
  public static CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding bind(
      @NonNull View rootView) {
    int id = R.id.paxLayout;
    LinearLayout paxLayout = ViewBindings.findChildViewById(rootView, id);
    if (paxLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast assumes this layout's root type; any other root type throws
    // ClassCastException.
    return new CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding((TripDomesticOrderSectionLayout) rootView, paxLayout);
  }
}
