/*
 * Binds custom_view_tour_group_cabin_price, giving typed access to its root LinearLayout and three
 * required TextViews. inflate creates the tree and delegates to bind. bind resolves bottomTitle,
 * price and topTitle by ID in that order and only then builds the binding, throwing a
 * NullPointerException that names the first ID not found.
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

public final class CustomViewTourGroupCabinPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  /**
   * The binding itself sets no text on this or the other TextViews.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView topTitle;

  private CustomViewTourGroupCabinPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTitle, @NonNull TextView price, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.price = price;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupCabinPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupCabinPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation comes first and the optional addView second; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_tour_group_cabin_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupCabinPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws ClassCastException.
      return new CustomViewTourGroupCabinPriceBinding((LinearLayout) rootView, bottomTitle, price,
          topTitle);
    }
    // With price absent, bottomTitle is found and the break fires with id still R.id.price.
    // topTitle is never checked, and price's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
