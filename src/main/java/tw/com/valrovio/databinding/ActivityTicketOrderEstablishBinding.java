/*
 * Holds typed references to the views of the activity_ticket_order_establish layout: a
 * ConstraintLayout root, a ColaBar, one Button, one ImageView, one RelativeLayout, two
 * LinearLayouts and fourteen TextViews. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up the twenty child views by id in declaration order and passes them to
 * the private constructor, so bind is the only path to an instance. Every reference is final and
 * set once, so a binding stays tied to the view tree it was built from, and re-inflating the
 * layout needs a new binding.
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

public final class ActivityTicketOrderEstablishBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView customerDeliveryAddress;

  @NonNull
  public final TextView customerDeliveryType;

  @NonNull
  public final TextView customerEmailAddress;

  @NonNull
  public final TextView customerMobileNo;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView deadlineRemark;

  @NonNull
  public final ImageView deadlineRemarkIcon;

  @NonNull
  public final RelativeLayout deadlineRemarkLayout;

  @NonNull
  public final LinearLayout orderItemListLayout;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderRemark;

  @NonNull
  public final LinearLayout priceInfoList;

  @NonNull
  public final TextView salesName;

  @NonNull
  public final TextView salesPhone;

  @NonNull
  public final Button toCheckOut;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceWithDiscount;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null before calling here.
   */
  private ActivityTicketOrderEstablishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView companyAddress, @NonNull TextView companyName,
      @NonNull TextView customerDeliveryAddress, @NonNull TextView customerDeliveryType,
      @NonNull TextView customerEmailAddress, @NonNull TextView customerMobileNo,
      @NonNull TextView customerName, @NonNull TextView deadlineRemark,
      @NonNull ImageView deadlineRemarkIcon, @NonNull RelativeLayout deadlineRemarkLayout,
      @NonNull LinearLayout orderItemListLayout, @NonNull TextView orderNo,
      @NonNull TextView orderRemark, @NonNull LinearLayout priceInfoList,
      @NonNull TextView salesName, @NonNull TextView salesPhone, @NonNull Button toCheckOut,
      @NonNull TextView totalPrice, @NonNull TextView totalPriceWithDiscount) {
    this.rootView = rootView;
    this.bar = bar;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.customerDeliveryAddress = customerDeliveryAddress;
    this.customerDeliveryType = customerDeliveryType;
    this.customerEmailAddress = customerEmailAddress;
    this.customerMobileNo = customerMobileNo;
    this.customerName = customerName;
    this.deadlineRemark = deadlineRemark;
    this.deadlineRemarkIcon = deadlineRemarkIcon;
    this.deadlineRemarkLayout = deadlineRemarkLayout;
    this.orderItemListLayout = orderItemListLayout;
    this.orderNo = orderNo;
    this.orderRemark = orderRemark;
    this.priceInfoList = priceInfoList;
    this.salesName = salesName;
    this.salesPhone = salesPhone;
    this.toCheckOut = toCheckOut;
    this.totalPrice = totalPrice;
    this.totalPriceWithDiscount = totalPriceWithDiscount;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than plain View, which the ViewBinding
   * contract allows, so callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent, LayoutInflater builds no
   * layout params for the root, so the container the caller later adds it to supplies them.
   */
  @NonNull
  public static ActivityTicketOrderEstablishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the root's layout_ attributes become layout params of the parent's
   * type, but attach is always false: LayoutInflater with attach true returns the parent instead
   * of the inflated root, and bind would then search from the wrong view.
   */
  @NonNull
  public static ActivityTicketOrderEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_order_establish, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; when
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one not found; the labeled block
   * lets every failure share the single throw at the end, with id still holding the id of the
   * missing view. For example, if deadlineRemarkIcon is absent, the nine lookups before it
   * succeed, id is R.id.deadlineRemarkIcon when the block is left, and the message names that
   * view; views after it are never looked up.
   */
  @NonNull
  public static ActivityTicketOrderEstablishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. A view found under this id but of another class
      // fails with ClassCastException at this assignment, not with the missing-view message.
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

      id = R.id.customerDeliveryAddress;
      TextView customerDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.customerDeliveryType;
      TextView customerDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (customerDeliveryType == null) {
        break missingId;
      }

      id = R.id.customerEmailAddress;
      TextView customerEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerEmailAddress == null) {
        break missingId;
      }

      id = R.id.customerMobileNo;
      TextView customerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (customerMobileNo == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.deadlineRemark;
      TextView deadlineRemark = ViewBindings.findChildViewById(rootView, id);
      if (deadlineRemark == null) {
        break missingId;
      }

      id = R.id.deadlineRemarkIcon;
      ImageView deadlineRemarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (deadlineRemarkIcon == null) {
        break missingId;
      }

      id = R.id.deadlineRemarkLayout;
      RelativeLayout deadlineRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (deadlineRemarkLayout == null) {
        break missingId;
      }

      id = R.id.orderItemListLayout;
      LinearLayout orderItemListLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemListLayout == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.orderRemark;
      TextView orderRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderRemark == null) {
        break missingId;
      }

      id = R.id.priceInfoList;
      LinearLayout priceInfoList = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoList == null) {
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

      id = R.id.toCheckOut;
      Button toCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (toCheckOut == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceWithDiscount;
      TextView totalPriceWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithDiscount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all twenty lookups have passed.
      return new ActivityTicketOrderEstablishBinding((ConstraintLayout) rootView, bar,
          companyAddress, companyName, customerDeliveryAddress, customerDeliveryType,
          customerEmailAddress, customerMobileNo, customerName, deadlineRemark, deadlineRemarkIcon,
          deadlineRemarkLayout, orderItemListLayout, orderNo, orderRemark, priceInfoList, salesName,
          salesPhone, toCheckOut, totalPrice, totalPriceWithDiscount);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g. "Missing
    // required view with ID: tw.com.valrovio:id/totalPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
