/*
 * Binds the custom_view_trip_domestic_order_success_info layout, rooted in a
 * TripDomesticOrderSectionLayout, to a single content TextView. inflate builds the tree and passes
 * it to bind, which requires that child and otherwise throws a NullPointerException naming its id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayout;

public final class CustomViewTripDomesticOrderSuccessInfoBinding implements ViewBinding {
  @NonNull
  private final TripDomesticOrderSectionLayout rootView;

  @NonNull
  public final TextView content;

  private CustomViewTripDomesticOrderSuccessInfoBinding(
      @NonNull TripDomesticOrderSectionLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TripDomesticOrderSectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when asked, and then the parent must not be
    // null.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessInfoBinding bind(@NonNull View rootView) {
    // With one required view, the lookup throws directly rather than breaking out of a labeled
    // block.
    int id = R.id.content;
    TextView content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast only after content is found, so a missing child is reported before a wrong
    // root type.
    return new CustomViewTripDomesticOrderSuccessInfoBinding((TripDomesticOrderSectionLayout) rootView, content);
  }
}
