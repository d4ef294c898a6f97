/*
 * Gives typed access to the item_trip_domestic_order_fill_add_on_product_pax layout: a root
 * LinearLayout containing titleLayout, a CheckBox named checkBox, the TextViews title and price,
 * and fieldLayout. The two inflate overloads create the tree and delegate to bind. bind can also
 * be called alone on a tree already inflated, and in both cases it fills the five final fields
 * once.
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

public final class ItemTripDomesticOrderFillAddOnProductPaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout fieldLayout;

  private ItemTripDomesticOrderFillAddOnProductPaxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull CheckBox checkBox, @NonNull TextView title,
      @NonNull TextView price, @NonNull LinearLayout fieldLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.checkBox = checkBox;
    this.title = title;
    this.price = price;
    this.fieldLayout = fieldLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductPaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductPaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Passing parent only shapes its layout params, and
    // addView below attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_fill_add_on_product_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductPaxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its target in id before searching, so when one returns null the break
    // leaves id pointing at that view. With five checks in field order, a layout lacking both
    // checkBox and price reports checkBox.
    missingId: {
      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      LinearLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      return new ItemTripDomesticOrderFillAddOnProductPaxBinding((LinearLayout) rootView,
          titleLayout, checkBox, title, price, fieldLayout);
    }
    // getResourceName maps the numeric id back to a resource name for the message. The error is a
    // NullPointerException even though no null has been dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
