/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes only that root, because bind
 * resolves no children. Both inflate overloads finish through bind.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderSelectTransportConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomViewTripDomesticOrderSelectTransportConditionBinding(
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent only supplies
    // layout params, and addView below needs that parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_transport_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportConditionBinding bind(
      @NonNull View rootView) {
    // Turns a null argument, which the NonNull annotation does not block at run time, into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a LinearLayout throws ClassCastException here.
    return new CustomViewTripDomesticOrderSelectTransportConditionBinding((LinearLayout) rootView);
  }
}
