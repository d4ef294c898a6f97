/*
 * Binds the paid status layout, a ConstraintLayout root with orderNo and paidStatus TextViews, to
 * final fields. Either inflate overload parses the layout and passes its root to bind. bind
 * resolves orderNo, then paidStatus, and builds the binding only if both are found.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderDetailPaidStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView paidStatus;

  /**
   * Private: bind is the only caller, and it passes views that are already non-null and cast.
   */
  private CustomViewTripDomesticOrderDetailPaidStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderNo, @NonNull TextView paidStatus) {
    this.rootView = rootView;
    this.orderNo = orderNo;
    this.paidStatus = paidStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailPaidStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailPaidStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When a parent is given, it still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_detail_paid_status, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailPaidStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both views absent, the message names
      // R.id.orderNo.
      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.paidStatus;
      TextView paidStatus = ViewBindings.findChildViewById(rootView, id);
      if (paidStatus == null) {
        break missingId;
      }

      return new CustomViewTripDomesticOrderDetailPaidStatusBinding((ConstraintLayout) rootView,
          orderNo, paidStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
