/*
 * Gives typed access to the item_trip_domestic_order_fill_price_detail_room_type layout, a root
 * LinearLayout holding the TextViews type and note. Both inflate overloads call bind, which also
 * works on a tree inflated elsewhere. bind resolves the two children once into final fields.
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

public final class ItemTripDomesticOrderFillPriceDetailRoomTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView note;

  private ItemTripDomesticOrderFillPriceDetailRoomTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView type, @NonNull TextView note) {
    this.rootView = rootView;
    this.type = type;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderFillPriceDetailRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderFillPriceDetailRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only shapes its layout params. With
    // attachToParent true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_fill_price_detail_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderFillPriceDetailRoomTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // type is looked up before note. The first null breaks out with id naming that view, so only
    // one missing view is reported per call.
    missingId: {
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // Both children exist here. The cast requires the layout's root element to be a
      // LinearLayout.
      return new ItemTripDomesticOrderFillPriceDetailRoomTypeBinding((LinearLayout) rootView, type,
          note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
