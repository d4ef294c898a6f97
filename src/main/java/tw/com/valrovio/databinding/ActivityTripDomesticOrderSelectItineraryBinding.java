/*
 * Binds the activity_trip_domestic_order_select_itinerary layout to seventeen typed fields,
 * ranging from the app's own widgets to plain TextView, LinearLayout and RelativeLayout children.
 * Callers either use inflate, which builds the layout with the parent only supplying layout
 * parameters and then hands the root to bind, or call bind directly on a view that is already
 * inflated. bind checks the ids one by one in the order the fields are declared, which is
 * alphabetical by name, and throws on the first absent one. A binding therefore either holds all
 * seventeen views or is never created, and getRoot returns the root ConstraintLayout stored by
 * bind.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.FullConfirmPrimaryPriceBar;
import tw.com.valrovio.ui.common.TitlePrimaryNextView;
import tw.com.valrovio.ui.trip.domestic.order.select.TripDomesticOrderSelectItineraryPriceDetailView;
import tw.com.valrovio.ui.trip.domestic.order.select.TripDomesticOrderSelectItineraryResultView;

public final class ActivityTripDomesticOrderSelectItineraryBinding implements ViewBinding {
  /**
   * Root view as cast by bind; kept private and exposed only through getRoot, unlike the child
   * fields, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout carRentalAnimateLayout;

  /**
   * carRentalView, planView and transportView are three separate instances of the same result view
   * type, each found under its own id, so code that updates one does not touch the others.
   */
  @NonNull
  public final TripDomesticOrderSelectItineraryResultView carRentalView;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout planAnimateLayout;

  @NonNull
  public final TripDomesticOrderSelectItineraryResultView planView;

  @NonNull
  public final FullConfirmPrimaryPriceBar priceBar;

  @NonNull
  public final View priceDetailBackground;

  @NonNull
  public final TripDomesticOrderSelectItineraryPriceDetailView priceDetailView;

  /**
   * Typed as a RelativeLayout, not a ProgressBar, because the view found under R.id.progressBar is
   * assigned to that type in bind; code using this field gets layout methods only.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TitlePrimaryNextView selectCarRental;

  @NonNull
  public final TitlePrimaryNextView selectPlan;

  @NonNull
  public final TitlePrimaryNextView selectTransport;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout transportAnimateLayout;

  @NonNull
  public final TripDomesticOrderSelectItineraryResultView transportView;

  /**
   * Only bind calls this, after all seventeen lookups have returned non-null views, so the
   * constructor assigns without checking.
   */
  private ActivityTripDomesticOrderSelectItineraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull LinearLayout carRentalAnimateLayout,
      @NonNull TripDomesticOrderSelectItineraryResultView carRentalView,
      @NonNull TextView dateRange, @NonNull ErrorView errorView,
      @NonNull LinearLayout planAnimateLayout,
      @NonNull TripDomesticOrderSelectItineraryResultView planView,
      @NonNull FullConfirmPrimaryPriceBar priceBar, @NonNull View priceDetailBackground,
      @NonNull TripDomesticOrderSelectItineraryPriceDetailView priceDetailView,
      @NonNull RelativeLayout progressBar, @NonNull TitlePrimaryNextView selectCarRental,
      @NonNull TitlePrimaryNextView selectPlan, @NonNull TitlePrimaryNextView selectTransport,
      @NonNull TextView title, @NonNull LinearLayout transportAnimateLayout,
      @NonNull TripDomesticOrderSelectItineraryResultView transportView) {
    this.rootView = rootView;
    this.bar = bar;
    this.carRentalAnimateLayout = carRentalAnimateLayout;
    this.carRentalView = carRentalView;
    this.dateRange = dateRange;
    this.errorView = errorView;
    this.planAnimateLayout = planAnimateLayout;
    this.planView = planView;
    this.priceBar = priceBar;
    this.priceDetailBackground = priceDetailBackground;
    this.priceDetailView = priceDetailView;
    this.progressBar = progressBar;
    this.selectCarRental = selectCarRental;
    this.selectPlan = selectPlan;
    this.selectTransport = selectTransport;
    this.title = title;
    this.transportAnimateLayout = transportAnimateLayout;
    this.transportView = transportView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectItineraryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectItineraryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so LayoutInflater returns the new ConstraintLayout; with true
    // it would return parent, which bind could not cast or search as intended. Pass a non-null
    // parent whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_select_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, provided it is a ConstraintLayout whose descendants
   * include all seventeen ids; the root itself is not checked against any id.
   */
  @NonNull
  public static ActivityTripDomesticOrderSelectItineraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id first and only then looks it up, so when a lookup returns null the
      // id variable already names the view that failed.
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.carRentalAnimateLayout;
      LinearLayout carRentalAnimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (carRentalAnimateLayout == null) {
        break missingId;
      }

      id = R.id.carRentalView;
      // A view whose id matches but whose class differs is not treated as missing here; the
      // assignment to the declared type throws ClassCastException instead.
      TripDomesticOrderSelectItineraryResultView carRentalView = ViewBindings.findChildViewById(rootView, id);
      if (carRentalView == null) {
        break missingId;
      }

      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.planAnimateLayout;
      LinearLayout planAnimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (planAnimateLayout == null) {
        break missingId;
      }

      id = R.id.planView;
      TripDomesticOrderSelectItineraryResultView planView = ViewBindings.findChildViewById(rootView, id);
      if (planView == null) {
        break missingId;
      }

      id = R.id.priceBar;
      FullConfirmPrimaryPriceBar priceBar = ViewBindings.findChildViewById(rootView, id);
      if (priceBar == null) {
        break missingId;
      }

      id = R.id.priceDetailBackground;
      View priceDetailBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailBackground == null) {
        break missingId;
      }

      id = R.id.priceDetailView;
      TripDomesticOrderSelectItineraryPriceDetailView priceDetailView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectCarRental;
      TitlePrimaryNextView selectCarRental = ViewBindings.findChildViewById(rootView, id);
      if (selectCarRental == null) {
        break missingId;
      }

      id = R.id.selectPlan;
      TitlePrimaryNextView selectPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectPlan == null) {
        break missingId;
      }

      id = R.id.selectTransport;
      TitlePrimaryNextView selectTransport = ViewBindings.findChildViewById(rootView, id);
      if (selectTransport == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transportAnimateLayout;
      LinearLayout transportAnimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportAnimateLayout == null) {
        break missingId;
      }

      id = R.id.transportView;
      TripDomesticOrderSelectItineraryResultView transportView = ViewBindings.findChildViewById(rootView, id);
      if (transportView == null) {
        break missingId;
      }

      // This return is reached only when every lookup has succeeded; the root cast assumes the
      // layout's top-level element is a ConstraintLayout.
      return new ActivityTripDomesticOrderSelectItineraryBinding((ConstraintLayout) rootView, bar,
          carRentalAnimateLayout, carRentalView, dateRange, errorView, planAnimateLayout, planView,
          priceBar, priceDetailBackground, priceDetailView, progressBar, selectCarRental,
          selectPlan, selectTransport, title, transportAnimateLayout, transportView);
    }
    // For example, if transportView were the first absent id, the message would read Missing
    // required view with ID: tw.com.valrovio:id/transportView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
