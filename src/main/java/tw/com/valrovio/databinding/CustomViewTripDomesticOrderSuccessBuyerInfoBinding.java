/*
 * Binds the custom_view_trip_domestic_order_success_buyer_info layout, rooted in a
 * TripDomesticOrderSectionLayout, to a content LinearLayout and three TextViews for email, name
 * and phone. inflate creates the view tree and passes it to bind. bind resolves the four ids in
 * order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException with the missing id's resource name.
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
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayout;

public final class CustomViewTripDomesticOrderSuccessBuyerInfoBinding implements ViewBinding {
  @NonNull
  private final TripDomesticOrderSectionLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private CustomViewTripDomesticOrderSuccessBuyerInfoBinding(
      @NonNull TripDomesticOrderSectionLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.email = email;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public TripDomesticOrderSectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessBuyerInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessBuyerInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_buyer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the four children are looked up; the root itself is cast to
   * TripDomesticOrderSectionLayout once all of them are found.
   */
  @NonNull
  public static CustomViewTripDomesticOrderSuccessBuyerInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run contentLayout, email, name, phone. With email and phone both missing, the error
    // names email.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Argument order matters here: email, name and phone are all TextViews, so swapping them
      // would compile but bind the wrong view.
      return new CustomViewTripDomesticOrderSuccessBuyerInfoBinding((TripDomesticOrderSectionLayout) rootView, contentLayout, email, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
