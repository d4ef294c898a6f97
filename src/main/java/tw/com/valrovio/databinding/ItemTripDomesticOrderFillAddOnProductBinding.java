/*
 * Gives typed access to the item_trip_domestic_order_fill_add_on_product layout: a root
 * LinearLayout with two nested LinearLayouts (paxTitleLayout and paxLayout), two TextViews (name
 * and count) and the ImageView collapse. inflate builds the tree and hands it to bind. bind fills
 * the final fields once, so each instance stays tied to the single view tree it was made from.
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

public final class ItemTripDomesticOrderFillAddOnProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paxTitleLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView collapse;

  @NonNull
  public final LinearLayout paxLayout;

  private ItemTripDomesticOrderFillAddOnProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paxTitleLayout, @NonNull TextView name, @NonNull TextView count,
      @NonNull ImageView collapse, @NonNull LinearLayout paxLayout) {
    this.rootView = rootView;
    this.paxTitleLayout = paxTitleLayout;
    this.name = name;
    this.count = count;
    this.collapse = collapse;
    this.paxLayout = paxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is returned unattached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the view is added with
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_fill_add_on_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in field order, paxTitleLayout first and paxLayout last. A null from any of
    // them skips the constructor and leaves id on that view. For example, if count is absent, name
    // has already been found and id equals R.id.count when the exception is built.
    missingId: {
      id = R.id.paxTitleLayout;
      LinearLayout paxTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (paxTitleLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.collapse;
      ImageView collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.paxLayout;
      LinearLayout paxLayout = ViewBindings.findChildViewById(rootView, id);
      if (paxLayout == null) {
        break missingId;
      }

      return new ItemTripDomesticOrderFillAddOnProductBinding((LinearLayout) rootView,
          paxTitleLayout, name, count, collapse, paxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
