/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and exposes four required children
 * as final fields: two LinearLayouts, a TextView and a nested ConstraintLayout. The inflate
 * overloads route the view through bind. bind looks up the children by id in a fixed order and
 * builds the binding only when all four are present. Otherwise it throws with the resource name of
 * the first missing one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderSelectTransportTicketTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ticketList;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final ConstraintLayout ticketTypeLayout;

  @NonNull
  public final LinearLayout trainClassList;

  private CustomViewTripDomesticOrderSelectTransportTicketTypeBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout ticketList,
      @NonNull TextView ticketTitle, @NonNull ConstraintLayout ticketTypeLayout,
      @NonNull LinearLayout trainClassList) {
    this.rootView = rootView;
    this.ticketList = ticketList;
    this.ticketTitle = ticketTitle;
    this.ticketTypeLayout = ticketTypeLayout;
    this.trainClassList = trainClassList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportTicketTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportTicketTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only layout params. Attachment is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_transport_ticket_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportTicketTypeBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is ticketList, ticketTitle, ticketTypeLayout, trainClassList. The first null ends
    // the search, so for example a missing ticketTitle is reported even if trainClassList is also
    // missing.
    missingId: {
      id = R.id.ticketList;
      LinearLayout ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      id = R.id.ticketTitle;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.ticketTypeLayout;
      // This ConstraintLayout is a child found by id and is held apart from the root
      // ConstraintLayout that getRoot returns. A view with this id but another class throws
      // ClassCastException at this assignment.
      ConstraintLayout ticketTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeLayout == null) {
        break missingId;
      }

      id = R.id.trainClassList;
      LinearLayout trainClassList = ViewBindings.findChildViewById(rootView, id);
      if (trainClassList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even though
      // all four children were found.
      return new CustomViewTripDomesticOrderSelectTransportTicketTypeBinding(
          (ConstraintLayout) rootView, ticketList, ticketTitle, ticketTypeLayout, trainClassList);
    }
    // For example, a missing trainClassList yields "Missing required view with ID:
    // tw.com.valrovio:id/trainClassList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
