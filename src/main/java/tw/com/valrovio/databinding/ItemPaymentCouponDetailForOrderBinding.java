/*
 * Wraps an inflated coupon-detail row and hands out its three text views as typed fields. Both
 * inflate methods build the view tree from the layout and then pass it to bind. bind looks up each
 * child by id in a fixed order. It either returns a finished binding or throws, naming the first
 * id it did not find. Callers keep the binding and read code, discount and name directly, with no
 * further lookups.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Views of item_payment_coupon_detail_for_order: one applied coupon in the order summary.
 */
public final class ItemPaymentCouponDetailForOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView name;

  private ItemPaymentCouponDetailForOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView code, @NonNull TextView discount, @NonNull TextView name) {
    this.rootView = rootView;
    this.code = code;
    this.discount = discount;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCouponDetailForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCouponDetailForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the next step, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_payment_coupon_detail_for_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCouponDetailForOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried. The
    // exception below therefore names the first missing view in lookup order, e.g. name if code
    // and discount were both found.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemPaymentCouponDetailForOrderBinding((LinearLayout) rootView, code, discount, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
