/*
 * Binds the search layout, whose root is a ConstraintLayout, to fifteen typed child views. They
 * are a ColaBar, four TextViews each paired with a LinearLayout named after it plus ClickLayout,
 * an hsrType TextView with its ClickLayout and an hsrTypeLayout, the inputLayout, a RelativeLayout
 * named progressBar, and the searchTrip button. inflate parses the layout and hands the root to
 * bind, which resolves the fifteen ids one by one in field order. The binding is built only when
 * every id is present. The first missing id ends the search and is reported by name in a
 * NullPointerException, so a layout edit that drops or renames any of these ids fails at bind
 * time.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class CustomViewTripDomesticListSearchBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so a layout whose root is a different ViewGroup
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView departure;

  @NonNull
  public final LinearLayout departureClickLayout;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final LinearLayout departureDateClickLayout;

  @NonNull
  public final TextView destination;

  @NonNull
  public final LinearLayout destinationClickLayout;

  @NonNull
  public final TextView hsrType;

  @NonNull
  public final LinearLayout hsrTypeClickLayout;

  @NonNull
  public final LinearLayout hsrTypeLayout;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Typed as RelativeLayout despite its name, so ProgressBar methods are not available through
   * this field.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final Button searchTrip;

  @NonNull
  public final TextView travelDay;

  @NonNull
  public final LinearLayout travelDayClickLayout;

  /**
   * Private, so instances come only from bind, which has already checked that all fifteen views
   * are non-null.
   */
  private CustomViewTripDomesticListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView departure,
      @NonNull LinearLayout departureClickLayout, @NonNull TextView departureDate,
      @NonNull LinearLayout departureDateClickLayout, @NonNull TextView destination,
      @NonNull LinearLayout destinationClickLayout, @NonNull TextView hsrType,
      @NonNull LinearLayout hsrTypeClickLayout, @NonNull LinearLayout hsrTypeLayout,
      @NonNull LinearLayout inputLayout, @NonNull RelativeLayout progressBar,
      @NonNull Button searchTrip, @NonNull TextView travelDay,
      @NonNull LinearLayout travelDayClickLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.departure = departure;
    this.departureClickLayout = departureClickLayout;
    this.departureDate = departureDate;
    this.departureDateClickLayout = departureDateClickLayout;
    this.destination = destination;
    this.destinationClickLayout = destinationClickLayout;
    this.hsrType = hsrType;
    this.hsrTypeClickLayout = hsrTypeClickLayout;
    this.hsrTypeLayout = hsrTypeLayout;
    this.inputLayout = inputLayout;
    this.progressBar = progressBar;
    this.searchTrip = searchTrip;
    this.travelDay = travelDay;
    this.travelDayClickLayout = travelDayClickLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout attributes have no parent to resolve against, and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that it returns the layout root, which bind
    // expects. The parent is still given so layout params can be built.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_list_search, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.departure;
      TextView departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departureClickLayout;
      LinearLayout departureClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureClickLayout == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureDateClickLayout;
      LinearLayout departureDateClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureDateClickLayout == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destinationClickLayout;
      LinearLayout destinationClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationClickLayout == null) {
        break missingId;
      }

      // hsrType, hsrTypeClickLayout and hsrTypeLayout are each required. A layout lacking any of
      // them makes bind throw, with id naming the first one absent.
      id = R.id.hsrType;
      TextView hsrType = ViewBindings.findChildViewById(rootView, id);
      if (hsrType == null) {
        break missingId;
      }

      id = R.id.hsrTypeClickLayout;
      LinearLayout hsrTypeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (hsrTypeClickLayout == null) {
        break missingId;
      }

      id = R.id.hsrTypeLayout;
      LinearLayout hsrTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hsrTypeLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens on assignment, so a view of another class under this id
      // throws a ClassCastException before the null check.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchTrip;
      Button searchTrip = ViewBindings.findChildViewById(rootView, id);
      if (searchTrip == null) {
        break missingId;
      }

      id = R.id.travelDay;
      TextView travelDay = ViewBindings.findChildViewById(rootView, id);
      if (travelDay == null) {
        break missingId;
      }

      id = R.id.travelDayClickLayout;
      LinearLayout travelDayClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelDayClickLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many adjacent parameters share a
      // type, so swapping two would still compile but bind the wrong views.
      return new CustomViewTripDomesticListSearchBinding((ConstraintLayout) rootView, bar,
          departure, departureClickLayout, departureDate, departureDateClickLayout, destination,
          destinationClickLayout, hsrType, hsrTypeClickLayout, hsrTypeLayout, inputLayout,
          progressBar, searchTrip, travelDay, travelDayClickLayout);
    }
    // For example, if every lookup through hsrTypeLayout succeeds but inputLayout is absent, id
    // holds R.id.inputLayout and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
