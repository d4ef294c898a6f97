/*
 * Binds the item_member_payment_home_order_detail layout, a LinearLayout root with a check box, an
 * inner paymentHomeOrderDetailItemLayout and five TextViews. The TextViews show the order name,
 * the type and three price values. inflate produces the view tree, and bind resolves all seven
 * children by id. The private constructor is reached only from bind, after every lookup succeeds.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMemberPaymentHomeOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyPayPrice;

  /**
   * A CheckBox, so unlike the other fields it holds a checked state as well as text.
   */
  @NonNull
  public final CheckBox orderDetailItemCheckBox;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final LinearLayout paymentHomeOrderDetailItemLayout;

  @NonNull
  public final TextView shouldPayPrice;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView type;

  /**
   * The parameters follow the order in which bind finds the views.
   */
  private ItemMemberPaymentHomeOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyPayPrice, @NonNull CheckBox orderDetailItemCheckBox,
      @NonNull TextView orderName, @NonNull LinearLayout paymentHomeOrderDetailItemLayout,
      @NonNull TextView shouldPayPrice, @NonNull TextView totalPrice, @NonNull TextView type) {
    this.rootView = rootView;
    this.alreadyPayPrice = alreadyPayPrice;
    this.orderDetailItemCheckBox = orderDetailItemCheckBox;
    this.orderName = orderName;
    this.paymentHomeOrderDetailItemLayout = paymentHomeOrderDetailItemLayout;
    this.shouldPayPrice = shouldPayPrice;
    this.totalPrice = totalPrice;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPaymentHomeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPaymentHomeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it derive the root's
    // layout params. Attaching is then done by addView only when requested, which fails for a null
    // parent.
    View root = inflater.inflate(R.layout.item_member_payment_home_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPaymentHomeOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view. For example, if orderName is missing
    // after alreadyPayPrice and the check box were found, the four later lookups are skipped and
    // the message names orderName.
    missingId: {
      id = R.id.alreadyPayPrice;
      TextView alreadyPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPayPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailItemCheckBox;
      CheckBox orderDetailItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemCheckBox == null) {
        break missingId;
      }

      id = R.id.orderName;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.paymentHomeOrderDetailItemLayout;
      LinearLayout paymentHomeOrderDetailItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentHomeOrderDetailItemLayout == null) {
        break missingId;
      }

      id = R.id.shouldPayPrice;
      TextView shouldPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (shouldPayPrice == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new ItemMemberPaymentHomeOrderDetailBinding((LinearLayout) rootView, alreadyPayPrice,
          orderDetailItemCheckBox, orderName, paymentHomeOrderDetailItemLayout, shouldPayPrice,
          totalPrice, type);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the resource table;
    // otherwise it gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
