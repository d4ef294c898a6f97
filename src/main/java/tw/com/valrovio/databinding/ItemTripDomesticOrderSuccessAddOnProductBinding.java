/*
 * Binds the date, detailLayout and name children of the
 * item_trip_domestic_order_success_add_on_product layout to final fields, next to its LinearLayout
 * root. The one-argument inflate passes no parent, and the three-argument one inflates detached
 * and optionally adds the root. Both end in bind, which also works on an already inflated view and
 * returns only when all three children are found.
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

public final class ItemTripDomesticOrderSuccessAddOnProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView name;

  private ItemTripDomesticOrderSuccessAddOnProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull LinearLayout detailLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.date = date;
    this.detailLayout = detailLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSuccessAddOnProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSuccessAddOnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is the returned view and the
    // parent only lends layout params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_success_add_on_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSuccessAddOnProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks date, then detailLayout, then name. If date is found but detailLayout is not, the
    // block is left with id set to R.id.detailLayout and name is never looked up.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemTripDomesticOrderSuccessAddOnProductBinding((LinearLayout) rootView, date,
          detailLayout, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
