/*
 * Binds the item_tour_group_hotel_room_type_item layout to its root and three text views. inflate
 * builds the tree and calls bind, which looks up hotelName, roomInfo and roomTitle in that order
 * and throws naming the first one missing. All fields are final and set once in the private
 * constructor.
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

public final class ItemTourGroupHotelRoomTypeItemBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout by bind once all three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three text fields are descendants matched by the ids of the same names and are never null
   * after bind.
   */
  @NonNull
  public final TextView hotelName;

  @NonNull
  public final TextView roomInfo;

  @NonNull
  public final TextView roomTitle;

  private ItemTourGroupHotelRoomTypeItemBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView hotelName,
                                                @NonNull TextView roomInfo,
                                                @NonNull TextView roomTitle) {
    this.rootView = rootView;
    this.hotelName = hotelName;
    this.roomInfo = roomInfo;
    this.roomTitle = roomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupHotelRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not made into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupHotelRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the root is added by hand afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tour_group_hotel_room_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If roomInfo were missing, hotelName is found, the block breaks with id set to roomInfo, and
   * roomTitle is never looked up.
   */
  @NonNull
  public static ItemTourGroupHotelRoomTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hotelName;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.roomInfo;
      TextView roomInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomInfo == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      return new ItemTourGroupHotelRoomTypeItemBinding((LinearLayout) rootView, hotelName, roomInfo,
          roomTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
