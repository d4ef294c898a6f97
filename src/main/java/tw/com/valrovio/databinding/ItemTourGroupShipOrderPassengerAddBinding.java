/*
 * Inflates item_tour_group_ship_order_passenger_add, or wraps an existing copy, and exposes the
 * LinearLayout named addClickLayout inside a LinearLayout root. Both inflate overloads pass the
 * inflated root to bind, which finds that one child and calls the private constructor.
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

public final class ItemTourGroupShipOrderPassengerAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addClickLayout;

  private ItemTourGroupShipOrderPassengerAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addClickLayout) {
    this.rootView = rootView;
    this.addClickLayout = addClickLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the returned view is not attached to any
   * parent and gets no LayoutParams from one.
   */
  @NonNull
  public static ItemTourGroupShipOrderPassengerAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupShipOrderPassengerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; the parent, if any, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_tour_group_ship_order_passenger_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupShipOrderPassengerAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.addClickLayout;
      LinearLayout addClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (addClickLayout == null) {
        break missingId;
      }

      // Reached only when addClickLayout was found; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemTourGroupShipOrderPassengerAddBinding((LinearLayout) rootView,
          addClickLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
