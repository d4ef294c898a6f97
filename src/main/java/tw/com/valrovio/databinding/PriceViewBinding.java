/*
 * Binds price_view, a LinearLayout root with three TextViews: currencySymbol, priceAmount and
 * priceSuffix. inflate creates the views and passes the root to bind, which looks the three up in
 * that order and returns a binding only when all exist. The first one missing stops the search,
 * and its resource name goes into a NullPointerException.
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

public final class PriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView priceAmount;

  @NonNull
  public final TextView priceSuffix;

  private PriceViewBinding(@NonNull LinearLayout rootView, @NonNull TextView currencySymbol,
      @NonNull TextView priceAmount, @NonNull TextView priceSuffix) {
    this.rootView = rootView;
    this.currencySymbol = currencySymbol;
    this.priceAmount = priceAmount;
    this.priceSuffix = priceSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets matching layout params; the inflater does not attach
    // it. The addView below attaches it when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup. So a missing priceAmount, say, leaves id at
    // R.id.priceAmount for the message, and priceSuffix is never searched.
    missingId: {
      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.priceAmount;
      TextView priceAmount = ViewBindings.findChildViewById(rootView, id);
      if (priceAmount == null) {
        break missingId;
      }

      id = R.id.priceSuffix;
      TextView priceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (priceSuffix == null) {
        break missingId;
      }

      return new PriceViewBinding((LinearLayout) rootView, currencySymbol, priceAmount, priceSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
