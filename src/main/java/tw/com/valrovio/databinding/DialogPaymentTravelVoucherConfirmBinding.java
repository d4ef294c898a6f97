/*
 * Binds the dialog_payment_travel_voucher_confirm layout, a LinearLayout root holding three
 * PriceView amounts (discount, final and payment) and a remark TextView. The inflate overloads
 * create the tree and pass its root to bind, which checks that every child exists. It builds the
 * binding only when all four are present, and otherwise throws with the missing view's resource
 * name.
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
import tw.com.valrovio.ui.common.PriceView;

public final class DialogPaymentTravelVoucherConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned as a PriceView, so a view under this ID of a different class
   * would fail with a ClassCastException at that assignment in bind.
   */
  @NonNull
  public final PriceView discountAmount;

  @NonNull
  public final PriceView finalAmount;

  @NonNull
  public final PriceView paymentAmount;

  @NonNull
  public final TextView remark;

  private DialogPaymentTravelVoucherConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull PriceView discountAmount, @NonNull PriceView finalAmount,
      @NonNull PriceView paymentAmount, @NonNull TextView remark) {
    this.rootView = rootView;
    this.discountAmount = discountAmount;
    this.finalAmount = finalAmount;
    this.paymentAmount = paymentAmount;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentTravelVoucherConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentTravelVoucherConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the value passed to bind is the inflated root,
    // whose params were derived from parent.
    View root = inflater.inflate(R.layout.dialog_payment_travel_voucher_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentTravelVoucherConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discountAmount;
      PriceView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.finalAmount;
      PriceView finalAmount = ViewBindings.findChildViewById(rootView, id);
      if (finalAmount == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      PriceView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      return new DialogPaymentTravelVoucherConfirmBinding((LinearLayout) rootView, discountAmount,
          finalAmount, paymentAmount, remark);
    }
    // If discountAmount and remark are both missing, id still holds the discountAmount ID because
    // the first failed check breaks out, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
