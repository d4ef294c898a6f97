/*
 * Binds the views of the activity_member_order_detail layout to typed public fields, so callers
 * can reach each view without doing their own lookups. Either inflate overload inflates that
 * layout, optionally adds it to a parent, and hands the root to bind. bind resolves all 55 child
 * ids in a fixed order and only then calls the private constructor. If any id is absent, bind
 * stops at the first one and throws a NullPointerException that names it. A binding that is
 * returned therefore has every field set.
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

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.Title;
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailOtherProductCustomView;

public final class ActivityMemberOrderDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout before storing it here, so the layout's
   * top element must be a ConstraintLayout. Callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final, is assigned once in the constructor, and never receives null
   * from bind, so code holding a binding can use any field without null checks.
   */
  @NonNull
  public final ImageView ETicketImage;

  @NonNull
  public final ConstraintLayout ETicketLayout;

  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final TextView bankNo;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final Title customerDataTitle;

  @NonNull
  public final TextView customerEmail;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView customerTakeProductWay;

  @NonNull
  public final TextView deadLine;

  @NonNull
  public final TextView emergencyNote;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout exchangeDetailLayout;

  @NonNull
  public final ImageView exchangeImage;

  @NonNull
  public final LinearLayout invoiceDataLayout;

  @NonNull
  public final TextView invoiceHint;

  @NonNull
  public final TextView invoiceInfo;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final Title invoiceLayoutTitle;

  @NonNull
  public final TextView invoiceNo;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final TextView mailAddressInfo;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final Title orderContentTitle;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusText;

  /**
   * Uses the same custom view class as the detailLayout field of
   * ActivityMemberOrderDetailOtherProductBinding; the two layouts place it under different ids.
   */
  @NonNull
  public final MemberOrderDetailOtherProductCustomView otherProducts;

  @NonNull
  public final TextView paidPrice;

  @NonNull
  public final ConstraintLayout paxDetailLayout;

  @NonNull
  public final ImageView paxImage;

  /**
   * Typed as Button, so the view under R.id.pay must be a Button or a subclass of it; any other
   * view type fails the implicit cast in bind.
   */
  @NonNull
  public final Button pay;

  @NonNull
  public final ImageView payRecordExpandOrNot;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final Title paymentContentTitle;

  @NonNull
  public final LinearLayout paymentRecordLayout;

  @NonNull
  public final LinearLayout priceInfoList;

  @NonNull
  public final LinearLayout productDetailLayout;

  /**
   * Although the name suggests otherwise, this field is a RelativeLayout, so callers get
   * RelativeLayout methods on it, not ProgressBar ones, and the layout must use a RelativeLayout
   * or subclass under this id.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView receiverInfo;

  @NonNull
  public final Title salesDataTitle;

  @NonNull
  public final TextView salesName;

  @NonNull
  public final TextView salesNameTitle;

  @NonNull
  public final TextView salesPhone;

  @NonNull
  public final TextView salesPhoneTitle;

  @NonNull
  public final ImageView topNoteIcon;

  @NonNull
  public final RelativeLayout topNoteLayout;

  @NonNull
  public final TextView unpaidPrice;

  /**
   * Private, so instances come only from bind. Parameters are positional and many share the
   * TextView type, so reordering one here without matching the call in bind would compile but put
   * views into the wrong fields.
   */
  private ActivityMemberOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ETicketImage, @NonNull ConstraintLayout ETicketLayout,
      @NonNull TextView bankAccount, @NonNull LinearLayout bankLayout, @NonNull TextView bankNo,
      @NonNull ColaBar bar, @NonNull TextView companyAddress, @NonNull TextView companyName,
      @NonNull LinearLayout contactUs, @NonNull TextView customerAddress,
      @NonNull Title customerDataTitle, @NonNull TextView customerEmail,
      @NonNull TextView customerName, @NonNull TextView customerPhone,
      @NonNull TextView customerTakeProductWay, @NonNull TextView deadLine,
      @NonNull TextView emergencyNote, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout exchangeDetailLayout, @NonNull ImageView exchangeImage,
      @NonNull LinearLayout invoiceDataLayout, @NonNull TextView invoiceHint,
      @NonNull TextView invoiceInfo, @NonNull LinearLayout invoiceLayout,
      @NonNull Title invoiceLayoutTitle, @NonNull TextView invoiceNo,
      @NonNull TextView invoiceTitle, @NonNull TextView mailAddressInfo, @NonNull TextView note,
      @NonNull LinearLayout noteLayout, @NonNull Title orderContentTitle,
      @NonNull TextView orderNoText, @NonNull TextView orderStatus,
      @NonNull TextView orderStatusText,
      @NonNull MemberOrderDetailOtherProductCustomView otherProducts, @NonNull TextView paidPrice,
      @NonNull ConstraintLayout paxDetailLayout, @NonNull ImageView paxImage, @NonNull Button pay,
      @NonNull ImageView payRecordExpandOrNot, @NonNull TextView paymentAmount,
      @NonNull Title paymentContentTitle, @NonNull LinearLayout paymentRecordLayout,
      @NonNull LinearLayout priceInfoList, @NonNull LinearLayout productDetailLayout,
      @NonNull RelativeLayout progressBar, @NonNull TextView receiverInfo,
      @NonNull Title salesDataTitle, @NonNull TextView salesName, @NonNull TextView salesNameTitle,
      @NonNull TextView salesPhone, @NonNull TextView salesPhoneTitle,
      @NonNull ImageView topNoteIcon, @NonNull RelativeLayout topNoteLayout,
      @NonNull TextView unpaidPrice) {
    // Plain one-to-one assignments; the binding stores references to views that already exist and
    // creates none of its own.
    this.rootView = rootView;
    this.ETicketImage = ETicketImage;
    this.ETicketLayout = ETicketLayout;
    this.bankAccount = bankAccount;
    this.bankLayout = bankLayout;
    this.bankNo = bankNo;
    this.bar = bar;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.contactUs = contactUs;
    this.customerAddress = customerAddress;
    this.customerDataTitle = customerDataTitle;
    this.customerEmail = customerEmail;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.customerTakeProductWay = customerTakeProductWay;
    this.deadLine = deadLine;
    this.emergencyNote = emergencyNote;
    this.errorView = errorView;
    this.exchangeDetailLayout = exchangeDetailLayout;
    this.exchangeImage = exchangeImage;
    this.invoiceDataLayout = invoiceDataLayout;
    this.invoiceHint = invoiceHint;
    this.invoiceInfo = invoiceInfo;
    this.invoiceLayout = invoiceLayout;
    this.invoiceLayoutTitle = invoiceLayoutTitle;
    this.invoiceNo = invoiceNo;
    this.invoiceTitle = invoiceTitle;
    this.mailAddressInfo = mailAddressInfo;
    this.note = note;
    this.noteLayout = noteLayout;
    this.orderContentTitle = orderContentTitle;
    this.orderNoText = orderNoText;
    this.orderStatus = orderStatus;
    this.orderStatusText = orderStatusText;
    this.otherProducts = otherProducts;
    this.paidPrice = paidPrice;
    this.paxDetailLayout = paxDetailLayout;
    this.paxImage = paxImage;
    this.pay = pay;
    this.payRecordExpandOrNot = payRecordExpandOrNot;
    this.paymentAmount = paymentAmount;
    this.paymentContentTitle = paymentContentTitle;
    this.paymentRecordLayout = paymentRecordLayout;
    this.priceInfoList = priceInfoList;
    this.productDetailLayout = productDetailLayout;
    this.progressBar = progressBar;
    this.receiverInfo = receiverInfo;
    this.salesDataTitle = salesDataTitle;
    this.salesName = salesName;
    this.salesNameTitle = salesNameTitle;
    this.salesPhone = salesPhone;
    this.salesPhoneTitle = salesPhoneTitle;
    this.topNoteIcon = topNoteIcon;
    this.topNoteLayout = topNoteLayout;
    this.unpaidPrice = unpaidPrice;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the same object every
   * time: the view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With a null parent the inflater builds no
   * LayoutParams for the root, so the root's layout_ XML attributes are not applied, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityMemberOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from it.
    // attachToRoot is always false, so the returned view is the layout root rather than the
    // parent, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_member_order_detail, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws a NullPointerException, because the @Nullable parent is optional only when
    // not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids, not only one inflated by this
   * class. ViewBindings.findChildViewById searches the root's children and their subtrees but not
   * the root itself, and it returns null when the root is not a ViewGroup. Every lookup must
   * succeed before the constructor is called, so a partial binding is never returned.
   */
  @NonNull
  public static ActivityMemberOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block is not a loop: break missingId jumps past its closing brace and skips the
    // return. The label and the String local declared after the block share a name, which is legal
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups follow the constructor's parameter order. id is overwritten before each lookup, so
      // at a break it holds exactly the id that failed, and later ids are never checked. A root
      // that is not a ViewGroup already fails here and is reported as ETicketImage.
      id = R.id.ETicketImage;
      // The typed local relies on the generic return of findChildViewById. If the view found under
      // this id is not an ImageView, a ClassCastException is thrown here rather than the
      // missing-view error.
      ImageView ETicketImage = ViewBindings.findChildViewById(rootView, id);
      if (ETicketImage == null) {
        break missingId;
      }

      id = R.id.ETicketLayout;
      ConstraintLayout ETicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ETicketLayout == null) {
        break missingId;
      }

      id = R.id.bankAccount;
      TextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      // Example: if the layout lacks bankNo but has every id before it, the first five lookups
      // succeed, this one breaks with id set to R.id.bankNo, and the message names the resource in
      // package:id/bankNo form.
      id = R.id.bankNo;
      TextView bankNo = ViewBindings.findChildViewById(rootView, id);
      if (bankNo == null) {
        break missingId;
      }

      // The view found here must be a ColaBar or a subclass of it; other types fail the cast in
      // the same way as the ImageView case above.
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contactUs;
      LinearLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.customerAddress;
      TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.customerDataTitle;
      Title customerDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerDataTitle == null) {
        break missingId;
      }

      id = R.id.customerEmail;
      TextView customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerPhone;
      TextView customerPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.customerTakeProductWay;
      TextView customerTakeProductWay = ViewBindings.findChildViewById(rootView, id);
      if (customerTakeProductWay == null) {
        break missingId;
      }

      id = R.id.deadLine;
      TextView deadLine = ViewBindings.findChildViewById(rootView, id);
      if (deadLine == null) {
        break missingId;
      }

      id = R.id.emergencyNote;
      TextView emergencyNote = ViewBindings.findChildViewById(rootView, id);
      if (emergencyNote == null) {
        break missingId;
      }

      // As with every lookup here, finding the view is all that happens; this code does not
      // configure the view or change its visibility.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.exchangeDetailLayout;
      ConstraintLayout exchangeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeDetailLayout == null) {
        break missingId;
      }

      id = R.id.exchangeImage;
      ImageView exchangeImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImage == null) {
        break missingId;
      }

      id = R.id.invoiceDataLayout;
      LinearLayout invoiceDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDataLayout == null) {
        break missingId;
      }

      id = R.id.invoiceHint;
      TextView invoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHint == null) {
        break missingId;
      }

      id = R.id.invoiceInfo;
      TextView invoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfo == null) {
        break missingId;
      }

      id = R.id.invoiceLayout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoiceLayoutTitle;
      Title invoiceLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayoutTitle == null) {
        break missingId;
      }

      id = R.id.invoiceNo;
      TextView invoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNo == null) {
        break missingId;
      }

      id = R.id.invoiceTitle;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.mailAddressInfo;
      TextView mailAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (mailAddressInfo == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.orderContentTitle;
      Title orderContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderContentTitle == null) {
        break missingId;
      }

      id = R.id.orderNoText;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderStatusText;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      // Resolved by id like the plain widgets; only the lookup and the cast to the custom type
      // happen here.
      id = R.id.otherProducts;
      MemberOrderDetailOtherProductCustomView otherProducts = ViewBindings.findChildViewById(rootView, id);
      if (otherProducts == null) {
        break missingId;
      }

      id = R.id.paidPrice;
      TextView paidPrice = ViewBindings.findChildViewById(rootView, id);
      if (paidPrice == null) {
        break missingId;
      }

      id = R.id.paxDetailLayout;
      ConstraintLayout paxDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (paxDetailLayout == null) {
        break missingId;
      }

      id = R.id.paxImage;
      ImageView paxImage = ViewBindings.findChildViewById(rootView, id);
      if (paxImage == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payRecordExpandOrNot;
      ImageView payRecordExpandOrNot = ViewBindings.findChildViewById(rootView, id);
      if (payRecordExpandOrNot == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentContentTitle;
      Title paymentContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentContentTitle == null) {
        break missingId;
      }

      id = R.id.paymentRecordLayout;
      LinearLayout paymentRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecordLayout == null) {
        break missingId;
      }

      id = R.id.priceInfoList;
      LinearLayout priceInfoList = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoList == null) {
        break missingId;
      }

      id = R.id.productDetailLayout;
      LinearLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      // The local is typed as RelativeLayout to match the field, so a ProgressBar placed under
      // this id would pass the null check and then fail the cast.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiverInfo;
      TextView receiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (receiverInfo == null) {
        break missingId;
      }

      id = R.id.salesDataTitle;
      Title salesDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesDataTitle == null) {
        break missingId;
      }

      id = R.id.salesName;
      TextView salesName = ViewBindings.findChildViewById(rootView, id);
      if (salesName == null) {
        break missingId;
      }

      id = R.id.salesNameTitle;
      TextView salesNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesNameTitle == null) {
        break missingId;
      }

      id = R.id.salesPhone;
      TextView salesPhone = ViewBindings.findChildViewById(rootView, id);
      if (salesPhone == null) {
        break missingId;
      }

      id = R.id.salesPhoneTitle;
      TextView salesPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesPhoneTitle == null) {
        break missingId;
      }

      id = R.id.topNoteIcon;
      ImageView topNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (topNoteIcon == null) {
        break missingId;
      }

      id = R.id.topNoteLayout;
      RelativeLayout topNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNoteLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all ids resolved.
      id = R.id.unpaidPrice;
      TextView unpaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (unpaidPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has passed, so a root
      // of the wrong type shows up as a ClassCastException, not as the missing-view error. The
      // arguments are positional and must stay in constructor order.
      return new ActivityMemberOrderDetailBinding((ConstraintLayout) rootView, ETicketImage,
          ETicketLayout, bankAccount, bankLayout, bankNo, bar, companyAddress, companyName,
          contactUs, customerAddress, customerDataTitle, customerEmail, customerName, customerPhone,
          customerTakeProductWay, deadLine, emergencyNote, errorView, exchangeDetailLayout,
          exchangeImage, invoiceDataLayout, invoiceHint, invoiceInfo, invoiceLayout,
          invoiceLayoutTitle, invoiceNo, invoiceTitle, mailAddressInfo, note, noteLayout,
          orderContentTitle, orderNoText, orderStatus, orderStatusText, otherProducts, paidPrice,
          paxDetailLayout, paxImage, pay, payRecordExpandOrNot, paymentAmount, paymentContentTitle,
          paymentRecordLayout, priceInfoList, productDetailLayout, progressBar, receiverInfo,
          salesDataTitle, salesName, salesNameTitle, salesPhone, salesPhoneTitle, topNoteIcon,
          topNoteLayout, unpaidPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failing id is reported, so after adding that view, running bind again may
    // expose the next missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
