/*
 * Binds the item_member_order_new layout, a CardView whose children include text views, layouts, a
 * pay Button, a FlexboxLayout and four included sub-layouts. inflate builds the view tree and
 * delegates to bind, which finds each child by id in field order. The four included parts
 * (orderNo, orderStatus, paymentStatus and price) are found as plain Views. They are then passed
 * to the bind of ItemMemberOrderCardTitleContentVerticalBinding or
 * ItemMemberOrderCardTitleContentHorizontalBinding, so those fields expose nested bindings rather
 * than views. The object is built only when all eleven lookups succeed.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemMemberOrderNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Nested binding for the included part with id orderNo; its own fields hold that part's views.
   */
  @NonNull
  public final ItemMemberOrderCardTitleContentVerticalBinding orderNo;

  @NonNull
  public final TextView orderRemark;

  @NonNull
  public final ItemMemberOrderCardTitleContentVerticalBinding orderStatus;

  @NonNull
  public final FlexboxLayout otherLinkLayout;

  @NonNull
  public final LinearLayout otherOrderLayout;

  @NonNull
  public final Button pay;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final ItemMemberOrderCardTitleContentVerticalBinding paymentStatus;

  /**
   * Unlike the three vertical title/content parts, price uses the horizontal binding class.
   */
  @NonNull
  public final ItemMemberOrderCardTitleContentHorizontalBinding price;

  private ItemMemberOrderNewBinding(@NonNull CardView rootView, @NonNull TextView deadline,
      @NonNull LinearLayout infoLayout,
      @NonNull ItemMemberOrderCardTitleContentVerticalBinding orderNo,
      @NonNull TextView orderRemark,
      @NonNull ItemMemberOrderCardTitleContentVerticalBinding orderStatus,
      @NonNull FlexboxLayout otherLinkLayout, @NonNull LinearLayout otherOrderLayout,
      @NonNull Button pay, @NonNull LinearLayout paymentLayout,
      @NonNull ItemMemberOrderCardTitleContentVerticalBinding paymentStatus,
      @NonNull ItemMemberOrderCardTitleContentHorizontalBinding price) {
    this.rootView = rootView;
    this.deadline = deadline;
    this.infoLayout = infoLayout;
    this.orderNo = orderNo;
    this.orderRemark = orderRemark;
    this.orderStatus = orderStatus;
    this.otherLinkLayout = otherLinkLayout;
    this.otherOrderLayout = otherOrderLayout;
    this.pay = pay;
    this.paymentLayout = paymentLayout;
    this.paymentStatus = paymentStatus;
    this.price = price;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case and adds the root itself when asked; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_member_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberOrderNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // that failed. For example, a missing orderRemark skips the remaining seven lookups and is the
    // name reported.
    missingId: {
      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.orderNo;
      // Found as a plain View and handed to the nested binding's bind, which runs only after this
      // null check passes.
      View orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method unchanged; the labeled block
      // only handles nulls returned by the lookups here.
      ItemMemberOrderCardTitleContentVerticalBinding binding_orderNo = ItemMemberOrderCardTitleContentVerticalBinding.bind(orderNo);

      id = R.id.orderRemark;
      TextView orderRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderRemark == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      View orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }
      ItemMemberOrderCardTitleContentVerticalBinding binding_orderStatus = ItemMemberOrderCardTitleContentVerticalBinding.bind(orderStatus);

      id = R.id.otherLinkLayout;
      FlexboxLayout otherLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLinkLayout == null) {
        break missingId;
      }

      id = R.id.otherOrderLayout;
      LinearLayout otherOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherOrderLayout == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentStatus;
      View paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }
      ItemMemberOrderCardTitleContentVerticalBinding binding_paymentStatus = ItemMemberOrderCardTitleContentVerticalBinding.bind(paymentStatus);

      id = R.id.price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      // price is the only one of the four nested parts bound with the horizontal binding class.
      ItemMemberOrderCardTitleContentHorizontalBinding binding_price = ItemMemberOrderCardTitleContentHorizontalBinding.bind(price);

      // The root must be a CardView for this cast to succeed.
      return new ItemMemberOrderNewBinding((CardView) rootView, deadline, infoLayout,
          binding_orderNo, orderRemark, binding_orderStatus, otherLinkLayout, otherOrderLayout,
          pay, paymentLayout, binding_paymentStatus, binding_price);
    }
    // Reached only through a break, so id is the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
