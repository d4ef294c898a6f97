/*
 * Binds the sales-info layout to typed references for its contactUs button and its content text,
 * with a TripDomesticOrderSectionLayout as the root. Both inflate overloads end in bind, which
 * also accepts a view that is already inflated. bind looks up each child by id and builds the
 * binding only when every child is found.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayout;

public final class CustomViewTripDomesticOrderDetailSalesInfoBinding implements ViewBinding {
  @NonNull
  private final TripDomesticOrderSectionLayout rootView;

  @NonNull
  public final MaterialButton contactUs;

  @NonNull
  public final TextView content;

  /**
   * The constructor is private, so instances only come out of bind, after every lookup has
   * succeeded.
   */
  private CustomViewTripDomesticOrderDetailSalesInfoBinding(
      @NonNull TripDomesticOrderSectionLayout rootView, @NonNull MaterialButton contactUs,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.content = content;
  }

  @Override
  @NonNull
  public TripDomesticOrderSectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailSalesInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailSalesInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The view is added below only when requested, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_detail_sales_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailSalesInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contactUs;
      MaterialButton contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a
      // TripDomesticOrderSectionLayout.
      return new CustomViewTripDomesticOrderDetailSalesInfoBinding((TripDomesticOrderSectionLayout) rootView,
          contactUs, content);
    }
    // The numeric id becomes its resource name for the message. For example, if contactUs is found
    // but content is not, id still holds R.id.content and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
