/*
 * Binds the custom_view_trip_domestic_order_success_add_on_info layout, whose root is a
 * TripDomesticOrderSectionLayout, to four typed children: a date label, a product LinearLayout, a
 * remark and a total price. inflate builds the tree and passes it to bind. bind checks each id in
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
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
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayout;

public final class CustomViewTripDomesticOrderSuccessAddOnInfoBinding implements ViewBinding {
  @NonNull
  private final TripDomesticOrderSectionLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView totalPrice;

  private CustomViewTripDomesticOrderSuccessAddOnInfoBinding(
      @NonNull TripDomesticOrderSectionLayout rootView, @NonNull TextView dateLabel,
      @NonNull LinearLayout productLayout, @NonNull TextView remark,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.productLayout = productLayout;
    this.remark = remark;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public TripDomesticOrderSectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessAddOnInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessAddOnInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_add_on_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to TripDomesticOrderSectionLayout, so a view whose root has another type
   * fails with ClassCastException after all four children are found.
   */
  @NonNull
  public static CustomViewTripDomesticOrderSuccessAddOnInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run dateLabel, productLayout, remark, totalPrice. If remark and totalPrice were both
    // missing, the message names remark.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new CustomViewTripDomesticOrderSuccessAddOnInfoBinding((TripDomesticOrderSectionLayout) rootView, dateLabel, productLayout, remark, totalPrice);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
