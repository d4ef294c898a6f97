/*
 * Exposes the six TextViews of a pay-record item (authority code, amount, memo, invoice title,
 * time and pay way) as final public fields. An instance comes either from inflate, which inflates
 * the layout and forwards its root to bind, or from calling bind on a root made elsewhere. bind
 * checks the six IDs in a fixed order and constructs the object only after all succeed; the first
 * failure is named in a thrown NullPointerException. The root must be a LinearLayout because bind
 * casts it.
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
 * Binding for item_member_order_detail_pay_record: authorityCode, payAmount, payMemo, payRecordInvoiceTitle, payTime, payWay.
 */
public final class ItemMemberOrderDetailPayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorityCode;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payMemo;

  @NonNull
  public final TextView payRecordInvoiceTitle;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payWay;

  private ItemMemberOrderDetailPayRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView authorityCode, @NonNull TextView payAmount, @NonNull TextView payMemo, @NonNull TextView payRecordInvoiceTitle, @NonNull TextView payTime, @NonNull TextView payWay) {
    this.rootView = rootView;
    this.authorityCode = authorityCode;
    this.payAmount = payAmount;
    this.payMemo = payMemo;
    this.payRecordInvoiceTitle = payRecordInvoiceTitle;
    this.payTime = payTime;
    this.payWay = payWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberOrderDetailPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberOrderDetailPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_order_detail_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberOrderDetailPayRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is authorityCode, payAmount, payMemo, payRecordInvoiceTitle, payTime, payWay.
      // If payMemo and payWay were both missing, only payMemo would be reported, because the block
      // is left at the first null.
      id = R.id.authorityCode;
      TextView authorityCode = ViewBindings.findChildViewById(rootView, id);
      if (authorityCode == null) {
        break missingId;
      }

      id = R.id.payAmount;
      TextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.payMemo;
      TextView payMemo = ViewBindings.findChildViewById(rootView, id);
      if (payMemo == null) {
        break missingId;
      }

      id = R.id.payRecordInvoiceTitle;
      TextView payRecordInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (payRecordInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.payTime;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.payWay;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      return new ItemMemberOrderDetailPayRecordBinding((LinearLayout) rootView, authorityCode, payAmount, payMemo, payRecordInvoiceTitle, payTime, payWay);
    }
    // id still names the failing lookup, and getResourceName renders it as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
