/*
 * Gives typed access to the item_trip_domestic_order_paid_detail layout: a root LinearLayout with
 * a TextView named paymentMethod and five child views, each wrapped in its own
 * ItemTripDomesticOrderPaidDetailLabeledTextBinding. bind finds paymentMethod and then each child
 * view in turn, binding each one through that class's bind as soon as it is found. It builds this
 * binding only once all six lookups succeed. Both inflate overloads end in bind, so the nested
 * bindings are always created together with this one.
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

public final class ItemTripDomesticOrderPaidDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentMethod;

  /**
   * This field and the four below share one binding type, so each row's children are reached
   * through that nested binding rather than through this class.
   */
  @NonNull
  public final ItemTripDomesticOrderPaidDetailLabeledTextBinding paymentTimeView;

  @NonNull
  public final ItemTripDomesticOrderPaidDetailLabeledTextBinding paymentAmountView;

  @NonNull
  public final ItemTripDomesticOrderPaidDetailLabeledTextBinding paymentMemoView;

  @NonNull
  public final ItemTripDomesticOrderPaidDetailLabeledTextBinding accountView;

  @NonNull
  public final ItemTripDomesticOrderPaidDetailLabeledTextBinding invoiceView;

  private ItemTripDomesticOrderPaidDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentMethod,
      @NonNull ItemTripDomesticOrderPaidDetailLabeledTextBinding paymentTimeView,
      @NonNull ItemTripDomesticOrderPaidDetailLabeledTextBinding paymentAmountView,
      @NonNull ItemTripDomesticOrderPaidDetailLabeledTextBinding paymentMemoView,
      @NonNull ItemTripDomesticOrderPaidDetailLabeledTextBinding accountView,
      @NonNull ItemTripDomesticOrderPaidDetailLabeledTextBinding invoiceView) {
    this.rootView = rootView;
    this.paymentMethod = paymentMethod;
    this.paymentTimeView = paymentTimeView;
    this.paymentAmountView = paymentAmountView;
    this.paymentMemoView = paymentMemoView;
    this.accountView = accountView;
    this.invoiceView = invoiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderPaidDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderPaidDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params. addView below attaches
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_paid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderPaidDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order, paymentMethod first and invoiceView last, and the first null
    // breaks out with id on that view. For example, if accountView is absent, the first three
    // nested bindings have already been built and are dropped when the exception is thrown.
    missingId: {
      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentTimeView;
      // Kept as a plain View since it is only passed to the nested bind below, not stored.
      View paymentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeView == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the next lookup. Anything it throws is not caught
      // here, so a failure inside this row ends the whole bind before later rows are looked up.
      ItemTripDomesticOrderPaidDetailLabeledTextBinding binding_paymentTimeView = ItemTripDomesticOrderPaidDetailLabeledTextBinding.bind(paymentTimeView);

      id = R.id.paymentAmountView;
      View paymentAmountView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountView == null) {
        break missingId;
      }
      ItemTripDomesticOrderPaidDetailLabeledTextBinding binding_paymentAmountView = ItemTripDomesticOrderPaidDetailLabeledTextBinding.bind(paymentAmountView);

      id = R.id.paymentMemoView;
      View paymentMemoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMemoView == null) {
        break missingId;
      }
      ItemTripDomesticOrderPaidDetailLabeledTextBinding binding_paymentMemoView = ItemTripDomesticOrderPaidDetailLabeledTextBinding.bind(paymentMemoView);

      id = R.id.accountView;
      View accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }
      ItemTripDomesticOrderPaidDetailLabeledTextBinding binding_accountView = ItemTripDomesticOrderPaidDetailLabeledTextBinding.bind(accountView);

      id = R.id.invoiceView;
      View invoiceView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceView == null) {
        break missingId;
      }
      ItemTripDomesticOrderPaidDetailLabeledTextBinding binding_invoiceView = ItemTripDomesticOrderPaidDetailLabeledTextBinding.bind(invoiceView);

      // Only the nested bindings are stored, not the raw child views. The root element of the
      // layout must be a LinearLayout for the cast to succeed.
      return new ItemTripDomesticOrderPaidDetailBinding((LinearLayout) rootView, paymentMethod,
          binding_paymentTimeView, binding_paymentAmountView, binding_paymentMemoView,
          binding_accountView, binding_invoiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
