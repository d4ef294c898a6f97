/*
 * Binds the item_mp_flight_list layout, a flight row whose LinearLayout root holds airline, time
 * and price TextViews, images, nested LinearLayouts, a FlexboxLayout for labels and an
 * MpFlightListReturnTripCustomView. Both inflate overloads inflate the layout and pass the root to
 * bind, which looks up fifteen children by id in a fixed order, stops at the first absent one with
 * its resource name, and then casts the root for rootLayout. Every reference is final once built,
 * so callers can keep one binding per row and reuse it to fill in the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.mp.list.return_trip.MpFlightListReturnTripCustomView;

public final class ItemMpFlightListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airline;

  @NonNull
  public final ImageView airlinePic;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView dateVariation;

  @NonNull
  public final TextView departureLocation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView destinationLocation;

  @NonNull
  public final TextView destinationTime;

  @NonNull
  public final TextView flightDuration;

  @NonNull
  public final TextView flightType;

  @NonNull
  public final ImageView flightTypeInfoImage;

  @NonNull
  public final LinearLayout flightTypeLayout;

  @NonNull
  public final FlexboxLayout labelFlexboxLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final MpFlightListReturnTripCustomView returnCustomView;

  /**
   * rootLayout refers to the same object as the private rootView, the layout's root, not a
   * separate child, so changes through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemMpFlightListBinding(@NonNull LinearLayout rootView, @NonNull TextView airline,
      @NonNull ImageView airlinePic, @NonNull LinearLayout cardView,
      @NonNull TextView dateVariation, @NonNull TextView departureLocation,
      @NonNull TextView departureTime, @NonNull TextView destinationLocation,
      @NonNull TextView destinationTime, @NonNull TextView flightDuration,
      @NonNull TextView flightType, @NonNull ImageView flightTypeInfoImage,
      @NonNull LinearLayout flightTypeLayout, @NonNull FlexboxLayout labelFlexboxLayout,
      @NonNull TextView price, @NonNull MpFlightListReturnTripCustomView returnCustomView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.airline = airline;
    this.airlinePic = airlinePic;
    this.cardView = cardView;
    this.dateVariation = dateVariation;
    this.departureLocation = departureLocation;
    this.departureTime = departureTime;
    this.destinationLocation = destinationLocation;
    this.destinationTime = destinationTime;
    this.flightDuration = flightDuration;
    this.flightType = flightType;
    this.flightTypeInfoImage = flightTypeInfoImage;
    this.flightTypeLayout = flightTypeLayout;
    this.labelFlexboxLayout = labelFlexboxLayout;
    this.price = price;
    this.returnCustomView = returnCustomView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpFlightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is only added to it below
    // when attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mp_flight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpFlightListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, airline first and returnCustomView last, so when several
    // children are absent the exception names the earliest one; missing both price and airline
    // reports airline.
    missingId: {
      id = R.id.airline;
      TextView airline = ViewBindings.findChildViewById(rootView, id);
      if (airline == null) {
        break missingId;
      }

      id = R.id.airlinePic;
      ImageView airlinePic = ViewBindings.findChildViewById(rootView, id);
      if (airlinePic == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateVariation;
      TextView dateVariation = ViewBindings.findChildViewById(rootView, id);
      if (dateVariation == null) {
        break missingId;
      }

      id = R.id.departureLocation;
      TextView departureLocation = ViewBindings.findChildViewById(rootView, id);
      if (departureLocation == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.destinationLocation;
      TextView destinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (destinationLocation == null) {
        break missingId;
      }

      id = R.id.destinationTime;
      TextView destinationTime = ViewBindings.findChildViewById(rootView, id);
      if (destinationTime == null) {
        break missingId;
      }

      id = R.id.flightDuration;
      TextView flightDuration = ViewBindings.findChildViewById(rootView, id);
      if (flightDuration == null) {
        break missingId;
      }

      id = R.id.flightType;
      TextView flightType = ViewBindings.findChildViewById(rootView, id);
      if (flightType == null) {
        break missingId;
      }

      id = R.id.flightTypeInfoImage;
      ImageView flightTypeInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (flightTypeInfoImage == null) {
        break missingId;
      }

      id = R.id.flightTypeLayout;
      LinearLayout flightTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightTypeLayout == null) {
        break missingId;
      }

      id = R.id.labelFlexboxLayout;
      // labelFlexboxLayout is typed as the flexbox library's FlexboxLayout, so the element with
      // this id must be that class or a subclass for the assignment to succeed.
      FlexboxLayout labelFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.returnCustomView;
      // findChildViewById is typed by this assignment, so a view with this id but another class
      // would throw ClassCastException here instead of reaching the missing-id path.
      MpFlightListReturnTripCustomView returnCustomView = ViewBindings.findChildViewById(rootView, id);
      if (returnCustomView == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is exposed as rootLayout. This cast is outside
      // any null check, so a root that is not a LinearLayout throws ClassCastException rather than
      // the missing-id exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootView is cast again for the first argument; both casts give the same reference.
      return new ItemMpFlightListBinding((LinearLayout) rootView, airline, airlinePic, cardView,
          dateVariation, departureLocation, departureTime, destinationLocation, destinationTime,
          flightDuration, flightType, flightTypeInfoImage, flightTypeLayout, labelFlexboxLayout,
          price, returnCustomView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id still holds the id assigned just before the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
