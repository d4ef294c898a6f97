/*
 * Holds four TextViews of a price-detail item (date, discountPrice, discountTitle and price) under
 * a LinearLayout root. Both inflate overloads inflate the layout and call bind, which finds the
 * four views by ID in that order and only then builds the binding. The first absent view is
 * reported in a NullPointerException with its resource name. The fields are final, so a binding
 * stays tied to the tree it was made from.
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
 * Binding for item_order_success_price_detail_title_bold, whose root is a LinearLayout.
 */
public final class ItemOrderSuccessPriceDetailTitleBoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView price;

  private ItemOrderSuccessPriceDetailTitleBoldBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView discountPrice, @NonNull TextView discountTitle, @NonNull TextView price) {
    this.rootView = rootView;
    this.date = date;
    this.discountPrice = discountPrice;
    this.discountTitle = discountTitle;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSuccessPriceDetailTitleBoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor sized by parent layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSuccessPriceDetailTitleBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_success_price_detail_title_bold, parent, false);
    // attach stays false during inflation so the returned view is the layout root, which bind
    // needs. parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSuccessPriceDetailTitleBoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup. For example, if only price is missing, the first
      // three lookups succeed and the break leaves id at R.id.price.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemOrderSuccessPriceDetailTitleBoldBinding((LinearLayout) rootView, date, discountPrice, discountTitle, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
