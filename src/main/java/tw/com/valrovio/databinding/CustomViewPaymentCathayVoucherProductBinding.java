/*
 * Binds a payment voucher layout, rooted in a LinearLayout, to final fields: an addVoucherButton
 * MaterialButton, two count TextViews (availableVoucherCount and usedVoucherCount) and two
 * LinearLayouts (detailLayout and voucherLayout). Inflation and binding follow one path: inflate
 * the layout against an optional parent, add it to that parent only when asked, then bind. bind
 * resolves all five children by id in a fixed order. The first lookup that comes back null ends
 * the chain with a NullPointerException carrying that child's resource name, so a returned binding
 * has every field set.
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

import com.google.android.material.button.MaterialButton;

import tw.com.valrovio.R;

public final class CustomViewPaymentCathayVoucherProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addVoucherButton;

  /**
   * Only the view is held here. The binding never writes the count, so the text shown is whatever
   * the layout or the caller sets.
   */
  @NonNull
  public final TextView availableVoucherCount;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView usedVoucherCount;

  @NonNull
  public final LinearLayout voucherLayout;

  private CustomViewPaymentCathayVoucherProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addVoucherButton, @NonNull TextView availableVoucherCount,
      @NonNull LinearLayout detailLayout, @NonNull TextView usedVoucherCount,
      @NonNull LinearLayout voucherLayout) {
    this.rootView = rootView;
    this.addVoucherButton = addVoucherButton;
    this.availableVoucherCount = availableVoucherCount;
    this.detailLayout = detailLayout;
    this.usedVoucherCount = usedVoucherCount;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewPaymentCathayVoucherProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPaymentCathayVoucherProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off yields LayoutParams for the parent's type while returning
    // this layout's root. The following step adds it to parent only on request.
    View root = inflater.inflate(R.layout.custom_view_payment_cathay_voucher_product, parent,
        false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPaymentCathayVoucherProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addVoucherButton;
      MaterialButton addVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (addVoucherButton == null) {
        break missingId;
      }

      id = R.id.availableVoucherCount;
      TextView availableVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (availableVoucherCount == null) {
        break missingId;
      }

      // If detailLayout is missing, the two earlier views were already found, yet no binding is
      // built and the message names R.id.detailLayout.
      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.usedVoucherCount;
      TextView usedVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (usedVoucherCount == null) {
        break missingId;
      }

      id = R.id.voucherLayout;
      LinearLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      return new CustomViewPaymentCathayVoucherProductBinding((LinearLayout) rootView,
          addVoucherButton, availableVoucherCount, detailLayout, usedVoucherCount, voucherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
