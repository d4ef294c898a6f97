/*
 * Inflates the layout activity_trip_domestic_order_fill and looks up twenty-two of its descendant
 * views by id, keeping each in a final field next to the root ConstraintLayout. Both inflate
 * overloads end in bind. bind is the only caller of the private constructor, so a caller either
 * gets an object with every field set or an exception. bind checks the ids one at a time in a
 * fixed order and stops at the first one it cannot find, reporting that id's resource name. The
 * fields are never reassigned; callers read them and getRoot.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.FullConfirmPrimaryPriceBar;
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView;
import tw.com.valrovio.ui.common.promo.ColaPromoView;
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductDisplayCustomView;
import tw.com.valrovio.ui.trip.domestic.order.fill.buyer_info.TripDomesticOrderFillBuyerInfoView;
import tw.com.valrovio.ui.trip.domestic.order.fill.contact_person.TripDomesticOrderFillContactPersonView;
import tw.com.valrovio.ui.trip.domestic.order.fill.order_detail.TripDomesticOrderFillOrderDetailView;
import tw.com.valrovio.ui.trip.domestic.order.fill.other_remark.TripDomesticOrderFillOtherRemarkView;
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.TripDomesticOrderFillPaxInfoView;
import tw.com.valrovio.ui.trip.domestic.order.fill.pickup.TripDomesticOrderFillPickupView;
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView;
import tw.com.valrovio.ui.trip.domestic.order.fill.receipt.TripDomesticOrderFillReceiptView;
import tw.com.valrovio.ui.trip.domestic.order.fill.sales_info.TripDomesticOrderFillSalesInfoView;

public final class ActivityTripDomesticOrderFillBinding implements ViewBinding {
  /**
   * This is the same View that was passed to bind, cast to ConstraintLayout there, and it is
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, it is set once from a lookup in bind that was checked for null,
   * so callers can use it without a null test.
   */
  @NonNull
  public final TripDomesticOrderFillAddOnProductDisplayCustomView addOnProductView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TripDomesticOrderFillBuyerInfoView buyerInfoView;

  @NonNull
  public final ColaCoinsCustomView colaCoinsView;

  @NonNull
  public final ColaPromoView colaPromoView;

  @NonNull
  public final TripDomesticOrderFillContactPersonView contactPersonView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final TripDomesticOrderFillOrderDetailView orderDetailView;

  @NonNull
  public final TripDomesticOrderFillOtherRemarkView otherRemarkView;

  @NonNull
  public final TripDomesticOrderFillPaxInfoView paxInfoProductView;

  @NonNull
  public final TripDomesticOrderFillPickupView pickupView;

  @NonNull
  public final FullConfirmPrimaryPriceBar priceBar;

  @NonNull
  public final View priceDetailShadow;

  @NonNull
  public final TripDomesticOrderFillPriceDetailView priceDetailView;

  @NonNull
  public final TripDomesticOrderFillReceiptView receiptView;

  @NonNull
  public final TripDomesticOrderFillSalesInfoView salesInfoView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tourDate;

  @NonNull
  public final TextView tourName;

  /**
   * The only path here is bind, which calls it only after all twenty-two lookups succeed; it
   * stores the references as given and checks nothing itself.
   */
  private ActivityTripDomesticOrderFillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripDomesticOrderFillAddOnProductDisplayCustomView addOnProductView,
      @NonNull CheckBox agreementCheckBox, @NonNull ConstraintLayout agreementLayout,
      @NonNull ColaBar bar, @NonNull LinearLayout bottomLayout,
      @NonNull TripDomesticOrderFillBuyerInfoView buyerInfoView,
      @NonNull ColaCoinsCustomView colaCoinsView, @NonNull ColaPromoView colaPromoView,
      @NonNull TripDomesticOrderFillContactPersonView contactPersonView,
      @NonNull LinearLayout contentLinearLayout,
      @NonNull TripDomesticOrderFillOrderDetailView orderDetailView,
      @NonNull TripDomesticOrderFillOtherRemarkView otherRemarkView,
      @NonNull TripDomesticOrderFillPaxInfoView paxInfoProductView,
      @NonNull TripDomesticOrderFillPickupView pickupView, @NonNull FullConfirmPrimaryPriceBar priceBar,
      @NonNull View priceDetailShadow, @NonNull TripDomesticOrderFillPriceDetailView priceDetailView,
      @NonNull TripDomesticOrderFillReceiptView receiptView,
      @NonNull TripDomesticOrderFillSalesInfoView salesInfoView, @NonNull ScrollView scrollView,
      @NonNull TextView tourDate, @NonNull TextView tourName) {
    this.rootView = rootView;
    this.addOnProductView = addOnProductView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementLayout = agreementLayout;
    this.bar = bar;
    this.bottomLayout = bottomLayout;
    this.buyerInfoView = buyerInfoView;
    this.colaCoinsView = colaCoinsView;
    this.colaPromoView = colaPromoView;
    this.contactPersonView = contactPersonView;
    this.contentLinearLayout = contentLinearLayout;
    this.orderDetailView = orderDetailView;
    this.otherRemarkView = otherRemarkView;
    this.paxInfoProductView = paxInfoProductView;
    this.pickupView = pickupView;
    this.priceBar = priceBar;
    this.priceDetailShadow = priceDetailShadow;
    this.priceDetailView = priceDetailView;
    this.receiptView = receiptView;
    this.salesInfoView = salesInfoView;
    this.scrollView = scrollView;
    this.tourDate = tourDate;
    this.tourName = tourName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * container to apply to; the caller has to place getRoot in a hierarchy itself.
   */
  @NonNull
  public static ActivityTripDomesticOrderFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only supplies layout params for the root and nothing is
   * added to it; when it is true, parent is dereferenced.
   */
  @NonNull
  public static ActivityTripDomesticOrderFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, which
    // bind needs as its search start and cast target; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree holding these ids, not only one built by inflate, but rootView itself
   * must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityTripDomesticOrderFillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup is what makes a break carry the right id, and the return
    // inside skips the throw below. The ids are tried in alphabetical order of field name, so if
    // both pickupView and tourName are absent, the error names pickupView.
    missingId: {
      // The result type comes from the declared local, so a view with this id but a different
      // class fails here with ClassCastException, not with the missing-view error.
      id = R.id.addOnProductView;
      TripDomesticOrderFillAddOnProductDisplayCustomView addOnProductView = ViewBindings.findChildViewById(rootView, id);
      if (addOnProductView == null) {
        break missingId;
      }

      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      ConstraintLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyerInfoView;
      TripDomesticOrderFillBuyerInfoView buyerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (buyerInfoView == null) {
        break missingId;
      }

      id = R.id.colaCoinsView;
      ColaCoinsCustomView colaCoinsView = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsView == null) {
        break missingId;
      }

      id = R.id.colaPromoView;
      ColaPromoView colaPromoView = ViewBindings.findChildViewById(rootView, id);
      if (colaPromoView == null) {
        break missingId;
      }

      id = R.id.contactPersonView;
      TripDomesticOrderFillContactPersonView contactPersonView = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonView == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailView;
      TripDomesticOrderFillOrderDetailView orderDetailView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailView == null) {
        break missingId;
      }

      id = R.id.otherRemarkView;
      TripDomesticOrderFillOtherRemarkView otherRemarkView = ViewBindings.findChildViewById(rootView, id);
      if (otherRemarkView == null) {
        break missingId;
      }

      id = R.id.paxInfoProductView;
      TripDomesticOrderFillPaxInfoView paxInfoProductView = ViewBindings.findChildViewById(rootView, id);
      if (paxInfoProductView == null) {
        break missingId;
      }

      id = R.id.pickupView;
      TripDomesticOrderFillPickupView pickupView = ViewBindings.findChildViewById(rootView, id);
      if (pickupView == null) {
        break missingId;
      }

      id = R.id.priceBar;
      FullConfirmPrimaryPriceBar priceBar = ViewBindings.findChildViewById(rootView, id);
      if (priceBar == null) {
        break missingId;
      }

      id = R.id.priceDetailShadow;
      // Declared as plain View, so a view of any class with this id passes.
      View priceDetailShadow = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailShadow == null) {
        break missingId;
      }

      id = R.id.priceDetailView;
      TripDomesticOrderFillPriceDetailView priceDetailView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailView == null) {
        break missingId;
      }

      id = R.id.receiptView;
      TripDomesticOrderFillReceiptView receiptView = ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }

      id = R.id.salesInfoView;
      TripDomesticOrderFillSalesInfoView salesInfoView = ViewBindings.findChildViewById(rootView, id);
      if (salesInfoView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tourDate;
      TextView tourDate = ViewBindings.findChildViewById(rootView, id);
      if (tourDate == null) {
        break missingId;
      }

      id = R.id.tourName;
      TextView tourName = ViewBindings.findChildViewById(rootView, id);
      if (tourName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The argument order must match
      // the constructor's parameters; same-typed neighbours such as tourDate and tourName would be
      // swapped without any error if it did not.
      return new ActivityTripDomesticOrderFillBinding((ConstraintLayout) rootView, addOnProductView,
          agreementCheckBox, agreementLayout, bar, bottomLayout, buyerInfoView, colaCoinsView,
          colaPromoView, contactPersonView, contentLinearLayout, orderDetailView, otherRemarkView,
          paxInfoProductView, pickupView, priceBar, priceDetailShadow, priceDetailView, receiptView,
          salesInfoView, scrollView, tourDate, tourName);
    }
    // Turns the numeric id into its package:id/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/tourName".
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also propagates out of both inflate overloads, because they return bind's
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
