/*
 * Binds the custom_view_trip_domestic_order_success_order_detail layout, rooted in a
 * TripDomesticOrderSectionLayout, to its detailLayout LinearLayout. inflate creates the tree and
 * passes it to bind, which throws a NullPointerException naming the id if detailLayout is absent.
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

public final class CustomViewTripDomesticOrderSuccessOrderDetailBinding implements ViewBinding {
  @NonNull
  private final TripDomesticOrderSectionLayout rootView;

  @NonNull
  public final LinearLayout detailLayout;

  private CustomViewTripDomesticOrderSuccessOrderDetailBinding(
      @NonNull TripDomesticOrderSectionLayout rootView, @NonNull LinearLayout detailLayout) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
  }

  @Override
  @NonNull
  public TripDomesticOrderSectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessOrderDetailBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root only, so the id must be on a descendant, not on
    // the root view itself.
    int id = R.id.detailLayout;
    LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
    if (detailLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only once detailLayout exists; the cast then requires this layout's root type.
    return new CustomViewTripDomesticOrderSuccessOrderDetailBinding((TripDomesticOrderSectionLayout) rootView, detailLayout);
  }
}
