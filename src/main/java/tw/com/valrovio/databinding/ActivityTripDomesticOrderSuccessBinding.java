/*
 * Holds typed references to the views of the domestic trip order success screen, found once from
 * an inflated layout. Both inflate overloads lead into bind. bind finds each required child by ID
 * in a fixed order and wraps the seven included sub-layouts in their own binding objects. It
 * builds the binding only when every lookup succeeds. A missing view stops the lookups at that
 * point and surfaces as a NullPointerException naming its resource ID.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.CaptionGroupView;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessAddOnInfoView;
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessPriceInfoView;
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessSchemeInfoView;
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessStatusView;

/**
 * Every field is final and set only by the private constructor, so instances come only from bind
 * and never change which views they point at.
 */
public final class ActivityTripDomesticOrderSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TripDomesticOrderSuccessAddOnInfoView addOnInfoView;

  @NonNull
  public final ColaBar bar;

  /**
   * Wraps an included layout rather than a single view; the views inside it are reached through
   * that binding's own fields.
   */
  @NonNull
  public final CustomViewTripDomesticOrderSuccessBuyerInfoBinding buyerInfoView;

  /**
   * eReceiptInfoView, pickupInfoView and salesInfoView share one binding type but are three
   * separate instances, each bound to a different included view.
   */
  @NonNull
  public final CustomViewTripDomesticOrderSuccessInfoBinding eReceiptInfoView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding emergencyContactInfoView;

  @NonNull
  public final TextView footer;

  @NonNull
  public final Button goToMemberOrder;

  @NonNull
  public final CaptionGroupView orderCaptionView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessOrderDetailBinding orderDetailView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessOrderSummaryBinding orderSummaryView;

  @NonNull
  public final CaptionGroupView paymentCaptionView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessInfoBinding pickupInfoView;

  @NonNull
  public final TripDomesticOrderSuccessPriceInfoView priceInfoView;

  @NonNull
  public final CustomViewTripDomesticOrderSuccessInfoBinding salesInfoView;

  @NonNull
  public final TripDomesticOrderSuccessSchemeInfoView schemeInfoView;

  @NonNull
  public final TripDomesticOrderSuccessStatusView statusView;

  private ActivityTripDomesticOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripDomesticOrderSuccessAddOnInfoView addOnInfoView, @NonNull ColaBar bar,
      @NonNull CustomViewTripDomesticOrderSuccessBuyerInfoBinding buyerInfoView,
      @NonNull CustomViewTripDomesticOrderSuccessInfoBinding eReceiptInfoView,
      @NonNull CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding emergencyContactInfoView,
      @NonNull TextView footer, @NonNull Button goToMemberOrder,
      @NonNull CaptionGroupView orderCaptionView,
      @NonNull CustomViewTripDomesticOrderSuccessOrderDetailBinding orderDetailView,
      @NonNull CustomViewTripDomesticOrderSuccessOrderSummaryBinding orderSummaryView,
      @NonNull CaptionGroupView paymentCaptionView,
      @NonNull CustomViewTripDomesticOrderSuccessInfoBinding pickupInfoView,
      @NonNull TripDomesticOrderSuccessPriceInfoView priceInfoView,
      @NonNull CustomViewTripDomesticOrderSuccessInfoBinding salesInfoView,
      @NonNull TripDomesticOrderSuccessSchemeInfoView schemeInfoView,
      @NonNull TripDomesticOrderSuccessStatusView statusView) {
    this.rootView = rootView;
    this.addOnInfoView = addOnInfoView;
    this.bar = bar;
    this.buyerInfoView = buyerInfoView;
    this.eReceiptInfoView = eReceiptInfoView;
    this.emergencyContactInfoView = emergencyContactInfoView;
    this.footer = footer;
    this.goToMemberOrder = goToMemberOrder;
    this.orderCaptionView = orderCaptionView;
    this.orderDetailView = orderDetailView;
    this.orderSummaryView = orderSummaryView;
    this.paymentCaptionView = paymentCaptionView;
    this.pickupInfoView = pickupInfoView;
    this.priceInfoView = priceInfoView;
    this.salesInfoView = salesInfoView;
    this.schemeInfoView = schemeInfoView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticOrderSuccessBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no container against which to
    // resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, and attaching is done below by hand. Passing parent still lets layout params for
    // the root be generated for that parent.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_success, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticOrderSuccessBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a failed lookup the code below the
    // block knows which view was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, and only a full pass reaches the
    // return inside it. Lookups run in a fixed order, so if both addOnInfoView and statusView were
    // absent, only addOnInfoView would be reported.
    missingId: {
      id = R.id.addOnInfoView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when no view with that ID is found.
      TripDomesticOrderSuccessAddOnInfoView addOnInfoView = ViewBindings.findChildViewById(rootView, id);
      if (addOnInfoView == null) {
        break missingId;
      }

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
      // The included layout's root is handed to its own binding's bind, so the field exposes that
      // binding's typed views instead of a plain View.
      CustomViewTripDomesticOrderSuccessBuyerInfoBinding binding_buyerInfoView = CustomViewTripDomesticOrderSuccessBuyerInfoBinding.bind(buyerInfoView);

      id = R.id.eReceiptInfoView;
      View eReceiptInfoView = ViewBindings.findChildViewById(rootView, id);
      if (eReceiptInfoView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderSuccessInfoBinding binding_eReceiptInfoView = CustomViewTripDomesticOrderSuccessInfoBinding.bind(eReceiptInfoView);

      id = R.id.emergencyContactInfoView;
      View emergencyContactInfoView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactInfoView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding binding_emergencyContactInfoView = CustomViewTripDomesticOrderSuccessEmergencyContactInfoBinding.bind(emergencyContactInfoView);

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.goToMemberOrder;
      Button goToMemberOrder = ViewBindings.findChildViewById(rootView, id);
      if (goToMemberOrder == null) {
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

      id = R.id.orderSummaryView;
      View orderSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryView == null) {
        break missingId;
      }
      CustomViewTripDomesticOrderSuccessOrderSummaryBinding binding_orderSummaryView = CustomViewTripDomesticOrderSuccessOrderSummaryBinding.bind(orderSummaryView);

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
      CustomViewTripDomesticOrderSuccessInfoBinding binding_salesInfoView = CustomViewTripDomesticOrderSuccessInfoBinding.bind(salesInfoView);

      id = R.id.schemeInfoView;
      TripDomesticOrderSuccessSchemeInfoView schemeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (schemeInfoView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TripDomesticOrderSuccessStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTripDomesticOrderSuccessBinding((ConstraintLayout) rootView, addOnInfoView,
          bar, binding_buyerInfoView, binding_eReceiptInfoView, binding_emergencyContactInfoView,
          footer, goToMemberOrder, orderCaptionView, binding_orderDetailView,
          binding_orderSummaryView, paymentCaptionView, binding_pickupInfoView, priceInfoView,
          binding_salesInfoView, schemeInfoView, statusView);
    }
    // getResourceName gives "package:type/entry", e.g. "tw.com.valrovio:id/footer" when the footer
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, while id still holds the missing view's ID. getResourceName
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
