/*
 * Inflates item_tour_group_room_price, or wraps an existing copy, and exposes two TextViews,
 * roomTypePrice and roomTypeTitle, under a LinearLayout root. Both inflate overloads pass the
 * inflated root to bind, which resolves the children in order and then constructs the instance.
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

public final class ItemTourGroupRoomPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomTypePrice;

  @NonNull
  public final TextView roomTypeTitle;

  private ItemTourGroupRoomPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomTypePrice, @NonNull TextView roomTypeTitle) {
    this.rootView = rootView;
    this.roomTypePrice = roomTypePrice;
    this.roomTypeTitle = roomTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupRoomPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupRoomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tour_group_room_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupRoomPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // roomTypePrice is looked up before roomTypeTitle. If both are absent, only roomTypePrice
      // appears in the error, because the block exits at the first failure.
      id = R.id.roomTypePrice;
      TextView roomTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (roomTypePrice == null) {
        break missingId;
      }

      id = R.id.roomTypeTitle;
      TextView roomTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeTitle == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, price before title; swapping these two
      // TextViews here would still compile but exchange the fields.
      return new ItemTourGroupRoomPriceBinding((LinearLayout) rootView, roomTypePrice,
          roomTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
