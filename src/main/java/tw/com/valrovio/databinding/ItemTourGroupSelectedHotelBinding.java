/*
 * Inflates item_tour_group_selected_hotel, or wraps an existing copy, and exposes hotelName and
 * roomName TextViews plus a FlexboxLayout named roomMemoLayout under a LinearLayout root. Both
 * inflate overloads go through bind, which checks the three children in order before calling the
 * private constructor.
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

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemTourGroupSelectedHotelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotelName;

  /**
   * Held as FlexboxLayout, so the view found under this id in bind must be of that class, or the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout roomMemoLayout;

  @NonNull
  public final TextView roomName;

  private ItemTourGroupSelectedHotelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotelName, @NonNull FlexboxLayout roomMemoLayout,
      @NonNull TextView roomName) {
    this.rootView = rootView;
    this.hotelName = hotelName;
    this.roomMemoLayout = roomMemoLayout;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupSelectedHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupSelectedHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends LayoutParams only. Attaching is a separate step, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tour_group_selected_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupSelectedHotelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run hotelName, roomMemoLayout, roomName. If hotelName is missing, the other two
      // are never searched and the message names hotelName.
      id = R.id.hotelName;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.roomMemoLayout;
      FlexboxLayout roomMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomMemoLayout == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's order: hotelName, roomMemoLayout, roomName.
      return new ItemTourGroupSelectedHotelBinding((LinearLayout) rootView, hotelName,
          roomMemoLayout, roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
