/*
 * Exposes the views of a ticket item as final fields under a LinearLayout root: an ImageView named
 * checkBox, a plain View named ticketColorLine, and five TextViews (code, id, idHint, used,
 * usedCode). inflate builds the tree and hands its root to bind. bind finds all seven children by
 * ID and constructs the binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent view.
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

/**
 * Views of item_payment_coupon_country_travel_ticket: one domestic travel voucher, used or selectable.
 */
public final class ItemPaymentCouponCountryTravelTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView idHint;

  @NonNull
  public final View ticketColorLine;

  @NonNull
  public final TextView used;

  @NonNull
  public final TextView usedCode;

  private ItemPaymentCouponCountryTravelTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox, @NonNull TextView code, @NonNull TextView id, @NonNull TextView idHint, @NonNull View ticketColorLine, @NonNull TextView used, @NonNull TextView usedCode) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.code = code;
    this.id = id;
    this.idHint = idHint;
    this.ticketColorLine = ticketColorLine;
    this.used = used;
    this.usedCode = usedCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCouponCountryTravelTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCouponCountryTravelTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_coupon_country_travel_ticket, parent, false);
    // Inflation used attach false, so root is the layout itself. A true attachToParent with a null
    // parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCouponCountryTravelTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // id now equals R.id.id, the resource whose entry name is id. If that view is missing, the
      // message ends in :id/id.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.idHint;
      TextView idHint = ViewBindings.findChildViewById(rootView, id);
      if (idHint == null) {
        break missingId;
      }

      id = R.id.ticketColorLine;
      View ticketColorLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketColorLine == null) {
        break missingId;
      }

      id = R.id.used;
      TextView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      id = R.id.usedCode;
      TextView usedCode = ViewBindings.findChildViewById(rootView, id);
      if (usedCode == null) {
        break missingId;
      }

      return new ItemPaymentCouponCountryTravelTicketBinding((LinearLayout) rootView, checkBox, code, id_, idHint, ticketColorLine, used, usedCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
