/*
 * Gives typed access to the views of the hotel order detail screen. It inflates
 * R.layout.activity_hotel_order_detail or takes an already inflated root, and `bind` looks up
 * every listed child id under that root. The results go through the private constructor into
 * public final fields, so each binding covers one view tree. Either `inflate` overload ends in
 * `bind`, which is the only place an instance is built. If any child is missing, `bind` throws a
 * NullPointerException that names that child's resource instead of returning a partly filled
 * object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

/**
 * An instance fixes its view references when it is built and never updates them. If the layout is
 * inflated again, a new binding must be made through `inflate` or `bind`; the old one keeps
 * pointing at the old views.
 */
public final class ActivityHotelOrderDetailBinding implements ViewBinding {
  /**
   * The root of the tree. It is stored as a ConstraintLayout because `bind` casts the root to that
   * type, and it is read only through `getRoot`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView atmBankNo;

  @NonNull
  public final TextView atmBankNoTextView;

  @NonNull
  public final ConstraintLayout atmLayout;

  /**
   * The declared type comes from the app's own UI package. Assigning the lookup result in `bind`
   * checks the type at runtime, so the layout's view with this id must be this class or a
   * subclass, or a ClassCastException follows.
   */
  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ImageView buyerArrow;

  @NonNull
  public final LinearLayout buyerInfoLayout;

  @NonNull
  public final TextView buyerInfoTextView;

  @NonNull
  public final TextView checkInDate;

  @NonNull
  public final LinearLayout checkInTokenLayout;

  @NonNull
  public final TextView checkOutDate;

  @NonNull
  public final TextView companyAddressTextView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final LinearLayout confirmNoLayout;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final TextView copy;

  @NonNull
  public final LinearLayout eTicketLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout expandLayout;

  /**
   * The type comes from the Flexbox library, so the layout must declare that class, or a subclass,
   * for this id.
   */
  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final TextView hotelConfirmNo;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final TextView hotelToken;

  @NonNull
  public final ImageView hsrOrderArrow;

  @NonNull
  public final LinearLayout hsrOrderInfoLayout;

  @NonNull
  public final LinearLayout hsrTicketLinearLayout;

  @NonNull
  public final LinearLayout imageViewLayout;

  @NonNull
  public final TextView invoiceId;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final LinearLayout invoiceTitleLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mailAddress;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView nights;

  @NonNull
  public final TextView note;

  /**
   * This is the only Button field. The other clickable-looking entries, such as `contactUs` and
   * `copy`, are typed as LinearLayout or TextView.
   */
  @NonNull
  public final Button orderBtn;

  @NonNull
  public final LinearLayout orderInfoDetailLayout;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final TextView orderNoTextView;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout otherInfoLayout;

  @NonNull
  public final ImageView passengerInfoArrow;

  @NonNull
  public final LinearLayout passengerInfoDetailLayout;

  @NonNull
  public final LinearLayout passengerInfoLayout;

  @NonNull
  public final LinearLayout paymentDetailLayout;

  @NonNull
  public final LinearLayout priceDetailLayout;

  @NonNull
  public final LinearLayout priceDiscountLayout;

  @NonNull
  public final ImageView priceExpandArrow;

  @NonNull
  public final TextView priceIsPaid;

  @NonNull
  public final ImageView priceIsPaidExpandArrow;

  @NonNull
  public final ConstraintLayout priceIsPaidLayout;

  @NonNull
  public final TextView priceIsPaidText;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Despite its name, this field is typed as RelativeLayout. Through it, callers see only
   * RelativeLayout and View methods, such as visibility, not ProgressBar methods.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView promoRemark;

  @NonNull
  public final ImageView receiptArrow;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final LinearLayout receiveLayout;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView salesNameTextView;

  @NonNull
  public final TextView salesPhoneTextView;

  @NonNull
  public final TextView salesRemark;

  @NonNull
  public final LinearLayout tokenLayout;

  @NonNull
  public final TextView totalPriceUnPaid;

  @NonNull
  public final TextView totalPriceUnPaidText;

  /**
   * The constructor is private, so `bind` is the only way to create an instance. Many parameters
   * share a type, for example the many TextView parameters. If two arguments of the same type are
   * swapped in the call in `bind`, the code still compiles but wires the fields to the wrong
   * views. The order of arguments there must match this signature exactly.
   */
  private ActivityHotelOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView accountTextView, @NonNull TextView address,
      @NonNull LinearLayout addressLayout, @NonNull TextView atmBankNo,
      @NonNull TextView atmBankNoTextView, @NonNull ConstraintLayout atmLayout,
      @NonNull ColaBar bar, @NonNull ImageView buyerArrow, @NonNull LinearLayout buyerInfoLayout,
      @NonNull TextView buyerInfoTextView, @NonNull TextView checkInDate,
      @NonNull LinearLayout checkInTokenLayout, @NonNull TextView checkOutDate,
      @NonNull TextView companyAddressTextView, @NonNull TextView companyNameTextView,
      @NonNull LinearLayout confirmNoLayout, @NonNull LinearLayout contactUs,
      @NonNull TextView copy, @NonNull LinearLayout eTicketLayout, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout expandLayout, @NonNull FlexboxLayout flexBox,
      @NonNull TextView hotelConfirmNo, @NonNull TextView hotelName, @NonNull TextView hotelToken,
      @NonNull ImageView hsrOrderArrow, @NonNull LinearLayout hsrOrderInfoLayout,
      @NonNull LinearLayout hsrTicketLinearLayout, @NonNull LinearLayout imageViewLayout,
      @NonNull TextView invoiceId, @NonNull TextView invoiceTitle,
      @NonNull LinearLayout invoiceTitleLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView mailAddress, @NonNull TextView mainTitle, @NonNull TextView nights,
      @NonNull TextView note, @NonNull Button orderBtn,
      @NonNull LinearLayout orderInfoDetailLayout, @NonNull LinearLayout orderInfoLayout,
      @NonNull TextView orderNoTextView, @NonNull TextView orderStatus,
      @NonNull LinearLayout otherInfoLayout, @NonNull ImageView passengerInfoArrow,
      @NonNull LinearLayout passengerInfoDetailLayout, @NonNull LinearLayout passengerInfoLayout,
      @NonNull LinearLayout paymentDetailLayout, @NonNull LinearLayout priceDetailLayout,
      @NonNull LinearLayout priceDiscountLayout, @NonNull ImageView priceExpandArrow,
      @NonNull TextView priceIsPaid, @NonNull ImageView priceIsPaidExpandArrow,
      @NonNull ConstraintLayout priceIsPaidLayout, @NonNull TextView priceIsPaidText,
      @NonNull LinearLayout priceLayout, @NonNull RelativeLayout progressBar,
      @NonNull TextView promoRemark, @NonNull ImageView receiptArrow,
      @NonNull LinearLayout receiptLayout, @NonNull LinearLayout receiveLayout,
      @NonNull TextView receiver, @NonNull TextView salePrice,
      @NonNull TextView salesNameTextView, @NonNull TextView salesPhoneTextView,
      @NonNull TextView salesRemark, @NonNull LinearLayout tokenLayout,
      @NonNull TextView totalPriceUnPaid, @NonNull TextView totalPriceUnPaidText) {
    // Each parameter is stored as given, with no null or type checks, because `bind` has already
    // done them.
    this.rootView = rootView;
    this.account = account;
    this.accountTextView = accountTextView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.atmBankNo = atmBankNo;
    this.atmBankNoTextView = atmBankNoTextView;
    this.atmLayout = atmLayout;
    this.bar = bar;
    this.buyerArrow = buyerArrow;
    this.buyerInfoLayout = buyerInfoLayout;
    this.buyerInfoTextView = buyerInfoTextView;
    this.checkInDate = checkInDate;
    this.checkInTokenLayout = checkInTokenLayout;
    this.checkOutDate = checkOutDate;
    this.companyAddressTextView = companyAddressTextView;
    this.companyNameTextView = companyNameTextView;
    this.confirmNoLayout = confirmNoLayout;
    this.contactUs = contactUs;
    this.copy = copy;
    this.eTicketLayout = eTicketLayout;
    this.errorView = errorView;
    this.expandLayout = expandLayout;
    this.flexBox = flexBox;
    this.hotelConfirmNo = hotelConfirmNo;
    this.hotelName = hotelName;
    this.hotelToken = hotelToken;
    this.hsrOrderArrow = hsrOrderArrow;
    this.hsrOrderInfoLayout = hsrOrderInfoLayout;
    this.hsrTicketLinearLayout = hsrTicketLinearLayout;
    this.imageViewLayout = imageViewLayout;
    this.invoiceId = invoiceId;
    this.invoiceTitle = invoiceTitle;
    this.invoiceTitleLayout = invoiceTitleLayout;
    this.linearLayout = linearLayout;
    this.mailAddress = mailAddress;
    this.mainTitle = mainTitle;
    this.nights = nights;
    this.note = note;
    this.orderBtn = orderBtn;
    this.orderInfoDetailLayout = orderInfoDetailLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.orderNoTextView = orderNoTextView;
    this.orderStatus = orderStatus;
    this.otherInfoLayout = otherInfoLayout;
    this.passengerInfoArrow = passengerInfoArrow;
    this.passengerInfoDetailLayout = passengerInfoDetailLayout;
    this.passengerInfoLayout = passengerInfoLayout;
    this.paymentDetailLayout = paymentDetailLayout;
    this.priceDetailLayout = priceDetailLayout;
    this.priceDiscountLayout = priceDiscountLayout;
    this.priceExpandArrow = priceExpandArrow;
    this.priceIsPaid = priceIsPaid;
    this.priceIsPaidExpandArrow = priceIsPaidExpandArrow;
    this.priceIsPaidLayout = priceIsPaidLayout;
    this.priceIsPaidText = priceIsPaidText;
    this.priceLayout = priceLayout;
    this.progressBar = progressBar;
    this.promoRemark = promoRemark;
    this.receiptArrow = receiptArrow;
    this.receiptLayout = receiptLayout;
    this.receiveLayout = receiveLayout;
    this.receiver = receiver;
    this.salePrice = salePrice;
    this.salesNameTextView = salesNameTextView;
    this.salesPhoneTextView = salesPhoneTextView;
    this.salesRemark = salesRemark;
    this.tokenLayout = tokenLayout;
    this.totalPriceUnPaid = totalPriceUnPaid;
    this.totalPriceUnPaidText = totalPriceUnPaidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root object passed to `bind` is returned, now typed as ConstraintLayout, so the
    // caller can show or attach it without casting.
    return rootView;
  }

  /**
   * This is a shorthand for inflating with no parent. Because no parent is given, the inflater has
   * no parent to build layout params from, so the root's layout attributes have nothing to apply
   * to until the view is added somewhere.
   */
  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the three-argument path
    // never touches the parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The parent may be null only when attachToParent is false;
   * otherwise `parent.addView` would be called on null.
   */
  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. With true, LayoutInflater returns the parent rather
    // than the inflated view, and `bind` needs the inflated ConstraintLayout root. The parent is
    // still passed so the inflater can build layout params for the root that suit it.
    View root = inflater.inflate(R.layout.activity_hotel_order_detail, parent, false);
    // The view is attached by hand only after inflation, so the returned root and the attached
    // view are the same object.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. A missing child therefore throws even though the view has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the children in the order written, which is alphabetical by id name. The order only
   * matters when several ids are missing: the first one checked is the one reported. The root
   * itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityHotelOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing aborts binding.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break, instead of nesting every check.
    missingId: {
      // `id` is set before each lookup, so after a break it still holds the id that failed. For
      // example, if the first eight lookups succeed and no view has R.id.bar, the break leaves
      // `id` equal to R.id.bar, and that name is reported.
      id = R.id.account;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // of an unrelated class under this id throws ClassCastException here rather than returning
      // null.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root. This is treated as fatal:
      // no view is optional in this binding.
      if (account == null) {
        break missingId;
      }

      id = R.id.accountTextView;
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.atmBankNo;
      TextView atmBankNo = ViewBindings.findChildViewById(rootView, id);
      if (atmBankNo == null) {
        break missingId;
      }

      id = R.id.atmBankNoTextView;
      TextView atmBankNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (atmBankNoTextView == null) {
        break missingId;
      }

      id = R.id.atmLayout;
      ConstraintLayout atmLayout = ViewBindings.findChildViewById(rootView, id);
      if (atmLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buyerArrow;
      ImageView buyerArrow = ViewBindings.findChildViewById(rootView, id);
      if (buyerArrow == null) {
        break missingId;
      }

      id = R.id.buyerInfoLayout;
      LinearLayout buyerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerInfoLayout == null) {
        break missingId;
      }

      id = R.id.buyerInfoTextView;
      TextView buyerInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyerInfoTextView == null) {
        break missingId;
      }

      id = R.id.checkInDate;
      TextView checkInDate = ViewBindings.findChildViewById(rootView, id);
      if (checkInDate == null) {
        break missingId;
      }

      id = R.id.checkInTokenLayout;
      LinearLayout checkInTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInTokenLayout == null) {
        break missingId;
      }

      id = R.id.checkOutDate;
      TextView checkOutDate = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDate == null) {
        break missingId;
      }

      id = R.id.companyAddressTextView;
      TextView companyAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressTextView == null) {
        break missingId;
      }

      id = R.id.companyNameTextView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.confirmNoLayout;
      LinearLayout confirmNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNoLayout == null) {
        break missingId;
      }

      id = R.id.contactUs;
      LinearLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.eTicketLayout;
      LinearLayout eTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (eTicketLayout == null) {
        break missingId;
      }

      // This is a custom view type, like `bar`. The layout's element for this id must be this
      // class, or the assignment fails with a ClassCastException.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      ConstraintLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.hotelConfirmNo;
      TextView hotelConfirmNo = ViewBindings.findChildViewById(rootView, id);
      if (hotelConfirmNo == null) {
        break missingId;
      }

      id = R.id.hotelName;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.hotelToken;
      TextView hotelToken = ViewBindings.findChildViewById(rootView, id);
      if (hotelToken == null) {
        break missingId;
      }

      id = R.id.hsrOrderArrow;
      ImageView hsrOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (hsrOrderArrow == null) {
        break missingId;
      }

      id = R.id.hsrOrderInfoLayout;
      LinearLayout hsrOrderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hsrOrderInfoLayout == null) {
        break missingId;
      }

      id = R.id.hsrTicketLinearLayout;
      LinearLayout hsrTicketLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hsrTicketLinearLayout == null) {
        break missingId;
      }

      id = R.id.imageViewLayout;
      LinearLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.invoiceId;
      TextView invoiceId = ViewBindings.findChildViewById(rootView, id);
      if (invoiceId == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mailAddress;
      TextView mailAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailAddress == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.nights;
      TextView nights = ViewBindings.findChildViewById(rootView, id);
      if (nights == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      Button orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.orderInfoDetailLayout;
      LinearLayout orderInfoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoDetailLayout == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderNoTextView;
      TextView orderNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTextView == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.otherInfoLayout;
      LinearLayout otherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLayout == null) {
        break missingId;
      }

      id = R.id.passengerInfoArrow;
      ImageView passengerInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoArrow == null) {
        break missingId;
      }

      id = R.id.passengerInfoDetailLayout;
      LinearLayout passengerInfoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoDetailLayout == null) {
        break missingId;
      }

      id = R.id.passengerInfoLayout;
      LinearLayout passengerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoLayout == null) {
        break missingId;
      }

      id = R.id.paymentDetailLayout;
      LinearLayout paymentDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailLayout == null) {
        break missingId;
      }

      id = R.id.priceDetailLayout;
      LinearLayout priceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLayout == null) {
        break missingId;
      }

      id = R.id.priceDiscountLayout;
      LinearLayout priceDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscountLayout == null) {
        break missingId;
      }

      id = R.id.priceExpandArrow;
      ImageView priceExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceExpandArrow == null) {
        break missingId;
      }

      id = R.id.priceIsPaid;
      TextView priceIsPaid = ViewBindings.findChildViewById(rootView, id);
      if (priceIsPaid == null) {
        break missingId;
      }

      id = R.id.priceIsPaidExpandArrow;
      ImageView priceIsPaidExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceIsPaidExpandArrow == null) {
        break missingId;
      }

      id = R.id.priceIsPaidLayout;
      ConstraintLayout priceIsPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceIsPaidLayout == null) {
        break missingId;
      }

      id = R.id.priceIsPaidText;
      TextView priceIsPaidText = ViewBindings.findChildViewById(rootView, id);
      if (priceIsPaidText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The local type must match the field type, RelativeLayout. If the layout declares a
      // ProgressBar under this id, this assignment fails, because ProgressBar is not a
      // RelativeLayout.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoRemark;
      TextView promoRemark = ViewBindings.findChildViewById(rootView, id);
      if (promoRemark == null) {
        break missingId;
      }

      id = R.id.receiptArrow;
      ImageView receiptArrow = ViewBindings.findChildViewById(rootView, id);
      if (receiptArrow == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.receiveLayout;
      LinearLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.salePrice;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.salesNameTextView;
      TextView salesNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesNameTextView == null) {
        break missingId;
      }

      id = R.id.salesPhoneTextView;
      TextView salesPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesPhoneTextView == null) {
        break missingId;
      }

      id = R.id.salesRemark;
      TextView salesRemark = ViewBindings.findChildViewById(rootView, id);
      if (salesRemark == null) {
        break missingId;
      }

      id = R.id.tokenLayout;
      LinearLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceUnPaid;
      TextView totalPriceUnPaid = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceUnPaid == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every id was found, so
      // no constructor argument can be null.
      id = R.id.totalPriceUnPaidText;
      TextView totalPriceUnPaidText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceUnPaidText == null) {
        break missingId;
      }

      // The cast of the root happens only after all children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, but only when no child is
      // missing.
      return new ActivityHotelOrderDetailBinding((ConstraintLayout) rootView, account,
          accountTextView, address, addressLayout, atmBankNo, atmBankNoTextView, atmLayout, bar,
          buyerArrow, buyerInfoLayout, buyerInfoTextView, checkInDate, checkInTokenLayout,
          checkOutDate, companyAddressTextView, companyNameTextView, confirmNoLayout, contactUs,
          copy, eTicketLayout, errorView, expandLayout, flexBox, hotelConfirmNo, hotelName,
          hotelToken, hsrOrderArrow, hsrOrderInfoLayout, hsrTicketLinearLayout, imageViewLayout,
          invoiceId, invoiceTitle, invoiceTitleLayout, linearLayout, mailAddress, mainTitle, nights,
          note, orderBtn, orderInfoDetailLayout, orderInfoLayout, orderNoTextView, orderStatus,
          otherInfoLayout, passengerInfoArrow, passengerInfoDetailLayout, passengerInfoLayout,
          paymentDetailLayout, priceDetailLayout, priceDiscountLayout, priceExpandArrow, priceIsPaid,
          priceIsPaidExpandArrow, priceIsPaidLayout, priceIsPaidText, priceLayout, progressBar,
          promoRemark, receiptArrow, receiptLayout, receiveLayout, receiver, salePrice,
          salesNameTextView, salesPhoneTextView, salesRemark, tokenLayout, totalPriceUnPaid,
          totalPriceUnPaidText);
    }
    // This line is reached only through a break. getResourceName turns the failed numeric id into
    // its full name in package:type/entry form, ending in id/bar in the example above, which is
    // easier to match against the layout than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of `bind` and
    // `inflate` never get a null binding. The message includes the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
