/*
 * Binds the item_mp_flight_date_selector layout: a LinearLayout root with date and price TextViews
 * and two plain Views, line and underline. inflate creates the hierarchy from the layout resource
 * and always routes it through bind, which looks up the four children in a fixed order and throws
 * on the first one it cannot find. The resulting object only holds references and does not set any
 * text or visibility itself.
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

public final class ItemMpFlightDateSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View line;

  @NonNull
  public final TextView price;

  @NonNull
  public final View underline;

  private ItemMpFlightDateSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull View line, @NonNull TextView price, @NonNull View underline) {
    this.rootView = rootView;
    this.date = date;
    this.line = line;
    this.price = price;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpFlightDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpFlightDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the check below, so the view
    // handed to bind is always the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_mp_flight_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpFlightDateSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is date, line, price, underline; for a layout missing both price and
      // underline the message names price.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Each argument is non-null here, since every lookup that returned null broke out of the
      // block before this point.
      return new ItemMpFlightDateSelectorBinding((LinearLayout) rootView, date, line, price,
          underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
