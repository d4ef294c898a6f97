/*
 * Binds the activity_ticket_order_travelers layout, a LinearLayout root that holds a ColaBar, a
 * ticketOrderTravelersLinear LinearLayout and a ticketOrderTravelersOk Button. The root itself
 * doubles as the ticketOrderTravelersView field. Both inflate overloads inflate the layout and
 * call bind, which looks up the three children in order and builds the binding or throws
 * NullPointerException naming the first missing one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTicketOrderTravelersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout ticketOrderTravelersLinear;

  @NonNull
  public final Button ticketOrderTravelersOk;

  /**
   * Same object as rootView, exposed under the root's own id name.
   */
  @NonNull
  public final LinearLayout ticketOrderTravelersView;

  private ActivityTicketOrderTravelersBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull LinearLayout ticketOrderTravelersLinear,
      @NonNull Button ticketOrderTravelersOk, @NonNull LinearLayout ticketOrderTravelersView) {
    this.rootView = rootView;
    this.bar = bar;
    this.ticketOrderTravelersLinear = ticketOrderTravelersLinear;
    this.ticketOrderTravelersOk = ticketOrderTravelersOk;
    this.ticketOrderTravelersView = ticketOrderTravelersView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderTravelersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderTravelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so bind gets the inflated root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ticket_order_travelers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only three lookups can fail: bar, ticketOrderTravelersLinear and ticketOrderTravelersOk. The
   * fourth view is the root, which findChildViewById would not find because it searches only
   * descendants.
   */
  @NonNull
  public static ActivityTicketOrderTravelersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ticketOrderTravelersLinear;
      LinearLayout ticketOrderTravelersLinear = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderTravelersLinear == null) {
        break missingId;
      }

      id = R.id.ticketOrderTravelersOk;
      Button ticketOrderTravelersOk = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderTravelersOk == null) {
        break missingId;
      }

      // The root layout itself carries the ticketOrderTravelersView id.
      LinearLayout ticketOrderTravelersView = (LinearLayout) rootView;

      // rootView is passed twice, so getRoot() and ticketOrderTravelersView return the same
      // LinearLayout; the cast throws ClassCastException if the root is another type.
      return new ActivityTicketOrderTravelersBinding((LinearLayout) rootView, bar,
          ticketOrderTravelersLinear, ticketOrderTravelersOk, ticketOrderTravelersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
