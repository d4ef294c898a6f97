/*
 * Wraps one inflated order-detail layout and gives callers direct, typed references to its child
 * views, so they need no repeated id lookups. Callers either inflate the layout resource through
 * one of the two inflate overloads or pass an already inflated root to bind, and both routes end
 * in bind. bind resolves every id under the root, one after another. Only when all of them resolve
 * does it call the private constructor, which stores the references in final fields. A missing
 * view stops the whole binding with a NullPointerException that names the first absent id, so no
 * instance ever holds a partial set of views.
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

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

/**
 * Instances are immutable holders: every field is final and assigned once. The constructor is
 * private, so the only way to get an instance is through inflate or bind.
 */
public final class ActivityTourGroupOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to ConstraintLayout; it stays private and is
   * reached through getRoot, the method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to a view inside rootView's hierarchy, found by the resource id
   * of the same name; none can be null once the object exists, because bind refuses to build it
   * otherwise.
   */
  @NonNull
  public final LinearLayout ATMVirtualAccount;

  @NonNull
  public final TextView ATMVirtualAccountContent;

  @NonNull
  public final LinearLayout addOnLayout;

  @NonNull
  public final TextView addOnTitle;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View addSeparateLine;

  /**
   * Typed as the project's ColaBar class; bind assigns its lookup result to that type, so the view
   * under this id must be a ColaBar or a subclass, or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout buyerClickLayout;

  @NonNull
  public final ImageView buyerExpandImage;

  @NonNull
  public final TextView buyerTextView;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final LinearLayout detailLinear;

  @NonNull
  public final LinearLayout discountLinear;

  /**
   * Typed as the project's ErrorView, with the same type rule as bar: a view of another class
   * under this id fails binding with a ClassCastException.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView instructionBtn;

  @NonNull
  public final LinearLayout invoiceClickLayout;

  @NonNull
  public final LinearLayout invoiceDetailLayout;

  @NonNull
  public final ImageView invoiceExpandImage;

  @NonNull
  public final TextView invoiceId;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final LinearLayout invoiceTitleLayout;

  @NonNull
  public final LinearLayout isPaidDetailLinear;

  @NonNull
  public final LinearLayout isPaidLayout;

  @NonNull
  public final TextView isPaidPrice;

  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final TextView mailAddress;

  /**
   * Typed as FlexboxLayout from the Google flexbox library, so callers can use its flex-specific
   * methods without a cast.
   */
  @NonNull
  public final FlexboxLayout moreAddOnFlexboxLayout;

  @NonNull
  public final LinearLayout oneAddOnBtn;

  @NonNull
  public final ImageView oneAddOnImage;

  @NonNull
  public final LinearLayout oneAddOnLayout;

  @NonNull
  public final TextView oneAddOnText;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView paidStatus;

  @NonNull
  public final LinearLayout passengerClickLayout;

  @NonNull
  public final ImageView passengerExpandImage;

  @NonNull
  public final LinearLayout passengerLinear;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final LinearLayout priceDetailLinear;

  @NonNull
  public final ImageView priceIsPaidExpand;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Like addSeparateLine, this field is typed as plain View.
   */
  @NonNull
  public final View priceSeparateLine;

  @NonNull
  public final LinearLayout productLinear;

  @NonNull
  public final TextView productName;

  /**
   * The field named progressBar is typed RelativeLayout, so the lookup requires a RelativeLayout
   * or a subclass under this id, and callers see layout methods rather than ProgressBar ones.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final LinearLayout receiverClickLayout;

  @NonNull
  public final LinearLayout salesLayout;

  @NonNull
  public final TextView salesMobile;

  @NonNull
  public final TextView salesName;

  @NonNull
  public final TextView salesPhone;

  @NonNull
  public final TextView salesRemark;

  @NonNull
  public final TextView scheduleBtn;

  /**
   * The ScrollView is one of the bound children, so it sits below rootView; getRoot returns the
   * ConstraintLayout, not this scroll container.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unpaidPrice;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match the argument order in bind's return statement exactly. Many
   * neighbouring parameters share a type, such as TextView or LinearLayout, so a swap would still
   * compile yet wire the wrong view to a field.
   */
  private ActivityTourGroupOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ATMVirtualAccount, @NonNull TextView ATMVirtualAccountContent,
      @NonNull LinearLayout addOnLayout, @NonNull TextView addOnTitle,
      @NonNull View addSeparateLine, @NonNull ColaBar bar, @NonNull LinearLayout buyerClickLayout,
      @NonNull ImageView buyerExpandImage, @NonNull TextView buyerTextView,
      @NonNull TextView companyAddress, @NonNull TextView companyName,
      @NonNull LinearLayout contactUs, @NonNull TextView copyBtn,
      @NonNull LinearLayout detailLinear, @NonNull LinearLayout discountLinear,
      @NonNull ErrorView errorView, @NonNull TextView instructionBtn,
      @NonNull LinearLayout invoiceClickLayout, @NonNull LinearLayout invoiceDetailLayout,
      @NonNull ImageView invoiceExpandImage, @NonNull TextView invoiceId,
      @NonNull TextView invoiceTitle, @NonNull LinearLayout invoiceTitleLayout,
      @NonNull LinearLayout isPaidDetailLinear, @NonNull LinearLayout isPaidLayout,
      @NonNull TextView isPaidPrice, @NonNull LinearLayout linearParent,
      @NonNull TextView mailAddress, @NonNull FlexboxLayout moreAddOnFlexboxLayout,
      @NonNull LinearLayout oneAddOnBtn, @NonNull ImageView oneAddOnImage,
      @NonNull LinearLayout oneAddOnLayout, @NonNull TextView oneAddOnText,
      @NonNull TextView orderNo, @NonNull TextView orderStatus, @NonNull TextView paidStatus,
      @NonNull LinearLayout passengerClickLayout, @NonNull ImageView passengerExpandImage,
      @NonNull LinearLayout passengerLinear, @NonNull TextView payButton,
      @NonNull LinearLayout priceDetailLinear, @NonNull ImageView priceIsPaidExpand,
      @NonNull LinearLayout priceLayout, @NonNull View priceSeparateLine,
      @NonNull LinearLayout productLinear, @NonNull TextView productName,
      @NonNull RelativeLayout progressBar, @NonNull TextView receiver,
      @NonNull LinearLayout receiverClickLayout, @NonNull LinearLayout salesLayout,
      @NonNull TextView salesMobile, @NonNull TextView salesName, @NonNull TextView salesPhone,
      @NonNull TextView salesRemark, @NonNull TextView scheduleBtn, @NonNull ScrollView scrollView,
      @NonNull TextView totalPrice, @NonNull TextView unpaidPrice) {
    // Plain assignments with no checks or copying; the object keeps references to the live views,
    // so changes made through a field show on screen.
    this.rootView = rootView;
    this.ATMVirtualAccount = ATMVirtualAccount;
    this.ATMVirtualAccountContent = ATMVirtualAccountContent;
    this.addOnLayout = addOnLayout;
    this.addOnTitle = addOnTitle;
    this.addSeparateLine = addSeparateLine;
    this.bar = bar;
    this.buyerClickLayout = buyerClickLayout;
    this.buyerExpandImage = buyerExpandImage;
    this.buyerTextView = buyerTextView;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.contactUs = contactUs;
    this.copyBtn = copyBtn;
    this.detailLinear = detailLinear;
    this.discountLinear = discountLinear;
    this.errorView = errorView;
    this.instructionBtn = instructionBtn;
    this.invoiceClickLayout = invoiceClickLayout;
    this.invoiceDetailLayout = invoiceDetailLayout;
    this.invoiceExpandImage = invoiceExpandImage;
    this.invoiceId = invoiceId;
    this.invoiceTitle = invoiceTitle;
    this.invoiceTitleLayout = invoiceTitleLayout;
    this.isPaidDetailLinear = isPaidDetailLinear;
    this.isPaidLayout = isPaidLayout;
    this.isPaidPrice = isPaidPrice;
    this.linearParent = linearParent;
    this.mailAddress = mailAddress;
    this.moreAddOnFlexboxLayout = moreAddOnFlexboxLayout;
    this.oneAddOnBtn = oneAddOnBtn;
    this.oneAddOnImage = oneAddOnImage;
    this.oneAddOnLayout = oneAddOnLayout;
    this.oneAddOnText = oneAddOnText;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.paidStatus = paidStatus;
    this.passengerClickLayout = passengerClickLayout;
    this.passengerExpandImage = passengerExpandImage;
    this.passengerLinear = passengerLinear;
    this.payButton = payButton;
    this.priceDetailLinear = priceDetailLinear;
    this.priceIsPaidExpand = priceIsPaidExpand;
    this.priceLayout = priceLayout;
    this.priceSeparateLine = priceSeparateLine;
    this.productLinear = productLinear;
    this.productName = productName;
    this.progressBar = progressBar;
    this.receiver = receiver;
    this.receiverClickLayout = receiverClickLayout;
    this.salesLayout = salesLayout;
    this.salesMobile = salesMobile;
    this.salesName = salesName;
    this.salesPhone = salesPhone;
    this.salesRemark = salesRemark;
    this.scheduleBtn = scheduleBtn;
    this.scrollView = scrollView;
    this.totalPrice = totalPrice;
    this.unpaidPrice = unpaidPrice;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the root's
   * real class without a cast; it is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root with no parent: it passes a null parent and false. The inflater
   * then builds no parent-derived layout params for the root, and the root is attached nowhere;
   * placing it is left to the caller.
   */
  @NonNull
  public static ActivityTourGroupOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
   * directly and a null parent then throws NullPointerException. When attachToParent is false,
   * parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivityTourGroupOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when the caller asked to attach. Passing
    // the parent lets the inflater build layout params of the parent's type for the root.
    // Attaching by hand afterwards means the inflated layout root, not the parent, is what goes to
    // bind.
    View root = inflater.inflate(R.layout.activity_tour_group_order_detail, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the inflated root
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the missing-view check and the root cast apply
    // to every inflated instance.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy contains every required id. The root itself must be a
   * ConstraintLayout, but that cast runs only after all lookups succeed. So a wrong root type with
   * all children present throws ClassCastException rather than NullPointerException.
   */
  @NonNull
  public static ActivityTourGroupOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break, while
    // the success path leaves by a return from inside the block; code after the block therefore
    // runs only on failure.
    missingId: {
      // id is written before each lookup, and this order matters: when a lookup returns null, the
      // break leaves id holding exactly the failing resource, which the error path turns into a
      // name. Lookups run in the fixed order written here, so when several views are missing, only
      // the first in this order is reported.
      id = R.id.ATMVirtualAccount;
      // findChildViewById looks for the id below rootView, not at rootView itself, and returns
      // null when nothing matches. Its generic result is narrowed to the declared local type here,
      // so a view of the wrong class under this id throws ClassCastException instead of being
      // treated as missing.
      LinearLayout ATMVirtualAccount = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout lacking ATMVirtualAccount stops here with id still equal to
      // R.id.ATMVirtualAccount, and none of the later lookups run.
      if (ATMVirtualAccount == null) {
        break missingId;
      }

      id = R.id.ATMVirtualAccountContent;
      TextView ATMVirtualAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (ATMVirtualAccountContent == null) {
        break missingId;
      }

      id = R.id.addOnLayout;
      LinearLayout addOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOnLayout == null) {
        break missingId;
      }

      id = R.id.addOnTitle;
      TextView addOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (addOnTitle == null) {
        break missingId;
      }

      id = R.id.addSeparateLine;
      View addSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (addSeparateLine == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buyerClickLayout;
      LinearLayout buyerClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerClickLayout == null) {
        break missingId;
      }

      id = R.id.buyerExpandImage;
      ImageView buyerExpandImage = ViewBindings.findChildViewById(rootView, id);
      if (buyerExpandImage == null) {
        break missingId;
      }

      id = R.id.buyerTextView;
      TextView buyerTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyerTextView == null) {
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

      id = R.id.copyBtn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.detailLinear;
      LinearLayout detailLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailLinear == null) {
        break missingId;
      }

      id = R.id.discountLinear;
      LinearLayout discountLinear = ViewBindings.findChildViewById(rootView, id);
      if (discountLinear == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.instructionBtn;
      TextView instructionBtn = ViewBindings.findChildViewById(rootView, id);
      if (instructionBtn == null) {
        break missingId;
      }

      id = R.id.invoiceClickLayout;
      LinearLayout invoiceClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceClickLayout == null) {
        break missingId;
      }

      id = R.id.invoiceDetailLayout;
      LinearLayout invoiceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailLayout == null) {
        break missingId;
      }

      id = R.id.invoiceExpandImage;
      ImageView invoiceExpandImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceExpandImage == null) {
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

      id = R.id.isPaidDetailLinear;
      LinearLayout isPaidDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (isPaidDetailLinear == null) {
        break missingId;
      }

      id = R.id.isPaidLayout;
      LinearLayout isPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (isPaidLayout == null) {
        break missingId;
      }

      id = R.id.isPaidPrice;
      TextView isPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (isPaidPrice == null) {
        break missingId;
      }

      id = R.id.linearParent;
      LinearLayout linearParent = ViewBindings.findChildViewById(rootView, id);
      if (linearParent == null) {
        break missingId;
      }

      id = R.id.mailAddress;
      TextView mailAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailAddress == null) {
        break missingId;
      }

      // The FlexboxLayout type is enforced at this assignment, so replacing that view in the
      // layout with a different container class breaks binding.
      id = R.id.moreAddOnFlexboxLayout;
      FlexboxLayout moreAddOnFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAddOnFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.oneAddOnBtn;
      LinearLayout oneAddOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneAddOnBtn == null) {
        break missingId;
      }

      id = R.id.oneAddOnImage;
      ImageView oneAddOnImage = ViewBindings.findChildViewById(rootView, id);
      if (oneAddOnImage == null) {
        break missingId;
      }

      id = R.id.oneAddOnLayout;
      LinearLayout oneAddOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneAddOnLayout == null) {
        break missingId;
      }

      id = R.id.oneAddOnText;
      TextView oneAddOnText = ViewBindings.findChildViewById(rootView, id);
      if (oneAddOnText == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.paidStatus;
      TextView paidStatus = ViewBindings.findChildViewById(rootView, id);
      if (paidStatus == null) {
        break missingId;
      }

      id = R.id.passengerClickLayout;
      LinearLayout passengerClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerClickLayout == null) {
        break missingId;
      }

      id = R.id.passengerExpandImage;
      ImageView passengerExpandImage = ViewBindings.findChildViewById(rootView, id);
      if (passengerExpandImage == null) {
        break missingId;
      }

      id = R.id.passengerLinear;
      LinearLayout passengerLinear = ViewBindings.findChildViewById(rootView, id);
      if (passengerLinear == null) {
        break missingId;
      }

      id = R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.priceDetailLinear;
      LinearLayout priceDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLinear == null) {
        break missingId;
      }

      id = R.id.priceIsPaidExpand;
      ImageView priceIsPaidExpand = ViewBindings.findChildViewById(rootView, id);
      if (priceIsPaidExpand == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceSeparateLine;
      View priceSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (priceSeparateLine == null) {
        break missingId;
      }

      id = R.id.productLinear;
      LinearLayout productLinear = ViewBindings.findChildViewById(rootView, id);
      if (productLinear == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The id named progressBar must resolve to a RelativeLayout here; putting an
      // android.widget.ProgressBar, which is not a RelativeLayout, on this id would fail at this
      // assignment.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.salesLayout;
      LinearLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.salesMobile;
      TextView salesMobile = ViewBindings.findChildViewById(rootView, id);
      if (salesMobile == null) {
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

      id = R.id.scheduleBtn;
      TextView scheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id resolved, so the constructor only
      // ever receives non-null views.
      id = R.id.unpaidPrice;
      TextView unpaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (unpaidPrice == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups. Arguments
      // follow the constructor's parameter order one for one. Adding a view therefore means adding
      // it in the same position in the field list, the constructor parameters, the assignments and
      // this call.
      return new ActivityTourGroupOrderDetailBinding((ConstraintLayout) rootView, ATMVirtualAccount,
          ATMVirtualAccountContent, addOnLayout, addOnTitle, addSeparateLine, bar,
          buyerClickLayout, buyerExpandImage, buyerTextView, companyAddress, companyName,
          contactUs, copyBtn, detailLinear, discountLinear, errorView, instructionBtn,
          invoiceClickLayout, invoiceDetailLayout, invoiceExpandImage, invoiceId, invoiceTitle,
          invoiceTitleLayout, isPaidDetailLinear, isPaidLayout, isPaidPrice, linearParent,
          mailAddress, moreAddOnFlexboxLayout, oneAddOnBtn, oneAddOnImage, oneAddOnLayout,
          oneAddOnText, orderNo, orderStatus, paidStatus, passengerClickLayout,
          passengerExpandImage, passengerLinear, payButton, priceDetailLinear, priceIsPaidExpand,
          priceLayout, priceSeparateLine, productLinear, productName, progressBar, receiver,
          receiverClickLayout, salesLayout, salesMobile, salesName, salesPhone, salesRemark,
          scheduleBtn, scrollView, totalPrice, unpaidPrice);
    }
    // Reached only through a break, so id is the first unresolved lookup. getResourceName returns
    // the full name in package:type/entry form. For example, if every view up to contactUs was
    // found but copyBtn was not, id equals R.id.copyBtn and the message ends in ":id/copyBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, which keeps bind's @NonNull return promise.
    // Callers that want to treat a missing view as recoverable must catch this exception around
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
