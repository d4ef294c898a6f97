/*
 * Binds the fragment_trip_domestic_detail_additional_ticket layout: a ConstraintLayout root with
 * an ErrorView child and a LinearLayout child. bind checks errorView before productLayout and
 * returns a binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first one missing. Both inflate overloads delegate to bind after inflating.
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
import tw.com.valrovio.ui.common.ErrorView;

public final class FragmentTripDomesticDetailAdditionalTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout productLayout;

  private FragmentTripDomesticDetailAdditionalTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull LinearLayout productLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.productLayout = productLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDomesticDetailAdditionalTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDomesticDetailAdditionalTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attach is false so addView below is
    // the single attach point, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_trip_domestic_detail_additional_ticket, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDomesticDetailAdditionalTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was not found; if
    // only productLayout is absent, errorView passes and the message names productLayout.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      // Both children passed their null checks by now; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentTripDomesticDetailAdditionalTicketBinding((ConstraintLayout) rootView,
          errorView, productLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
