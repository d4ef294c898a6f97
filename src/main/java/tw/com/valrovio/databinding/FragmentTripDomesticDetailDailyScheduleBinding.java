/*
 * Binds fragment_trip_domestic_detail_daily_schedule, exposing an ErrorView, a
 * TripDomesticDetailSpotBar, a LinearLayout and a TextView under a ConstraintLayout root.
 * Inflating and binding are separate steps, so a view tree inflated elsewhere can be passed
 * straight to bind. bind checks the four ids in the order errorView, spotBar, spotLayout, tip, and
 * builds the binding only if all are found.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailSpotBar;

public final class FragmentTripDomesticDetailDailyScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * A view found under id spotBar that is not a TripDomesticDetailSpotBar fails with
   * ClassCastException at its assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final TripDomesticDetailSpotBar spotBar;

  @NonNull
  public final LinearLayout spotLayout;

  @NonNull
  public final TextView tip;

  private FragmentTripDomesticDetailDailyScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull TripDomesticDetailSpotBar spotBar,
      @NonNull LinearLayout spotLayout, @NonNull TextView tip) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.spotBar = spotBar;
    this.spotLayout = spotLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDomesticDetailDailyScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false is the only parent-less combination the two-argument form
    // accepts, since attach true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDomesticDetailDailyScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without adding it;
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_trip_domestic_detail_daily_schedule, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDomesticDetailDailyScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only tip is missing, the first three lookups succeed, id ends as R.id.tip and the message
    // names tip.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.spotBar;
      TripDomesticDetailSpotBar spotBar = ViewBindings.findChildViewById(rootView, id);
      if (spotBar == null) {
        break missingId;
      }

      id = R.id.spotLayout;
      LinearLayout spotLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new FragmentTripDomesticDetailDailyScheduleBinding((ConstraintLayout) rootView,
          errorView, spotBar, spotLayout, tip);
    }
    // The exception type is NullPointerException although nothing was dereferenced;
    // getResourceName supplies the readable package:type/entry name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
