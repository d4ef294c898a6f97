/*
 * Binds fragment_trip_domestic_order_fill_add_on_product: a ConstraintLayout root holding a
 * TripDomesticOrderFillAddOnProductView and an ErrorView. inflate builds the tree and passes it to
 * bind. bind requires addOnView first, then errorView, and creates the binding only when both are
 * found. If either is absent, it throws a NullPointerException naming the first absent id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductView;

public final class FragmentTripDomesticOrderFillAddOnProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view from the add-on product package; a view under this id of another class throws
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TripDomesticOrderFillAddOnProductView addOnView;

  @NonNull
  public final ErrorView errorView;

  private FragmentTripDomesticOrderFillAddOnProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripDomesticOrderFillAddOnProductView addOnView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.addOnView = addOnView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDomesticOrderFillAddOnProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false is the only parent-less call the two-argument form accepts.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDomesticOrderFillAddOnProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attachment is left to addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_trip_domestic_order_fill_add_on_product, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDomesticOrderFillAddOnProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both views are absent, the message names addOnView because it is checked first and the
    // break skips the errorView lookup.
    missingId: {
      id = R.id.addOnView;
      TripDomesticOrderFillAddOnProductView addOnView = ViewBindings.findChildViewById(rootView, id);
      if (addOnView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentTripDomesticOrderFillAddOnProductBinding((ConstraintLayout) rootView,
          addOnView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
