/*
 * Binds the custom_view_payment_home_oreder_detail layout, rooted in a LinearLayout, to final
 * fields: a coupon discount LinearLayout, a RecyclerView, a remark TextView, a Title view and a
 * total price TextView. Both inflate overloads end in bind, which looks the children up by id and
 * throws a NullPointerException naming the first one absent. orderDetailLayout is not looked up by
 * id, so it and getRoot return one and the same object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;

public final class CustomViewPaymentHomeOrederDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponDiscountDetailLinear;

  /**
   * Same object as rootView, so setting visibility or padding on it affects the whole inflated
   * tree.
   */
  @NonNull
  public final LinearLayout orderDetailLayout;

  @NonNull
  public final RecyclerView orderDetailRecyclerView;

  @NonNull
  public final TextView orderDetailRemark;

  @NonNull
  public final Title title;

  @NonNull
  public final TextView totalPrice;

  private CustomViewPaymentHomeOrederDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponDiscountDetailLinear,
      @NonNull LinearLayout orderDetailLayout, @NonNull RecyclerView orderDetailRecyclerView,
      @NonNull TextView orderDetailRemark, @NonNull Title title, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.couponDiscountDetailLinear = couponDiscountDetailLinear;
    this.orderDetailLayout = orderDetailLayout;
    this.orderDetailRecyclerView = orderDetailRecyclerView;
    this.orderDetailRemark = orderDetailRemark;
    this.title = title;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewPaymentHomeOrederDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPaymentHomeOrederDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done next via addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_payment_home_oreder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPaymentHomeOrederDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponDiscountDetailLinear;
      LinearLayout couponDiscountDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountDetailLinear == null) {
        break missingId;
      }

      // The root view itself is the order detail layout.
      LinearLayout orderDetailLayout = (LinearLayout) rootView;

      // The root cast above sets no id and cannot reach the missing-view path. A root that is not
      // a LinearLayout fails there with a ClassCastException, not with the missing-view message.
      id = R.id.orderDetailRecyclerView;
      RecyclerView orderDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderDetailRemark;
      TextView orderDetailRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRemark == null) {
        break missingId;
      }

      id = R.id.title;
      // The generic lookup returns the found view as Title, so a view with this id but any other
      // class throws a ClassCastException rather than breaking to the missing-view message.
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new CustomViewPaymentHomeOrederDetailBinding((LinearLayout) rootView,
          couponDiscountDetailLinear, orderDetailLayout, orderDetailRecyclerView, orderDetailRemark,
          title, totalPrice);
    }
    // Names the first child not found. For example, with the recycler view present but
    // orderDetailRemark absent, the message is the fixed prefix followed by the resource name of
    // R.id.orderDetailRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
