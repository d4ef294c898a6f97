/*
 * Holds typed references to the views of the order-detail screen, all taken from one inflated
 * layout. inflate builds the view tree from R.layout.activity_trip_domestic_order_detail and hands
 * its root to bind. bind looks up each required child by id and wraps each included sub-layout in
 * its own binding class. It then passes everything to the private constructor. Because bind either
 * returns a fully populated instance or throws, no field is ever null, and callers reach child
 * views through the public fields instead of searching by id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.CaptionGroupView;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessAddOnInfoView;
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessPriceInfoView;
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessSchemeInfoView;

/**
 * Fixed once built: every field is final and set a single time by the private constructor.
 */
public final class ActivityTripDomesticOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the root to
   * ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TripDomesticOrderSuccessAddOnInfoView addOnInfoView;

  /**
   * Included layouts appear here as their own binding objects rather than as Views, so their
   * children are reached through that object's fields.
   */
  @NonNull
  public final CustomViewTripDomesticOrderDetailBankAccountInfoBinding bankAccountInfoView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessBuyerInfoBinding buyerInfoView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * eReceiptInfoView, otherRequestView and pickupInfoView share one binding type, so the same
   * included layout is used three times; each is a separate instance bound to its own subtree.
   */
  @NonNull
  public final CustomViewTripDomesticOrderSuccessInfoBinding eReceiptInfoView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding emergencyContactInfoView;

  @NonNull
  public final TextView notice;

  @NonNull
  public final CaptionGroupView orderCaptionView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessOrderDetailBinding orderDetailView;

  @NonNull
  public final CustomViewTripDomesticOrderDetailPaidStatusBinding orderStatusView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessOrderSummaryBinding orderSummaryView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessInfoBinding otherRequestView;

  @NonNull
  public final Button pay;

  @NonNull
  public final CaptionGroupView paymentCaptionView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessInfoBinding pickupInfoView;

  @NonNull
  public final TripDomesticOrderSuccessPriceInfoView priceInfoView;

  @NonNull
  public final CustomViewTripDomesticOrderDetailSalesInfoBinding salesInfoView;

  @NonNull
  public final TripDomesticOrderSuccessSchemeInfoView schemeInfoView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so bind is the only way to build an instance, which is what keeps the non-null
   * guarantee on every field.
   */
  private ActivityTripDomesticOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripDomesticOrderSuccessAddOnInfoView addOnInfoView,
      @NonNull CustomViewTripDomesticOrderDetailBankAccountInfoBinding bankAccountInfoView,
      @NonNull ColaBar bar, @NonNull CustomViewTripDomesticOrderSuccessBuyerInfoBinding buyerInfoView,
      @NonNull LinearLayout containerLayout,
      @NonNull CustomViewTripDomesticOrderSuccessInfoBinding eReceiptInfoView,
      @NonNull CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding emergencyContactInfoView,
      @NonNull TextView notice, @NonNull CaptionGroupView orderCaptionView,
      @NonNull CustomViewTripDomesticOrderSuccessOrderDetailBinding orderDetailView,
      @NonNull CustomViewTripDomesticOrderDetailPaidStatusBinding orderStatusView,
      @NonNull CustomViewTripDomesticOrderSuccessOrderSummaryBinding orderSummaryView,
      @NonNull CustomViewTripDomesticOrderSuccessInfoBinding otherRequestView,
      @NonNull Button pay, @NonNull CaptionGroupView paymentCaptionView,
      @NonNull CustomViewTripDomesticOrderSuccessInfoBinding pickupInfoView,
      @NonNull TripDomesticOrderSuccessPriceInfoView priceInfoView,
      @NonNull CustomViewTripDomesticOrderDetailSalesInfoBinding salesInfoView,
      @NonNull TripDomesticOrderSuccessSchemeInfoView schemeInfoView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.addOnInfoView = addOnInfoView;
    this.bankAccountInfoView = bankAccountInfoView;
    this.bar = bar;
    this.buyerInfoView = buyerInfoView;
    this.containerLayout = containerLayout;
    this.eReceiptInfoView = eReceiptInfoView;
    this.emergencyContactInfoView = emergencyContactInfoView;
    this.notice = notice;
    this.orderCaptionView = orderCaptionView;
    this.orderDetailView = orderDetailView;
    this.orderStatusView = orderStatusView;
    this.orderSummaryView = orderSummaryView;
    this.otherRequestView = otherRequestView;
    this.pay = pay;
    this.paymentCaptionView = paymentCaptionView;
    this.pickupInfoView = pickupInfoView;
    this.priceInfoView = priceInfoView;
    this.salesInfoView = salesInfoView;
    this.schemeInfoView = schemeInfoView;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout instead of plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from; use
    // the three-argument form when the view will be placed in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root from it, while false
    // stops it from attaching, so the attach below happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in 'id' for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is ever reported: if
    // both notice and pay are absent, notice is checked first and the message names it.
    missingId: {
      id = R.id.addOnInfoView;
      // The generic result is cast to the declared variable type, so a view that has this id but
      // is of another class throws ClassCastException instead of breaking out.
      TripDomesticOrderSuccessAddOnInfoView addOnInfoView = ViewBindings.findChildViewById(rootView, id);
      if (addOnInfoView == null) {
        break missingId;
      }

      id = R.id.bankAccountInfoView;
      View bankAccountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountInfoView == null) {
        break missingId;
      }
      // The raw View is wrapped at once, and only the wrapper reaches the constructor and the
      // public field.
      CustomViewTripDomesticOrderDetailBankAccountInfoBinding binding_bankAccountInfoView = CustomViewTripDomesticOrderDetailBankAccountInfoBinding.bind(bankAccountInfoView);

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buyerInfoView;
      View buyerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (buyerInfoView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderSuccessBuyerInfoBinding binding_buyerInfoView = CustomViewTripDomesticOrderSuccessBuyerInfoBinding.bind(buyerInfoView);

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.eReceiptInfoView;
      View eReceiptInfoView = ViewBindings.findChildViewById(rootView, id);
      if (eReceiptInfoView == null) {
        break missingId;
      }
      // Same binding class as pickupInfoView and otherRequestView; each call wraps a different
      // child view, so the three results are independent.
      CustomViewTripDomesticOrderSuccessInfoBinding binding_eReceiptInfoView = CustomViewTripDomesticOrderSuccessInfoBinding.bind(eReceiptInfoView);

      id = R.id.emergencyContactInfoView;
      View emergencyContactInfoView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactInfoView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding binding_emergencyContactInfoView = CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding.bind(emergencyContactInfoView);

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.orderCaptionView;
      CaptionGroupView orderCaptionView = ViewBindings.findChildViewById(rootView, id);
      if (orderCaptionView == null) {
        break missingId;
      }

      id = R.id.orderDetailView;
      View orderDetailView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderSuccessOrderDetailBinding binding_orderDetailView = CustomViewTripDomesticOrderSuccessOrderDetailBinding.bind(orderDetailView);

      id = R.id.orderStatusView;
      View orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderDetailPaidStatusBinding binding_orderStatusView = CustomViewTripDomesticOrderDetailPaidStatusBinding.bind(orderStatusView);

      id = R.id.orderSummaryView;
      View orderSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderSuccessOrderSummaryBinding binding_orderSummaryView = CustomViewTripDomesticOrderSuccessOrderSummaryBinding.bind(orderSummaryView);

      id = R.id.otherRequestView;
      View otherRequestView = ViewBindings.findChildViewById(rootView, id);
      if (otherRequestView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderSuccessInfoBinding binding_otherRequestView = CustomViewTripDomesticOrderSuccessInfoBinding.bind(otherRequestView);

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.paymentCaptionView;
      CaptionGroupView paymentCaptionView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCaptionView == null) {
        break missingId;
      }

      id = R.id.pickupInfoView;
      View pickupInfoView = ViewBindings.findChildViewById(rootView, id);
      if (pickupInfoView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderSuccessInfoBinding binding_pickupInfoView = CustomViewTripDomesticOrderSuccessInfoBinding.bind(pickupInfoView);

      id = R.id.priceInfoView;
      TripDomesticOrderSuccessPriceInfoView priceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoView == null) {
        break missingId;
      }

      id = R.id.salesInfoView;
      View salesInfoView = ViewBindings.findChildViewById(rootView, id);
      if (salesInfoView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderDetailSalesInfoBinding binding_salesInfoView = CustomViewTripDomesticOrderDetailSalesInfoBinding.bind(salesInfoView);

      id = R.id.schemeInfoView;
      TripDomesticOrderSuccessSchemeInfoView schemeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (schemeInfoView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the cast needs the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityTripDomesticOrderDetailBinding((ConstraintLayout) rootView, addOnInfoView,
          binding_bankAccountInfoView, bar, binding_buyerInfoView, containerLayout,
          binding_eReceiptInfoView, binding_emergencyContactInfoView, notice, orderCaptionView,
          binding_orderDetailView, binding_orderStatusView, binding_orderSummaryView,
          binding_otherRequestView, pay, paymentCaptionView, binding_pickupInfoView, priceInfoView,
          binding_salesInfoView, schemeInfoView, scrollView);
    }
    // Turns the numeric id into its "package:type/entry" name so the message is readable, for
    // example "tw.com.valrovio:id/pay".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets bind keep its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
