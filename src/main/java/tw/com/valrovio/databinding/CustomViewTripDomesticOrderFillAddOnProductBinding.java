/*
 * Gives typed access to the add-on product layout: a ScrollView root holding the productLayout
 * container and the remark text. Both inflate overloads funnel into bind. bind checks
 * productLayout first and remark second, and throws on the first one that is missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderFillAddOnProductBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView remark;

  private CustomViewTripDomesticOrderFillAddOnProductBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout productLayout, @NonNull TextView remark) {
    this.rootView = rootView;
    this.productLayout = productLayout;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillAddOnProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload is the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillAddOnProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the root take layout params from that parent, while
    // attaching stays optional. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_add_on_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillAddOnProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so that a break carries the id of the view that failed.
    missingId: {
      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is anything other than a
      // ScrollView.
      return new CustomViewTripDomesticOrderFillAddOnProductBinding((ScrollView) rootView, productLayout,
          remark);
    }
    // The message carries the resource name of the view that failed, such as the remark id when
    // productLayout was found but remark was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
