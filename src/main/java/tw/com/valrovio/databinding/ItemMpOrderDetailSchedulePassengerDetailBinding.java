/*
 * Binds the LinearLayout root of the item_mp_order_detail_schedule_passenger_detail layout, its
 * note TextView and the LinearLayout passengerLayout. bind looks up note first and passengerLayout
 * second, so a tree missing both reports note.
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

public final class ItemMpOrderDetailSchedulePassengerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout passengerLayout;

  private ItemMpOrderDetailSchedulePassengerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView note, @NonNull LinearLayout passengerLayout) {
    this.rootView = rootView;
    this.note = note;
    this.passengerLayout = passengerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpOrderDetailSchedulePassengerDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpOrderDetailSchedulePassengerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here, even without attaching, lets the inflater build layout params for the
    // root from its layout_ attributes.
    View root = inflater.inflate(R.layout.item_mp_order_detail_schedule_passenger_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpOrderDetailSchedulePassengerDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.passengerLayout;
      // The target type comes from this variable, so a view with this id must be a LinearLayout or
      // the assignment throws ClassCastException.
      LinearLayout passengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerLayout == null) {
        break missingId;
      }

      // The root cast runs last, after both children are found, so a wrong root type surfaces only
      // once the children are present.
      return new ItemMpOrderDetailSchedulePassengerDetailBinding((LinearLayout) rootView, note,
          passengerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
