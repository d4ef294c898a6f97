/*
 * Binds the price-field layout item_hsr_price_detail_field, whose LinearLayout root holds a nested
 * priceLayout and a title text. inflate builds the tree and calls bind, which finds the two
 * children by id. If either is missing, bind throws a NullPointerException naming that resource.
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

public final class ItemHsrPriceDetailFieldBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a LinearLayout in the layout, since the lookup result is typed that way.
   */
  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView title;

  private ItemHsrPriceDetailFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout priceLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHsrPriceDetailFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHsrPriceDetailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; addView attaches afterwards and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hsr_price_detail_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHsrPriceDetailFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // priceLayout is checked first, so if both children are absent the message names priceLayout.
    missingId: {
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new ItemHsrPriceDetailFieldBinding((LinearLayout) rootView, priceLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
