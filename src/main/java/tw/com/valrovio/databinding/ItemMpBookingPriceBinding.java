/*
 * Wraps the item_mp_booking_price layout, holding its root ConstraintLayout and five TextViews:
 * count, itemDiscount, itemTotalPrice, paxDetail and price. inflate hands the new tree to bind,
 * which finds each child in that order, throws naming the first one absent, and otherwise builds
 * the binding through the private constructor.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpBookingPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView itemDiscount;

  @NonNull
  public final TextView itemTotalPrice;

  @NonNull
  public final TextView paxDetail;

  @NonNull
  public final TextView price;

  private ItemMpBookingPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView itemDiscount, @NonNull TextView itemTotalPrice,
      @NonNull TextView paxDetail, @NonNull TextView price) {
    this.rootView = rootView;
    this.count = count;
    this.itemDiscount = itemDiscount;
    this.itemTotalPrice = itemTotalPrice;
    this.paxDetail = paxDetail;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpBookingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not kept until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpBookingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build fitting layout params without attaching; attachment happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mp_booking_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpBookingPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null check breaks to the throw with id left on the failed lookup; if count and
    // itemDiscount are found but itemTotalPrice is not, the message names itemTotalPrice, and
    // paxDetail and price are skipped.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.itemDiscount;
      TextView itemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.itemTotalPrice;
      TextView itemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      id = R.id.paxDetail;
      TextView paxDetail = ViewBindings.findChildViewById(rootView, id);
      if (paxDetail == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // All five arguments are TextViews, so their order must match the constructor's parameters;
      // the root must be a ConstraintLayout for the cast.
      return new ItemMpBookingPriceBinding((ConstraintLayout) rootView, count, itemDiscount,
          itemTotalPrice, paxDetail, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
