/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and exposes an ImageView and a
 * LinearLayout from it as final fields. Both inflate overloads delegate to bind. bind finds each
 * required child by id and fails with the missing id's resource name when any of them is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderSelectItineraryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final LinearLayout resultList;

  private CustomViewTripDomesticOrderSelectItineraryResultBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView arrowRight,
      @NonNull LinearLayout resultList) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectItineraryResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectItineraryResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only provides layout params here. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_itinerary_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectItineraryResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run arrowRight first, then resultList. If both are missing, the break happens at
    // arrowRight, and that is the name reported.
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.resultList;
      LinearLayout resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or passed root is not a
      // ConstraintLayout.
      return new CustomViewTripDomesticOrderSelectItineraryResultBinding((ConstraintLayout) rootView,
          arrowRight, resultList);
    }
    // id holds the failed lookup, so a missing resultList gives "Missing required view with ID:
    // tw.com.valrovio:id/resultList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
