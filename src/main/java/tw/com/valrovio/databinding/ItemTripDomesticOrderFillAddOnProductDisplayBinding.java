/*
 * Gives typed access to the item_trip_domestic_order_fill_add_on_product_display layout: a root
 * LinearLayout holding a SubheaderView named subheader and a LinearLayout named
 * productByDateLayout. Both inflate overloads end in bind, which resolves the two children once
 * and keeps them in final fields for the life of the binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.SubheaderView;

public final class ItemTripDomesticOrderFillAddOnProductDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubheaderView subheader;

  @NonNull
  public final LinearLayout productByDateLayout;

  private ItemTripDomesticOrderFillAddOnProductDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull SubheaderView subheader, @NonNull LinearLayout productByDateLayout) {
    this.rootView = rootView;
    this.subheader = subheader;
    this.productByDateLayout = productByDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_domestic_order_fill_add_on_product_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // subheader is looked up before productByDateLayout. A null from either breaks out with id
    // naming it, and the code after the block raises a NullPointerException whose message carries
    // that id's resource name.
    missingId: {
      id = R.id.subheader;
      SubheaderView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.productByDateLayout;
      LinearLayout productByDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (productByDateLayout == null) {
        break missingId;
      }

      // Reached only when both children exist. The root element of the layout must be a
      // LinearLayout for this cast to succeed.
      return new ItemTripDomesticOrderFillAddOnProductDisplayBinding((LinearLayout) rootView,
          subheader, productByDateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
