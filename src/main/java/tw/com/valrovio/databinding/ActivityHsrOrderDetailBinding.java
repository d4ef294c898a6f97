/*
 * Holds direct references to the views of the activity_hsr_order_detail layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up every required child by resource ID and only
 * then builds the binding through the private constructor. If any child is absent, bind stops at
 * the first one and throws a NullPointerException naming that ID, so a built binding never holds a
 * null view. The root is kept apart from the children and is returned by getRoot.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

/**
 * Instances do not change after they are built: every view field is final and set once, and
 * callers get an instance only through inflate or bind.
 */
public final class ActivityHsrOrderDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child that bind found under the ID of the same name. The declared
   * type must match the view's actual class, or the assignment from findChildViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout changeTicketDetailLayout;

  @NonNull
  public final ImageView changeTicketRemarkArrow;

  @NonNull
  public final LinearLayout changeTicketRemarkClickLayout;

  @NonNull
  public final TextView changeTicketTitle;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView invoiceId;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final LinearLayout invoiceTitleLayout;

  @NonNull
  public final TextView mailAddress;

  @NonNull
  public final TextView mainOrderNo;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView paidStatus;

  @NonNull
  public final TextView payRemark;

  @NonNull
  public final ImageView priceDetailArrow;

  @NonNull
  public final LinearLayout priceDetailClickLayout;

  @NonNull
  public final LinearLayout priceDetailLayout;

  @NonNull
  public final TextView priceIsPaid;

  @NonNull
  public final LinearLayout priceIsPaidClickLayout;

  @NonNull
  public final LinearLayout priceIsPaidDetailLayout;

  @NonNull
  public final ImageView priceIsPaidExpandArrow;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ImageView receiptArrow;

  @NonNull
  public final LinearLayout receiptClickLayout;

  @NonNull
  public final LinearLayout receiptDetailLayout;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final LinearLayout receiverClickLayout;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView salesName;

  @NonNull
  public final TextView salesPhone;

  @NonNull
  public final TextView salesRemark;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout ticketLayout;

  /**
   * Private, so bind is the only way in. It receives views that bind has already checked for null
   * and does no checks of its own.
   */
  private ActivityHsrOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull LinearLayout changeTicketDetailLayout,
      @NonNull ImageView changeTicketRemarkArrow,
      @NonNull LinearLayout changeTicketRemarkClickLayout, @NonNull TextView changeTicketTitle,
      @NonNull TextView companyAddress, @NonNull TextView companyName,
      @NonNull LinearLayout contactUs, @NonNull ErrorView errorView,
      @NonNull TextView invoiceId, @NonNull TextView invoiceTitle,
      @NonNull LinearLayout invoiceTitleLayout, @NonNull TextView mailAddress,
      @NonNull TextView mainOrderNo, @NonNull TextView orderBtn,
      @NonNull LinearLayout orderInfoLayout, @NonNull LinearLayout orderLayout,
      @NonNull TextView orderNo, @NonNull TextView paidStatus, @NonNull TextView payRemark,
      @NonNull ImageView priceDetailArrow, @NonNull LinearLayout priceDetailClickLayout,
      @NonNull LinearLayout priceDetailLayout, @NonNull TextView priceIsPaid,
      @NonNull LinearLayout priceIsPaidClickLayout,
      @NonNull LinearLayout priceIsPaidDetailLayout,
      @NonNull ImageView priceIsPaidExpandArrow, @NonNull RelativeLayout progressBar,
      @NonNull ImageView receiptArrow, @NonNull LinearLayout receiptClickLayout,
      @NonNull LinearLayout receiptDetailLayout, @NonNull TextView receiver,
      @NonNull LinearLayout receiverClickLayout, @NonNull TextView salePrice,
      @NonNull TextView salesName, @NonNull TextView salesPhone, @NonNull TextView salesRemark,
      @NonNull ScrollView scrollView, @NonNull LinearLayout ticketLayout) {
    // Plain assignments in parameter order. The argument order in bind must follow this parameter
    // list exactly: many parameters share a type, so a swap would compile but wire the wrong view
    // to a field.
    this.rootView = rootView;
    this.bar = bar;
    this.changeTicketDetailLayout = changeTicketDetailLayout;
    this.changeTicketRemarkArrow = changeTicketRemarkArrow;
    this.changeTicketRemarkClickLayout = changeTicketRemarkClickLayout;
    this.changeTicketTitle = changeTicketTitle;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.contactUs = contactUs;
    this.errorView = errorView;
    this.invoiceId = invoiceId;
    this.invoiceTitle = invoiceTitle;
    this.invoiceTitleLayout = invoiceTitleLayout;
    this.mailAddress = mailAddress;
    this.mainOrderNo = mainOrderNo;
    this.orderBtn = orderBtn;
    this.orderInfoLayout = orderInfoLayout;
    this.orderLayout = orderLayout;
    this.orderNo = orderNo;
    this.paidStatus = paidStatus;
    this.payRemark = payRemark;
    this.priceDetailArrow = priceDetailArrow;
    this.priceDetailClickLayout = priceDetailClickLayout;
    this.priceDetailLayout = priceDetailLayout;
    this.priceIsPaid = priceIsPaid;
    this.priceIsPaidClickLayout = priceIsPaidClickLayout;
    this.priceIsPaidDetailLayout = priceIsPaidDetailLayout;
    this.priceIsPaidExpandArrow = priceIsPaidExpandArrow;
    this.progressBar = progressBar;
    this.receiptArrow = receiptArrow;
    this.receiptClickLayout = receiptClickLayout;
    this.receiptDetailLayout = receiptDetailLayout;
    this.receiver = receiver;
    this.receiverClickLayout = receiverClickLayout;
    this.salePrice = salePrice;
    this.salesName = salesName;
    this.salesPhone = salesPhone;
    this.salesRemark = salesRemark;
    this.scrollView = scrollView;
    this.ticketLayout = ticketLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind was given, not a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityHsrOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
    // The caller must attach getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsrOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout params for
    // the root. Attaching happens separately below so that inflate returns the layout's own root
    // rather than parent, which is what it returns when attachToRoot is true and what bind must
    // not receive.
    View root = inflater.inflate(R.layout.activity_hsr_order_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHsrOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each break skips the constructor call and falls through to the error path after the block;
    // reaching the return means every lookup succeeded. Lookups run in a fixed order, so when
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and
      // yields null when no child carries the ID.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.changeTicketDetailLayout;
      LinearLayout changeTicketDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeTicketDetailLayout == null) {
        break missingId;
      }

      id = R.id.changeTicketRemarkArrow;
      ImageView changeTicketRemarkArrow = ViewBindings.findChildViewById(rootView, id);
      if (changeTicketRemarkArrow == null) {
        break missingId;
      }

      id = R.id.changeTicketRemarkClickLayout;
      LinearLayout changeTicketRemarkClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeTicketRemarkClickLayout == null) {
        break missingId;
      }

      id = R.id.changeTicketTitle;
      TextView changeTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeTicketTitle == null) {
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

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.mailAddress;
      TextView mailAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailAddress == null) {
        break missingId;
      }

      id = R.id.mainOrderNo;
      TextView mainOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (mainOrderNo == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      TextView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.paidStatus;
      TextView paidStatus = ViewBindings.findChildViewById(rootView, id);
      if (paidStatus == null) {
        break missingId;
      }

      id = R.id.payRemark;
      TextView payRemark = ViewBindings.findChildViewById(rootView, id);
      if (payRemark == null) {
        break missingId;
      }

      id = R.id.priceDetailArrow;
      ImageView priceDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailArrow == null) {
        break missingId;
      }

      id = R.id.priceDetailClickLayout;
      LinearLayout priceDetailClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailClickLayout == null) {
        break missingId;
      }

      id = R.id.priceDetailLayout;
      LinearLayout priceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLayout == null) {
        break missingId;
      }

      id = R.id.priceIsPaid;
      TextView priceIsPaid = ViewBindings.findChildViewById(rootView, id);
      if (priceIsPaid == null) {
        break missingId;
      }

      id = R.id.priceIsPaidClickLayout;
      LinearLayout priceIsPaidClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceIsPaidClickLayout == null) {
        break missingId;
      }

      id = R.id.priceIsPaidDetailLayout;
      LinearLayout priceIsPaidDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceIsPaidDetailLayout == null) {
        break missingId;
      }

      id = R.id.priceIsPaidExpandArrow;
      ImageView priceIsPaidExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceIsPaidExpandArrow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiptArrow;
      ImageView receiptArrow = ViewBindings.findChildViewById(rootView, id);
      if (receiptArrow == null) {
        break missingId;
      }

      id = R.id.receiptClickLayout;
      LinearLayout receiptClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptClickLayout == null) {
        break missingId;
      }

      id = R.id.receiptDetailLayout;
      LinearLayout receiptDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetailLayout == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.receiverClickLayout;
      LinearLayout receiverClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverClickLayout == null) {
        break missingId;
      }

      id = R.id.salePrice;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.salesName;
      TextView salesName = ViewBindings.findChildViewById(rootView, id);
      if (salesName == null) {
        break missingId;
      }

      id = R.id.salesPhone;
      TextView salesPhone = ViewBindings.findChildViewById(rootView, id);
      if (salesPhone == null) {
        break missingId;
      }

      id = R.id.salesRemark;
      TextView salesRemark = ViewBindings.findChildViewById(rootView, id);
      if (salesRemark == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Last required lookup; passing it is the only way to reach the constructor call with every
      // local non-null.
      id = R.id.ticketLayout;
      LinearLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root class fails
      // here with a ClassCastException, and only after all the child lookups have already
      // succeeded.
      return new ActivityHsrOrderDetailBinding((ConstraintLayout) rootView, bar,
          changeTicketDetailLayout, changeTicketRemarkArrow, changeTicketRemarkClickLayout,
          changeTicketTitle, companyAddress, companyName, contactUs, errorView, invoiceId,
          invoiceTitle, invoiceTitleLayout, mailAddress, mainOrderNo, orderBtn, orderInfoLayout,
          orderLayout, orderNo, paidStatus, payRemark, priceDetailArrow, priceDetailClickLayout,
          priceDetailLayout, priceIsPaid, priceIsPaidClickLayout, priceIsPaidDetailLayout,
          priceIsPaidExpandArrow, progressBar, receiptArrow, receiptClickLayout,
          receiptDetailLayout, receiver, receiverClickLayout, salePrice, salesName, salesPhone,
          salesRemark, scrollView, ticketLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // :id/ticketLayout when ticketLayout is the view that is absent. The message therefore names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind and both inflate overloads keep their
    // @NonNull result on every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
