/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes only that root, because bind
 * looks up no child views. Both inflate overloads pass their result through bind.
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

public final class CustomViewTripDomesticOrderSelectPlanHotelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomViewTripDomesticOrderSelectPlanHotelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanHotelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanHotelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_plan_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanHotelBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, this explicit check turns a null argument into a
    // NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a LinearLayout throws ClassCastException here.
    return new CustomViewTripDomesticOrderSelectPlanHotelBinding((LinearLayout) rootView);
  }
}
