/*
 * Gives typed access to the item_trip_domestic_order_select_transport_rental_station layout: a
 * LinearLayout root with memo, name and viewTheMap TextViews and a RadioButton. Both inflate
 * overloads inflate the layout and delegate to bind, which can also wrap an already inflated root.
 * bind resolves the four children by id in a fixed order and throws, naming the first one missing,
 * so a returned binding has every field set.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTripDomesticOrderSelectTransportRentalStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  /**
   * Must be an actual RadioButton in the layout, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RadioButton radioButton;

  /**
   * Bound as a plain TextView; any click handling is left to the caller.
   */
  @NonNull
  public final TextView viewTheMap;

  private ItemTripDomesticOrderSelectTransportRentalStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memo, @NonNull TextView name, @NonNull RadioButton radioButton,
      @NonNull TextView viewTheMap) {
    this.rootView = rootView;
    this.memo = memo;
    this.name = name;
    this.radioButton = radioButton;
    this.viewTheMap = viewTheMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSelectTransportRentalStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectTransportRentalStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through addView below. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_select_transport_rental_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectTransportRentalStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checked in the order memo, name, radioButton, viewTheMap. With memo and name present but
    // radioButton absent, id is R.id.radioButton when the block is left.
    missingId: {
      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // The result is checked for null only; a wrong view type fails earlier, on assignment.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.viewTheMap;
      TextView viewTheMap = ViewBindings.findChildViewById(rootView, id);
      if (viewTheMap == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemTripDomesticOrderSelectTransportRentalStationBinding((LinearLayout) rootView,
          memo, name, radioButton, viewTheMap);
    }
    // getResourceName turns the stored id into package:id/name form, e.g. a message ending in
    // id/radioButton for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
