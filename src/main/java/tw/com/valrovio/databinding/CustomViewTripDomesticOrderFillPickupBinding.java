/*
 * Exposes the pickup section layout, a LinearLayout root holding a LinearLayout, a remark TextView
 * and a second LinearLayout, as final fields. Instances come only from bind, reached directly or
 * through either inflate method. bind checks the three children in the order pickupLayout, remark,
 * remarkLayout and builds the object only when all are found.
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

public final class CustomViewTripDomesticOrderFillPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pickupLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkLayout;

  private CustomViewTripDomesticOrderFillPickupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickupLayout, @NonNull TextView remark,
      @NonNull LinearLayout remarkLayout) {
    this.rootView = rootView;
    this.pickupLayout = pickupLayout;
    this.remark = remark;
    this.remarkLayout = remarkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPickupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPickupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that attachToParent alone decides whether addView runs; a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPickupBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Each step sets id before searching, so a break leaves id on the child that was not found;
    // for example, with remark missing, pickupLayout is found and remarkLayout is never searched.
    missingId: {
      id = R.id.pickupLayout;
      LinearLayout pickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root.
      return new CustomViewTripDomesticOrderFillPickupBinding((LinearLayout) rootView, pickupLayout,
          remark, remarkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
