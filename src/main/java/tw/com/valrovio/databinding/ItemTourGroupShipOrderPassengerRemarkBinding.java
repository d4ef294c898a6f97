/*
 * Inflates the remark item layout and binds it: inflate builds the view tree, and bind finds the
 * one remark text view and keeps it together with the RelativeLayout root, so callers use fields
 * instead of doing their own lookups.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTourGroupShipOrderPassengerRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView remark;

  private ItemTourGroupShipOrderPassengerRemarkBinding(@NonNull RelativeLayout rootView, @NonNull TextView remark) {
    this.rootView = rootView;
    this.remark = remark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupShipOrderPassengerRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupShipOrderPassengerRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent,
    // while parent still supplies layout params. Attaching is done by hand just below, so bind
    // always receives the item root.
    View root = inflater.inflate(R.layout.item_tour_group_ship_order_passenger_remark, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupShipOrderPassengerRemarkBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return. Control then falls through to the
    // exception, with id still holding the id that was not found.
    missingId: {
      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a RelativeLayout. Any other root type
      // fails here with a ClassCastException.
      return new ItemTourGroupShipOrderPassengerRemarkBinding((RelativeLayout) rootView, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
