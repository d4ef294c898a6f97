/*
 * Inflates a layout whose root is a ConstraintLayout, or wraps an existing root view, and exposes
 * two required children as final fields: a LinearLayout and a TitlePrimaryLineView. Both inflate
 * overloads end in bind. bind looks up each child by id and builds the binding only when every
 * lookup succeeds. Otherwise it throws with the resource name of the first id that was not found.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.TitlePrimaryLineView;

public final class CustomViewTripDomesticOrderSelectItineraryPriceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout priceDetailContentView;

  @NonNull
  public final TitlePrimaryLineView priceDetailTitle;

  private CustomViewTripDomesticOrderSelectItineraryPriceDetailBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout priceDetailContentView,
      @NonNull TitlePrimaryLineView priceDetailTitle) {
    this.rootView = rootView;
    this.priceDetailContentView = priceDetailContentView;
    this.priceDetailTitle = priceDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectItineraryPriceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // params declared on the layout's root are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectItineraryPriceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and
    // attaching is left to addView below. Passing attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_itinerary_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectItineraryPriceDetailBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the constructor call to the error path below.
    // id still holds the id that failed, so if several views are missing, the first one in lookup
    // order is reported.
    missingId: {
      id = R.id.priceDetailContentView;
      LinearLayout priceDetailContentView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailContentView == null) {
        break missingId;
      }

      id = R.id.priceDetailTitle;
      TitlePrimaryLineView priceDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new CustomViewTripDomesticOrderSelectItineraryPriceDetailBinding((ConstraintLayout) rootView,
          priceDetailContentView, priceDetailTitle);
    }
    // getResourceName gives the full name, so a missing title reads "Missing required view with
    // ID: tw.com.valrovio:id/priceDetailTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
