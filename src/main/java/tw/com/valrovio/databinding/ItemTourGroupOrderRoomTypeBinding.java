/*
 * Holds direct references to the room-type, passenger-type and room-count text views of an
 * inflated row with a LinearLayout root. inflate produces the tree and passes it to bind. bind
 * finds each view in that order and either returns a complete holder or throws, naming the first
 * ID it could not find.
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

/**
 * Immutable once built; getRoot returns the same LinearLayout that bind was given.
 */
public final class ItemTourGroupOrderRoomTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomType;

  @NonNull
  public final TextView passengerType;

  @NonNull
  public final TextView roomCount;

  private ItemTourGroupOrderRoomTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomType, @NonNull TextView passengerType, @NonNull TextView roomCount) {
    this.rootView = rootView;
    this.roomType = roomType;
    this.passengerType = passengerType;
    this.roomCount = roomCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupOrderRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupOrderRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tour_group_order_room_type, parent, false);
    // Adding the view here instead of through the inflater keeps both paths consistent: the root
    // always has parent layout parameters, and it is attached only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupOrderRoomTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id first, so a break always leaves the failing ID available
    // to the code after the block.
    missingId: {
      id = R.id.roomType;
      TextView roomType = ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      id = R.id.passengerType;
      TextView passengerType = ViewBindings.findChildViewById(rootView, id);
      if (passengerType == null) {
        break missingId;
      }

      id = R.id.roomCount;
      TextView roomCount = ViewBindings.findChildViewById(rootView, id);
      if (roomCount == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ItemTourGroupOrderRoomTypeBinding((LinearLayout) rootView, roomType, passengerType,
          roomCount);
    }
    // getResourceName turns the failed int ID back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
