/*
 * Binds the LinearLayout root and three TextViews of the item_mp_order_detail_price_detail layout
 * to final fields. inflate builds the tree and delegates to bind, which resolves price,
 * priceDetail and priceTypeAndName in that order and stops at the first one missing.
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

public final class ItemMpOrderDetailPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final TextView priceTypeAndName;

  private ItemMpOrderDetailPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView price, @NonNull TextView priceDetail,
      @NonNull TextView priceTypeAndName) {
    this.rootView = rootView;
    this.price = price;
    this.priceDetail = priceDetail;
    this.priceTypeAndName = priceTypeAndName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpOrderDetailPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpOrderDetailPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root's layout_ attributes be turned into params for that parent
    // type, even though the root is not attached yet.
    View root = inflater.inflate(R.layout.item_mp_order_detail_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpOrderDetailPriceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDetail;
      TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
        break missingId;
      }

      id = R.id.priceTypeAndName;
      TextView priceTypeAndName = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeAndName == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place an instance is built, and each field
      // keeps this view for the binding's lifetime.
      return new ItemMpOrderDetailPriceDetailBinding((LinearLayout) rootView, price, priceDetail,
          priceTypeAndName);
    }
    // Example: if price and priceDetail exist but priceTypeAndName does not, id still holds
    // R.id.priceTypeAndName when the block is left, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
