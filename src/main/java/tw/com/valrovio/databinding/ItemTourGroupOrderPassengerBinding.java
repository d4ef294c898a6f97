/*
 * Binds a passenger row, which has a type label, a price, two remark texts and a number selector,
 * to a single holder object. The inflate overloads load the layout resource and call bind. bind
 * checks the five child IDs in declaration order and builds the holder only when all are present.
 * The first ID it cannot find ends the lookups and is named in the thrown exception.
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
import tw.com.valrovio.ui.common.NumberSelectRoundSquare;

public final class ItemTourGroupOrderPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceRemark;

  @NonNull
  public final TextView childRemark;

  /**
   * Holds the app's own NumberSelectRoundSquare view; bind accepts the view with this ID only if
   * it is of that class.
   */
  @NonNull
  public final NumberSelectRoundSquare numberSelectItem;

  private ItemTourGroupOrderPassengerBinding(@NonNull LinearLayout rootView, @NonNull TextView type,
      @NonNull TextView price, @NonNull TextView priceRemark, @NonNull TextView childRemark,
      @NonNull NumberSelectRoundSquare numberSelectItem) {
    this.rootView = rootView;
    this.type = type;
    this.price = price;
    this.priceRemark = priceRemark;
    this.childRemark = childRemark;
    this.numberSelectItem = numberSelectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupOrderPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout parameters from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupOrderPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tour_group_order_passenger, parent, false);
    if (attachToParent) {
      // Callers passing true must supply a non-null parent, since it is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupOrderPassengerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in a fixed order. With only priceRemark and childRemark absent, type and
    // price are found, then id is R.id.priceRemark at the break, so only priceRemark is reported.
    missingId: {
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceRemark;
      TextView priceRemark = ViewBindings.findChildViewById(rootView, id);
      if (priceRemark == null) {
        break missingId;
      }

      id = R.id.childRemark;
      TextView childRemark = ViewBindings.findChildViewById(rootView, id);
      if (childRemark == null) {
        break missingId;
      }

      id = R.id.numberSelectItem;
      // findChildViewById is generic, so a view with this ID that is not a NumberSelectRoundSquare
      // makes this assignment throw ClassCastException.
      NumberSelectRoundSquare numberSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (numberSelectItem == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new ItemTourGroupOrderPassengerBinding((LinearLayout) rootView, type, price,
          priceRemark, childRemark, numberSelectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the last ID tried, which is the first one
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
