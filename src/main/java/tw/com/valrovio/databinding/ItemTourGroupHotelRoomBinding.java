/*
 * Binds the item_tour_group_hotel_room layout: inflate builds the tree and calls bind, which
 * requires one descendant with id roomTypeLayout and stores it with the root; both references are
 * final and set once.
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

public final class ItemTourGroupHotelRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by id; findChildViewById does not match the root itself.
   */
  @NonNull
  public final LinearLayout roomTypeLayout;

  private ItemTourGroupHotelRoomBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout roomTypeLayout) {
    this.rootView = rootView;
    this.roomTypeLayout = roomTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupHotelRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout attributes are not made into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupHotelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done by hand and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_tour_group_hotel_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupHotelRoomBinding bind(@NonNull View rootView) {
    // The single lookup needs no labelled block; a miss throws at once with the id's resource
    // name.
    int id = R.id.roomTypeLayout;
    LinearLayout roomTypeLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomTypeLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemTourGroupHotelRoomBinding((LinearLayout) rootView, roomTypeLayout);
  }
}
