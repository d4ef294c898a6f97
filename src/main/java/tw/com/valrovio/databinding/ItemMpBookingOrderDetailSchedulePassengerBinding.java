/*
 * Wraps the item_mp_booking_order_detail_schedule_passenger layout, exposing its root LinearLayout
 * and two TextViews, code and name. bind looks both up under the given root and calls the private
 * constructor only when both exist, so neither field is ever null.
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

public final class ItemMpBookingOrderDetailSchedulePassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  private ItemMpBookingOrderDetailSchedulePassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView code, @NonNull TextView name) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpBookingOrderDetailSchedulePassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpBookingOrderDetailSchedulePassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the addView below attaches when requested and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mp_booking_order_detail_schedule_passenger, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpBookingOrderDetailSchedulePassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups search only under this rootView, so sharing the ids code and name with other
      // layouts does not mix up their views.
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // If code was found but this is null, id already holds R.id.name and the throw below names
      // it.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMpBookingOrderDetailSchedulePassengerBinding((LinearLayout) rootView, code,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
