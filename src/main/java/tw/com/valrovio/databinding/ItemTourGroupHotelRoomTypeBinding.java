/*
 * Gives typed access to the item_tour_group_hotel_room_type layout: nine children found by id,
 * including a radio button, two flexbox layouts and several row layouts, plus the root itself
 * under a second name. inflate builds the tree and hands the root to bind, which looks up each
 * child in order and throws naming the first one missing. The root is stored twice, as rootView
 * and as parentLayout, so both refer to the same object. Every field is final and assigned only in
 * the private constructor.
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

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemTourGroupHotelRoomTypeBinding implements ViewBinding {
  /**
   * The root given to bind; the same object is also exposed as parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Apart from parentLayout, each public field is a descendant matched by the id of the same name
   * and is never null after bind.
   */
  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final LinearLayout forDefaultRoomLayout;

  @NonNull
  public final LinearLayout forMapRoomLayout;

  @NonNull
  public final TextView hotelInfo;

  /**
   * The very same object as rootView and getRoot, not a child found by id, so changes made through
   * it apply to the whole item.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RadioButton radioBtn;

  /**
   * roomMemoLayout and roomPriceLayout are FlexboxLayouts from the Google flexbox library, which
   * wrap their children onto further lines when space runs out.
   */
  @NonNull
  public final FlexboxLayout roomMemoLayout;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final FlexboxLayout roomPriceLayout;

  @NonNull
  public final View roomSeparateLine;

  /**
   * Private; bind is the only caller and passes rootView for both the root and parentLayout.
   */
  private ItemTourGroupHotelRoomTypeBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout clickLayout,
                                            @NonNull LinearLayout forDefaultRoomLayout,
                                            @NonNull LinearLayout forMapRoomLayout,
                                            @NonNull TextView hotelInfo,
                                            @NonNull LinearLayout parentLayout,
                                            @NonNull RadioButton radioBtn,
                                            @NonNull FlexboxLayout roomMemoLayout,
                                            @NonNull TextView roomName,
                                            @NonNull FlexboxLayout roomPriceLayout,
                                            @NonNull View roomSeparateLine) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.forDefaultRoomLayout = forDefaultRoomLayout;
    this.forMapRoomLayout = forMapRoomLayout;
    this.hotelInfo = hotelInfo;
    this.parentLayout = parentLayout;
    this.radioBtn = radioBtn;
    this.roomMemoLayout = roomMemoLayout;
    this.roomName = roomName;
    this.roomPriceLayout = roomPriceLayout;
    this.roomSeparateLine = roomSeparateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupHotelRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupHotelRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the LayoutParams type; attachToRoot is false so the inflated root comes
    // back and is added by hand if asked.
    View root = inflater.inflate(R.layout.item_tour_group_hotel_room_type, parent, false);
    // A true attachToParent requires a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nine children in field order and stops at the first miss; for example, if radioBtn and
   * roomName were both absent, only radioBtn is reported.
   */
  @NonNull
  public static ItemTourGroupHotelRoomTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.forDefaultRoomLayout;
      LinearLayout forDefaultRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (forDefaultRoomLayout == null) {
        break missingId;
      }

      id = R.id.forMapRoomLayout;
      LinearLayout forMapRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (forMapRoomLayout == null) {
        break missingId;
      }

      id = R.id.hotelInfo;
      TextView hotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfo == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is taken directly instead; id
      // still holds hotelInfo's value here, but no break follows, so that value is never reported.
      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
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

      id = R.id.roomPriceLayout;
      FlexboxLayout roomPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomPriceLayout == null) {
        break missingId;
      }

      id = R.id.roomSeparateLine;
      View roomSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (roomSeparateLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as parentLayout.
      return new ItemTourGroupHotelRoomTypeBinding((LinearLayout) rootView, clickLayout,
          forDefaultRoomLayout, forMapRoomLayout, hotelInfo, parentLayout, radioBtn, roomMemoLayout,
          roomName, roomPriceLayout, roomSeparateLine);
    }
    // The message names the failing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
