/*
 * Binds the hotel-list price-filter layout, a LinearLayout holding a price TextView and a Material
 * RangeSlider. The inflate overloads inflate the layout and hand the root to bind. bind finds both
 * children in order and throws for the first one missing. The binding keeps both in final fields
 * so callers can read and set the slider and the label through it.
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

import com.google.android.material.slider.RangeSlider;

import tw.com.valrovio.R;

public final class CustomViewHotelListFilterPriceSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  /**
   * Typed as the Material RangeSlider, so the view with this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final RangeSlider rangeSlider;

  private CustomViewHotelListFilterPriceSliderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView price, @NonNull RangeSlider rangeSlider) {
    this.rootView = rootView;
    this.price = price;
    this.rangeSlider = rangeSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelListFilterPriceSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelListFilterPriceSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while false keeps the inflater from attaching the view and
    // returning parent in place of the new root. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.custom_view_hotel_list_filter_price_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelListFilterPriceSliderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // price is checked before rangeSlider. If both are missing, id stays at R.id.price and the
    // message names only price.
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      // Reached only when both views are found. The root must be a LinearLayout or the cast
      // throws.
      return new CustomViewHotelListFilterPriceSliderBinding((LinearLayout) rootView, price,
          rangeSlider);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
