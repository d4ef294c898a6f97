/*
 * Binds a traveler layout whose LinearLayout root holds one required LinearLayout child, exposed
 * as a final field. The inflate methods create the tree and call bind, which finds that single
 * child. With only one lookup, bind needs no labeled block: it throws directly when the child is
 * missing and otherwise builds the binding.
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

public final class CustomViewTicketOrderTravelerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; the binding is never created without it.
   */
  @NonNull
  public final LinearLayout orderTravelersCustomViewLinear;

  private CustomViewTicketOrderTravelerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderTravelersCustomViewLinear) {
    this.rootView = rootView;
    this.orderTravelersCustomViewLinear = orderTravelersCustomViewLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTicketOrderTravelerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTicketOrderTravelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so the inflater returns the layout root, not parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.custom_view_ticket_order_traveler, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketOrderTravelerBinding bind(@NonNull View rootView) {
    // The ID is kept in a local so the same value serves both the lookup and the error message.
    int id = R.id.orderTravelersCustomViewLinear;
    LinearLayout orderTravelersCustomViewLinear = ViewBindings.findChildViewById(rootView, id);
    if (orderTravelersCustomViewLinear == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name, for example
      // "tw.com.valrovio:id/orderTravelersCustomViewLinear", so the absent view can be traced in
      // the layout.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout throws ClassCastException if bind is given a root of another type.
    return new CustomViewTicketOrderTravelerBinding((LinearLayout) rootView,
        orderTravelersCustomViewLinear);
  }
}
