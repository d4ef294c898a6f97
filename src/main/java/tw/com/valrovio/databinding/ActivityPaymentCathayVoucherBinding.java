/*
 * Inflates or wraps the activity_payment_cathay_voucher layout and holds non-null references to
 * eight of its views plus the ConstraintLayout root. Both inflate overloads build the tree and
 * pass it to bind, which checks each id in a fixed order. bind constructs the instance only once
 * all eight are found. A missing view ends with a NullPointerException naming its id, so no
 * instance carries a partial set of views.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.FullConfirmPrimaryPriceBar;

public final class ActivityPaymentCathayVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final TextView illustrates;

  @NonNull
  public final FullConfirmPrimaryPriceBar priceBar;

  @NonNull
  public final LinearLayout productListLayout;

  @NonNull
  public final TextView remark;

  /**
   * Only bind calls this, after rejecting nulls, so arguments are stored unchecked.
   */
  private ActivityPaymentCathayVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull CheckBox checkBox, @NonNull LinearLayout checkBoxLayout,
      @NonNull TextView checkBoxText, @NonNull TextView illustrates,
      @NonNull FullConfirmPrimaryPriceBar priceBar, @NonNull LinearLayout productListLayout,
      @NonNull TextView remark) {
    this.rootView = rootView;
    this.bar = bar;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxText = checkBoxText;
    this.illustrates = illustrates;
    this.priceBar = priceBar;
    this.productListLayout = productListLayout;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCathayVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCathayVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not the parent, is handed to bind. addView
    // attaches it when asked and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_payment_cathay_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCathayVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id on that view, so later ids go unchecked. If
    // checkBoxText and remark are both missing, only checkBoxText is named.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxText;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.illustrates;
      TextView illustrates = ViewBindings.findChildViewById(rootView, id);
      if (illustrates == null) {
        break missingId;
      }

      id = R.id.priceBar;
      FullConfirmPrimaryPriceBar priceBar = ViewBindings.findChildViewById(rootView, id);
      if (priceBar == null) {
        break missingId;
      }

      id = R.id.productListLayout;
      LinearLayout productListLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast runs after all eight lookups and throws ClassCastException for a root that is not
      // a ConstraintLayout.
      return new ActivityPaymentCathayVoucherBinding((ConstraintLayout) rootView, bar, checkBox,
          checkBoxLayout, checkBoxText, illustrates, priceBar, productListLayout, remark);
    }
    // getResourceName gives the package:type/entry form, so a missing priceBar yields a message
    // ending in id/priceBar. An id unknown to these resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
