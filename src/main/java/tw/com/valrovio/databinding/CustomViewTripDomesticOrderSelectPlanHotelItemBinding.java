/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes a HeaderView and a
 * LinearLayout child as final fields. The inflate overloads delegate to bind. bind resolves both
 * children by id and either returns a complete binding or throws naming the first id it could not
 * find, so a returned binding never holds a null field.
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
import tw.com.valrovio.ui.common.HeaderView;

public final class CustomViewTripDomesticOrderSelectPlanHotelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final LinearLayout optionsLayout;

  private CustomViewTripDomesticOrderSelectPlanHotelItemBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView header, @NonNull LinearLayout optionsLayout) {
    this.rootView = rootView;
    this.header = header;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanHotelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanHotelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; a non-null parent only lends layout params.
    // addView then attaches it when attachToParent is true, and that step needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_plan_hotel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanHotelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // header is looked up before optionsLayout. A null result breaks straight to the error path,
    // so later ids are not checked once one is missing.
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if both
      // children were found.
      return new CustomViewTripDomesticOrderSelectPlanHotelItemBinding((LinearLayout) rootView, header,
          optionsLayout);
    }
    // id still holds the failed lookup. For example, a missing header gives "Missing required view
    // with ID: tw.com.valrovio:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
