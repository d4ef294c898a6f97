/*
 * Binds the item_mp_flight_date_selector_placeholder layout, which has the same four children as
 * the date selector: date and price TextViews plus line and underline Views under a LinearLayout
 * root. bind checks only the ids and the root type, not which layout produced the view, so any
 * view with these four ids under a LinearLayout root passes. inflate produces the hierarchy and
 * bind looks up and checks the children.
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

public final class ItemMpFlightDateSelectorPlaceholderBinding implements ViewBinding {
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

  private ItemMpFlightDateSelectorPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull View line, @NonNull TextView price,
      @NonNull View underline) {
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
  public static ItemMpFlightDateSelectorPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpFlightDateSelectorPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mp_flight_date_selector_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpFlightDateSelectorPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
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
      // underline is the last lookup, so reaching the constructor below means all four ids were
      // found.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemMpFlightDateSelectorPlaceholderBinding((LinearLayout) rootView, date, line,
          price, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, for example the entry for
    // underline when only that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
