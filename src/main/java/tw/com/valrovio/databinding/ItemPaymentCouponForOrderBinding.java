/*
 * Holds the views of a coupon row (a count, an icon, a name and a separator line), found once so
 * callers can set them without searching again. Either inflate overload creates the row from its
 * layout and hands the root to bind. bind checks four child ids in order and builds the binding
 * only when all are present. Otherwise it raises NullPointerException with the missing id's
 * resource name. The root must be a LinearLayout, because bind casts it.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Views of item_payment_coupon_for_order: one coupon kind offered on the payment page.
 */
public final class ItemPaymentCouponForOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View separateLine;

  private ItemPaymentCouponForOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull ImageView icon, @NonNull TextView name, @NonNull View separateLine) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.name = name;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCouponForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not turned into layout
    // params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCouponForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_coupon_for_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCouponForOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every public field is set.
      return new ItemPaymentCouponForOrderBinding((LinearLayout) rootView, count, icon, name, separateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
