/*
 * Binds the custom_view_mp_booking_price layout: a LinearLayout root with a priceDetailLinear
 * container and two TextViews, priceNoteTextView and totalPrice. inflate loads the layout and
 * passes its root to bind. bind resolves the three children by ID and returns a binding that holds
 * them with the root, or throws at the first missing one.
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

public final class CustomViewMpBookingPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout priceDetailLinear;

  @NonNull
  public final TextView priceNoteTextView;

  @NonNull
  public final TextView totalPrice;

  /**
   * Reachable only from bind, so each argument has already been checked for null.
   */
  private CustomViewMpBookingPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout priceDetailLinear, @NonNull TextView priceNoteTextView,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.priceDetailLinear = priceDetailLinear;
    this.priceNoteTextView = priceNoteTextView;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpBookingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpBookingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which is why
    // bind can receive it directly. The optional addView follows.
    View root = inflater.inflate(R.layout.custom_view_mp_booking_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpBookingPriceBinding bind(@NonNull View rootView) {
    int id;
    // For example, if totalPrice is absent, the first two lookups pass and id becomes
    // R.id.totalPrice. The third lookup returns null, and control jumps to the throw below.
    missingId: {
      id = R.id.priceDetailLinear;
      LinearLayout priceDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLinear == null) {
        break missingId;
      }

      id = R.id.priceNoteTextView;
      TextView priceNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteTextView == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new CustomViewMpBookingPriceBinding((LinearLayout) rootView, priceDetailLinear,
          priceNoteTextView, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
