/*
 * Binds the domestic trip ad item, whose root is a CardView. bind resolves the image, price,
 * subtitle and title views by id, including the PriceView custom type. It returns a binding only
 * when all four are found and throws otherwise.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.PriceView;

public final class ItemTripDomesticAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This is typed as the custom PriceView, so the view at this id in the layout must be that
   * class. Otherwise the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final PriceView priceView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemTripDomesticAdBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull PriceView priceView, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.priceView = priceView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView root itself rather than parent, so the cast in bind
    // works on the item root.
    View root = inflater.inflate(R.layout.item_trip_domestic_ad, parent, false);
    // Attaching needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the first view that was not
      // found. For example, a missing subTitle is reported even if title is missing too.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView, the type getRoot returns. A layout whose root is another
      // class fails here.
      return new ItemTripDomesticAdBinding((CardView) rootView, imageView, priceView, subTitle,
          title);
    }
    // This is reached only by break. The resource name of id makes the message say which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
