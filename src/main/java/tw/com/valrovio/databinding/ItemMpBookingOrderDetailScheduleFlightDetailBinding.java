/*
 * Wraps the item_mp_booking_order_detail_schedule_flight_detail layout, exposing its root
 * ConstraintLayout and two TextViews, code and name. inflate builds the views and passes the root
 * to bind, which requires both children before calling the private constructor.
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

public final class ItemMpBookingOrderDetailScheduleFlightDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  private ItemMpBookingOrderDetailScheduleFlightDetailBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView code, @NonNull TextView name) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpBookingOrderDetailScheduleFlightDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpBookingOrderDetailScheduleFlightDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attaching is done below only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_mp_booking_order_detail_schedule_flight_detail,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpBookingOrderDetailScheduleFlightDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing child breaks out of this block past the return, leaving id on the failed lookup:
    // if code is present but name is not, the exception names name.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMpBookingOrderDetailScheduleFlightDetailBinding((ConstraintLayout) rootView,
          code, name);
    }
    // The id is turned into its resource name so the message reads as a view name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
