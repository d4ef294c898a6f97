/*
 * Exposes the views of a voucher item: amount and voucherNumber text views, edit and delete
 * TextViews, and an editLayout LinearLayout, all under a LinearLayout root. inflate produces the
 * tree and passes its root to bind. bind finds each child by ID and constructs the binding only
 * when all five exist; otherwise it throws a NullPointerException naming the first missing one. No
 * listeners or text are set here, so the caller wires up edit and delete and fills in the values.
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
 * Views of item_payment_cathay_voucher_discount: one bank voucher applied to a product, with its edit and delete actions.
 */
public final class ItemPaymentCathayVoucherDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView voucherNumber;

  private ItemPaymentCathayVoucherDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull TextView delete, @NonNull TextView edit, @NonNull LinearLayout editLayout, @NonNull TextView voucherNumber) {
    this.rootView = rootView;
    this.amount = amount;
    this.delete = delete;
    this.edit = edit;
    this.editLayout = editLayout;
    this.voucherNumber = voucherNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCathayVoucherDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCathayVoucherDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_cathay_voucher_discount, parent, false);
    // parent.addView runs only after inflating with attach false, so the layout root reaches bind.
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCathayVoucherDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is amount, delete, edit, editLayout, voucherNumber. For example, with delete
      // missing, id is R.id.delete at the break.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.voucherNumber;
      TextView voucherNumber = ViewBindings.findChildViewById(rootView, id);
      if (voucherNumber == null) {
        break missingId;
      }

      return new ItemPaymentCathayVoucherDiscountBinding((LinearLayout) rootView, amount, delete, edit, editLayout, voucherNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
