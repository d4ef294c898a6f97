/*
 * Binds the item_hotel_order_detail_payment_list layout: a LinearLayout root holding eleven
 * required child views, five TextView and LinearLayout pairs plus the paymentTitle TextView. Both
 * inflate methods build the layout and pass its root to bind, which looks up the eleven children
 * in field order and calls the private constructor only when every one is found. An instance keeps
 * those references for its lifetime and returns the root through getRoot.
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

public final class ItemHotelOrderDetailPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in pairs sharing a prefix, such as paidAmount and paidAmountLayout; each is found
   * by its own ID, so nothing here checks that the TextView sits inside its LinearLayout.
   */
  @NonNull
  public final TextView atmAccount;

  @NonNull
  public final LinearLayout atmAccountLayout;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final LinearLayout invoiceTitleLayout;

  @NonNull
  public final TextView paidAmount;

  @NonNull
  public final LinearLayout paidAmountLayout;

  @NonNull
  public final TextView paidMethod;

  @NonNull
  public final LinearLayout paidMethodLayout;

  @NonNull
  public final TextView paidTime;

  @NonNull
  public final LinearLayout paidTimeLayout;

  @NonNull
  public final TextView paymentTitle;

  /**
   * Private, so only bind creates instances. Because TextView and LinearLayout parameters
   * alternate, swapping two neighbours would not compile, but swapping two whole pairs, say
   * paidMethod with paidTime, would.
   */
  private ItemHotelOrderDetailPaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atmAccount, @NonNull LinearLayout atmAccountLayout,
      @NonNull TextView invoiceTitle, @NonNull LinearLayout invoiceTitleLayout,
      @NonNull TextView paidAmount, @NonNull LinearLayout paidAmountLayout,
      @NonNull TextView paidMethod, @NonNull LinearLayout paidMethodLayout,
      @NonNull TextView paidTime, @NonNull LinearLayout paidTimeLayout,
      @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.atmAccount = atmAccount;
    this.atmAccountLayout = atmAccountLayout;
    this.invoiceTitle = invoiceTitle;
    this.invoiceTitleLayout = invoiceTitleLayout;
    this.paidAmount = paidAmount;
    this.paidAmountLayout = paidAmountLayout;
    this.paidMethod = paidMethod;
    this.paidMethodLayout = paidMethodLayout;
    this.paidTime = paidTime;
    this.paidTimeLayout = paidTimeLayout;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static ItemHotelOrderDetailPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelOrderDetailPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root that bind casts; the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_hotel_order_detail_payment_list, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelOrderDetailPaymentListBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported after the block.
    int id;
    // Lookups run in the same order as the fields, and the first null stops them: if atmAccount
    // through paidMethod are found but paidMethodLayout is not, the last three lookups are skipped
    // and the error names paidMethodLayout.
    missingId: {
      id = R.id.atmAccount;
      TextView atmAccount = ViewBindings.findChildViewById(rootView, id);
      if (atmAccount == null) {
        break missingId;
      }

      id = R.id.atmAccountLayout;
      LinearLayout atmAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (atmAccountLayout == null) {
        break missingId;
      }

      id = R.id.invoiceTitle;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoiceTitleLayout;
      LinearLayout invoiceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleLayout == null) {
        break missingId;
      }

      id = R.id.paidAmount;
      TextView paidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.paidAmountLayout;
      LinearLayout paidAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountLayout == null) {
        break missingId;
      }

      id = R.id.paidMethod;
      TextView paidMethod = ViewBindings.findChildViewById(rootView, id);
      if (paidMethod == null) {
        break missingId;
      }

      id = R.id.paidMethodLayout;
      LinearLayout paidMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidMethodLayout == null) {
        break missingId;
      }

      id = R.id.paidTime;
      TextView paidTime = ViewBindings.findChildViewById(rootView, id);
      if (paidTime == null) {
        break missingId;
      }

      id = R.id.paidTimeLayout;
      LinearLayout paidTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidTimeLayout == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have returned views; the cast requires the root to be
      // a LinearLayout.
      return new ItemHotelOrderDetailPaymentListBinding((LinearLayout) rootView, atmAccount,
          atmAccountLayout, invoiceTitle, invoiceTitleLayout, paidAmount, paidAmountLayout,
          paidMethod, paidMethodLayout, paidTime, paidTimeLayout, paymentTitle);
    }
    // getResourceName gives the package:type/name form of the last ID tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
