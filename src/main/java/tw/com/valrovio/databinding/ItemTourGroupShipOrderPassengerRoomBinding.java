/*
 * Binds the passenger room item layout. inflate builds the views, and bind looks up twelve child
 * views by id and stores them with the LinearLayout root in final fields. bind either returns a
 * binding whose fields are all set or throws. The private constructor only receives views that
 * bind has already found, so the static inflate and bind methods are the only ways to get an
 * instance.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.NumberSelectRoundSquare;
import tw.com.valrovio.ui.tour_group.order.step1.passenger.TourGroupShipRoomPriceCustomView;

public final class ItemTourGroupShipOrderPassengerRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView errorText;

  /**
   * This field, onePersonPrice, perPersonPrice and thirdPersonPrice all share one custom view
   * type, so the compiler cannot tell them apart. Each one is tied to its view only by the id that
   * bind looks up for it.
   */
  @NonNull
  public final TourGroupShipRoomPriceCustomView fourthPersonPrice;

  @NonNull
  public final NumberSelectRoundSquare numberSelectItem;

  @NonNull
  public final TourGroupShipRoomPriceCustomView onePersonPrice;

  @NonNull
  public final TextView passengerType;

  @NonNull
  public final LinearLayout passengerTypeClickLayout;

  @NonNull
  public final TourGroupShipRoomPriceCustomView perPersonPrice;

  @NonNull
  public final LinearLayout priceDetail;

  @NonNull
  public final TextView roomType;

  @NonNull
  public final LinearLayout roomTypeClickLayout;

  @NonNull
  public final TourGroupShipRoomPriceCustomView thirdPersonPrice;

  /**
   * The parameters arrive in the same order bind passes them. Several share a type, so reordering
   * either side would still compile but would store views in the wrong fields.
   */
  private ItemTourGroupShipOrderPassengerRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delete, @NonNull TextView errorText,
      @NonNull TourGroupShipRoomPriceCustomView fourthPersonPrice,
      @NonNull NumberSelectRoundSquare numberSelectItem,
      @NonNull TourGroupShipRoomPriceCustomView onePersonPrice,
      @NonNull TextView passengerType, @NonNull LinearLayout passengerTypeClickLayout,
      @NonNull TourGroupShipRoomPriceCustomView perPersonPrice,
      @NonNull LinearLayout priceDetail, @NonNull TextView roomType,
      @NonNull LinearLayout roomTypeClickLayout,
      @NonNull TourGroupShipRoomPriceCustomView thirdPersonPrice) {
    this.rootView = rootView;
    this.delete = delete;
    this.errorText = errorText;
    this.fourthPersonPrice = fourthPersonPrice;
    this.numberSelectItem = numberSelectItem;
    this.onePersonPrice = onePersonPrice;
    this.passengerType = passengerType;
    this.passengerTypeClickLayout = passengerTypeClickLayout;
    this.perPersonPrice = perPersonPrice;
    this.priceDetail = priceDetail;
    this.roomType = roomType;
    this.roomTypeClickLayout = roomTypeClickLayout;
    this.thirdPersonPrice = thirdPersonPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupShipOrderPassengerRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to build layout params from,
    // and nothing is attached. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupShipOrderPassengerRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root instead of parent. This lets
    // bind search the item and lets the later cast to LinearLayout apply to that root.
    View root = inflater.inflate(R.layout.item_tour_group_ship_order_passenger_room, parent, false);
    // A true attachToParent with a null parent fails at addView, because parent is used without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupShipOrderPassengerRoomBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and can
    // name the missing view in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both delete and
      // roomType are absent, only delete is reported.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fourthPersonPrice;
      TourGroupShipRoomPriceCustomView fourthPersonPrice = ViewBindings.findChildViewById(rootView, id);
      if (fourthPersonPrice == null) {
        break missingId;
      }

      id = R.id.numberSelectItem;
      NumberSelectRoundSquare numberSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (numberSelectItem == null) {
        break missingId;
      }

      id = R.id.onePersonPrice;
      TourGroupShipRoomPriceCustomView onePersonPrice = ViewBindings.findChildViewById(rootView, id);
      if (onePersonPrice == null) {
        break missingId;
      }

      id = R.id.passengerType;
      TextView passengerType = ViewBindings.findChildViewById(rootView, id);
      if (passengerType == null) {
        break missingId;
      }

      id = R.id.passengerTypeClickLayout;
      LinearLayout passengerTypeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeClickLayout == null) {
        break missingId;
      }

      id = R.id.perPersonPrice;
      TourGroupShipRoomPriceCustomView perPersonPrice = ViewBindings.findChildViewById(rootView, id);
      if (perPersonPrice == null) {
        break missingId;
      }

      id = R.id.priceDetail;
      LinearLayout priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
        break missingId;
      }

      id = R.id.roomType;
      TextView roomType = ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      id = R.id.roomTypeClickLayout;
      LinearLayout roomTypeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeClickLayout == null) {
        break missingId;
      }

      id = R.id.thirdPersonPrice;
      TourGroupShipRoomPriceCustomView thirdPersonPrice = ViewBindings.findChildViewById(rootView, id);
      if (thirdPersonPrice == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. It expects the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemTourGroupShipOrderPassengerRoomBinding((LinearLayout) rootView, delete,
          errorText, fourthPersonPrice, numberSelectItem, onePersonPrice, passengerType,
          passengerTypeClickLayout, perPersonPrice, priceDetail, roomType, roomTypeClickLayout,
          thirdPersonPrice);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a name of
    // the form package:id/delete, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
