/*
 * Binds the additional product row of the domestic trip detail. bind finds four text views by id
 * (label, price, priceNote, productName) and stores them with the LinearLayout root. Since a null
 * from any lookup stops bind with an exception, a returned binding always has all four views set.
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

public final class ItemTripDomesticDetailAdditionalProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNote;

  @NonNull
  public final TextView productName;

  /**
   * All four view parameters are TextView. The order here and in bind's call must match exactly,
   * or text meant for one view would go to another without any compile error.
   */
  private ItemTripDomesticDetailAdditionalProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull TextView price, @NonNull TextView priceNote,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.label = label;
    this.price = price;
    this.priceNote = priceNote;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticDetailAdditionalProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticDetailAdditionalProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row's own root. parent only supplies layout
    // params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_trip_domestic_detail_additional_product, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticDetailAdditionalProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in a fixed order. For example, if priceNote and productName are both
      // missing, priceNote is reported because it is checked first.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceNote;
      TextView priceNote = ViewBindings.findChildViewById(rootView, id);
      if (priceNote == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // This is reached only after all four views were found. The cast expects the layout's root
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemTripDomesticDetailAdditionalProductBinding((LinearLayout) rootView, label,
          price, priceNote, productName);
    }
    // getResourceName gives the resource name of the id that was not found, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
