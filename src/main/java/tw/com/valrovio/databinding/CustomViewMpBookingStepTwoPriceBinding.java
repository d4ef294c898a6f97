/*
 * Binds the price section of booking step two: a LinearLayout root and thirteen child views, each
 * found by the id whose name matches its field. A caller inflates the layout through an inflate
 * overload or passes an existing view to bind. bind resolves the children one at a time and stops
 * at the first absent one, reporting that id by name. When all are found, it builds the instance
 * through the private constructor, so no field of a returned binding is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewMpBookingStepTwoPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView colaCoins;

  /**
   * colaCoinsDisCountLayout and colaCoinsDiscount are separate ids and separate lookups, as are
   * disCountLayout and discount; each field must match its id exactly.
   */
  @NonNull
  public final ConstraintLayout colaCoinsDisCountLayout;

  @NonNull
  public final TextView colaCoinsDiscount;

  @NonNull
  public final TextView colaCoinsMode;

  @NonNull
  public final LinearLayout detailLinear;

  @NonNull
  public final ConstraintLayout disCountLayout;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ConstraintLayout expand;

  @NonNull
  public final TextView priceNoteTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalReceivablePrice;

  @NonNull
  public final TextView totalRetailPrice;

  /**
   * Called only by bind, with the root already cast and all thirteen children resolved.
   */
  private CustomViewMpBookingStepTwoPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView colaCoins,
      @NonNull ConstraintLayout colaCoinsDisCountLayout, @NonNull TextView colaCoinsDiscount,
      @NonNull TextView colaCoinsMode, @NonNull LinearLayout detailLinear,
      @NonNull ConstraintLayout disCountLayout, @NonNull TextView discount,
      @NonNull ConstraintLayout expand, @NonNull TextView priceNoteTextView,
      @NonNull TextView title, @NonNull TextView totalReceivablePrice,
      @NonNull TextView totalRetailPrice) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.colaCoins = colaCoins;
    this.colaCoinsDisCountLayout = colaCoinsDisCountLayout;
    this.colaCoinsDiscount = colaCoinsDiscount;
    this.colaCoinsMode = colaCoinsMode;
    this.detailLinear = detailLinear;
    this.disCountLayout = disCountLayout;
    this.discount = discount;
    this.expand = expand;
    this.priceNoteTextView = priceNoteTextView;
    this.title = title;
    this.totalReceivablePrice = totalReceivablePrice;
    this.totalRetailPrice = totalRetailPrice;
  }

  /**
   * Returns the LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root is not attached and has no parent-based layout
   * parameters.
   */
  @NonNull
  public static CustomViewMpBookingStepTwoPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpBookingStepTwoPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout's own root, not the parent, is returned and passed to
    // bind; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.custom_view_mp_booking_step_two_price, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpBookingStepTwoPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw, while id still records
    // which lookup failed.
    missingId: {
      // Lookups follow field order. If arrow and colaCoins exist but colaCoinsDisCountLayout does
      // not, the third check breaks and only that id is reported, even if later views are missing
      // too.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.colaCoins;
      TextView colaCoins = ViewBindings.findChildViewById(rootView, id);
      if (colaCoins == null) {
        break missingId;
      }

      id = R.id.colaCoinsDisCountLayout;
      ConstraintLayout colaCoinsDisCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsDisCountLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinsDiscount;
      TextView colaCoinsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsDiscount == null) {
        break missingId;
      }

      id = R.id.colaCoinsMode;
      TextView colaCoinsMode = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsMode == null) {
        break missingId;
      }

      id = R.id.detailLinear;
      LinearLayout detailLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailLinear == null) {
        break missingId;
      }

      id = R.id.disCountLayout;
      ConstraintLayout disCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (disCountLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.expand;
      ConstraintLayout expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.priceNoteTextView;
      TextView priceNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalReceivablePrice;
      TextView totalReceivablePrice = ViewBindings.findChildViewById(rootView, id);
      if (totalReceivablePrice == null) {
        break missingId;
      }

      id = R.id.totalRetailPrice;
      TextView totalRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalRetailPrice == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new CustomViewMpBookingStepTwoPriceBinding((LinearLayout) rootView, arrow, colaCoins,
          colaCoinsDisCountLayout, colaCoinsDiscount, colaCoinsMode, detailLinear, disCountLayout,
          discount, expand, priceNoteTextView, title, totalReceivablePrice, totalRetailPrice);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises this exception instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
