/*
 * Gives typed access to the item_trip_domestic_order_fill_add_on_product_card layout: a root
 * LinearLayout with the TextViews name, totalPrice and listOfName and a LinearLayout named
 * paxLayout. Callers either inflate, which creates the tree and calls bind, or call bind on an
 * existing tree. After that the binding is a fixed set of view references.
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

public final class ItemTripDomesticOrderFillAddOnProductCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView listOfName;

  @NonNull
  public final LinearLayout paxLayout;

  private ItemTripDomesticOrderFillAddOnProductCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name, @NonNull TextView totalPrice, @NonNull TextView listOfName,
      @NonNull LinearLayout paxLayout) {
    this.rootView = rootView;
    this.name = name;
    this.totalPrice = totalPrice;
    this.listOfName = listOfName;
    this.paxLayout = paxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view, so layout params come from parent while addView
    // below does any attaching. A null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_fill_add_on_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderFillAddOnProductCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block ends early at the first missing child. Checks go name, totalPrice, listOfName,
    // paxLayout, so a layout missing both totalPrice and paxLayout reports only totalPrice.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.listOfName;
      TextView listOfName = ViewBindings.findChildViewById(rootView, id);
      if (listOfName == null) {
        break missingId;
      }

      id = R.id.paxLayout;
      LinearLayout paxLayout = ViewBindings.findChildViewById(rootView, id);
      if (paxLayout == null) {
        break missingId;
      }

      // Every child has been found by this point. The cast needs the layout's root element to be a
      // LinearLayout.
      return new ItemTripDomesticOrderFillAddOnProductCardBinding((LinearLayout) rootView, name,
          totalPrice, listOfName, paxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
