/*
 * Wraps the item_mp_booking_flight_detail_content layout, holding its root ConstraintLayout and 26
 * child views: TextViews, ImageViews, two LinearLayouts and one plain View. inflate builds the
 * view tree and hands it to bind, which looks up every child by id in a fixed order and stops at
 * the first one missing, throwing with that id's resource name. Only when all 26 are found does it
 * call the private constructor, so a returned binding never holds a null field and its fields
 * never change.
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

public final class ItemMpBookingFlightDetailContentBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airline;

  @NonNull
  public final ImageView airlineImg;

  /**
   * Typed as TextView, so the view under this id must be a TextView or subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView bottomDottedLine;

  /**
   * Typed as plain View, so the layout may use any view class under this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View bottomMarginView;

  @NonNull
  public final TextView codeSharingAirLine;

  @NonNull
  public final TextView departureDiffDate;

  /**
   * The departure point has two required images, full and hollow; both are looked up in bind, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final ImageView departurePointWithFull;

  @NonNull
  public final ImageView departurePointWithHollow;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView destinationDiffDate;

  /**
   * Same pairing as the departure points: both destination images are required.
   */
  @NonNull
  public final ImageView destinationPointWithFull;

  @NonNull
  public final ImageView destinationPointWithHollow;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView destinationTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView flightCodeAndModel;

  /**
   * Declared as LinearLayout, so the view under this id must be a LinearLayout or subclass,
   * otherwise the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout flightDetailLayout;

  @NonNull
  public final ImageView luggageImageView;

  @NonNull
  public final TextView luggageMsg;

  @NonNull
  public final TextView stopNote;

  @NonNull
  public final TextView topDottedLine;

  @NonNull
  public final TextView transferDottedLine;

  /**
   * Second required LinearLayout; the same type rule as flightDetailLayout applies.
   */
  @NonNull
  public final LinearLayout transferFlightDetailLayout;

  @NonNull
  public final TextView transferFlightMsg;

  @NonNull
  public final TextView transferFlightTime;

  /**
   * Private, so the only way to get an instance is bind, which passes views in the same order as
   * these parameters.
   */
  private ItemMpBookingFlightDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView airline, @NonNull ImageView airlineImg, @NonNull TextView bottomDottedLine,
      @NonNull View bottomMarginView, @NonNull TextView codeSharingAirLine,
      @NonNull TextView departureDiffDate, @NonNull ImageView departurePointWithFull,
      @NonNull ImageView departurePointWithHollow, @NonNull TextView departureText,
      @NonNull TextView departureTime, @NonNull TextView destinationDiffDate,
      @NonNull ImageView destinationPointWithFull, @NonNull ImageView destinationPointWithHollow,
      @NonNull TextView destinationText, @NonNull TextView destinationTime,
      @NonNull TextView duration, @NonNull TextView flightCodeAndModel,
      @NonNull LinearLayout flightDetailLayout, @NonNull ImageView luggageImageView,
      @NonNull TextView luggageMsg, @NonNull TextView stopNote, @NonNull TextView topDottedLine,
      @NonNull TextView transferDottedLine, @NonNull LinearLayout transferFlightDetailLayout,
      @NonNull TextView transferFlightMsg, @NonNull TextView transferFlightTime) {
    this.rootView = rootView;
    this.airline = airline;
    this.airlineImg = airlineImg;
    this.bottomDottedLine = bottomDottedLine;
    this.bottomMarginView = bottomMarginView;
    this.codeSharingAirLine = codeSharingAirLine;
    this.departureDiffDate = departureDiffDate;
    this.departurePointWithFull = departurePointWithFull;
    this.departurePointWithHollow = departurePointWithHollow;
    this.departureText = departureText;
    this.departureTime = departureTime;
    this.destinationDiffDate = destinationDiffDate;
    this.destinationPointWithFull = destinationPointWithFull;
    this.destinationPointWithHollow = destinationPointWithHollow;
    this.destinationText = destinationText;
    this.destinationTime = destinationTime;
    this.duration = duration;
    this.flightCodeAndModel = flightCodeAndModel;
    this.flightDetailLayout = flightDetailLayout;
    this.luggageImageView = luggageImageView;
    this.luggageMsg = luggageMsg;
    this.stopNote = stopNote;
    this.topDottedLine = topDottedLine;
    this.transferDottedLine = transferDottedLine;
    this.transferFlightDetailLayout = transferFlightDetailLayout;
    this.transferFlightMsg = transferFlightMsg;
    this.transferFlightTime = transferFlightTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance the constructor stored, typed as ConstraintLayout rather than
    // View.
    return rootView;
  }

  @NonNull
  public static ItemMpBookingFlightDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's own layout params from the XML are not
    // kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpBookingFlightDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params and never attaches by itself;
    // attaching happens below so it can be skipped. Parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_mp_booking_flight_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpBookingFlightDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each check that finds null breaks out of this labeled block, skipping the constructor call
    // and reaching the throw with id set to the lookup that failed. For example, if the first
    // fifteen views through destinationTime are present but duration is missing, id holds
    // R.id.duration, the message names duration, and flightCodeAndModel onward are never searched.
    missingId: {
      id = R.id.airline;
      // findChildViewById returns the type the variable asks for; a view of another class under
      // this id surfaces as ClassCastException on this assignment rather than as null.
      TextView airline = ViewBindings.findChildViewById(rootView, id);
      if (airline == null) {
        break missingId;
      }

      id = R.id.airlineImg;
      // ImageView lookups follow the same rule: the declared type here must match the class used
      // in the layout.
      ImageView airlineImg = ViewBindings.findChildViewById(rootView, id);
      if (airlineImg == null) {
        break missingId;
      }

      id = R.id.bottomDottedLine;
      TextView bottomDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDottedLine == null) {
        break missingId;
      }

      id = R.id.bottomMarginView;
      // Looked up as plain View, so any view class passes this check; only absence fails it.
      View bottomMarginView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarginView == null) {
        break missingId;
      }

      id = R.id.codeSharingAirLine;
      TextView codeSharingAirLine = ViewBindings.findChildViewById(rootView, id);
      if (codeSharingAirLine == null) {
        break missingId;
      }

      id = R.id.departureDiffDate;
      TextView departureDiffDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDiffDate == null) {
        break missingId;
      }

      id = R.id.departurePointWithFull;
      ImageView departurePointWithFull = ViewBindings.findChildViewById(rootView, id);
      if (departurePointWithFull == null) {
        break missingId;
      }

      id = R.id.departurePointWithHollow;
      ImageView departurePointWithHollow = ViewBindings.findChildViewById(rootView, id);
      if (departurePointWithHollow == null) {
        break missingId;
      }

      id = R.id.departureText;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.destinationDiffDate;
      TextView destinationDiffDate = ViewBindings.findChildViewById(rootView, id);
      if (destinationDiffDate == null) {
        break missingId;
      }

      id = R.id.destinationPointWithFull;
      ImageView destinationPointWithFull = ViewBindings.findChildViewById(rootView, id);
      if (destinationPointWithFull == null) {
        break missingId;
      }

      id = R.id.destinationPointWithHollow;
      ImageView destinationPointWithHollow = ViewBindings.findChildViewById(rootView, id);
      if (destinationPointWithHollow == null) {
        break missingId;
      }

      id = R.id.destinationText;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.destinationTime;
      TextView destinationTime = ViewBindings.findChildViewById(rootView, id);
      if (destinationTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.flightCodeAndModel;
      TextView flightCodeAndModel = ViewBindings.findChildViewById(rootView, id);
      if (flightCodeAndModel == null) {
        break missingId;
      }

      id = R.id.flightDetailLayout;
      LinearLayout flightDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailLayout == null) {
        break missingId;
      }

      id = R.id.luggageImageView;
      ImageView luggageImageView = ViewBindings.findChildViewById(rootView, id);
      if (luggageImageView == null) {
        break missingId;
      }

      id = R.id.luggageMsg;
      TextView luggageMsg = ViewBindings.findChildViewById(rootView, id);
      if (luggageMsg == null) {
        break missingId;
      }

      id = R.id.stopNote;
      TextView stopNote = ViewBindings.findChildViewById(rootView, id);
      if (stopNote == null) {
        break missingId;
      }

      id = R.id.topDottedLine;
      TextView topDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (topDottedLine == null) {
        break missingId;
      }

      id = R.id.transferDottedLine;
      TextView transferDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (transferDottedLine == null) {
        break missingId;
      }

      id = R.id.transferFlightDetailLayout;
      LinearLayout transferFlightDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightDetailLayout == null) {
        break missingId;
      }

      id = R.id.transferFlightMsg;
      TextView transferFlightMsg = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightMsg == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 26 children were found.
      id = R.id.transferFlightTime;
      TextView transferFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share a type, so swapping
      // two TextViews still compiles but binds the wrong views. The cast requires the bound root
      // to be a ConstraintLayout.
      return new ItemMpBookingFlightDetailContentBinding((ConstraintLayout) rootView, airline,
          airlineImg, bottomDottedLine, bottomMarginView, codeSharingAirLine, departureDiffDate,
          departurePointWithFull, departurePointWithHollow, departureText, departureTime,
          destinationDiffDate, destinationPointWithFull, destinationPointWithHollow, destinationText,
          destinationTime, duration, flightCodeAndModel, flightDetailLayout, luggageImageView,
          luggageMsg, stopNote, topDottedLine, transferDottedLine, transferFlightDetailLayout,
          transferFlightMsg, transferFlightTime);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/duration for
    // the message; the local variable is distinct from the block label of the same spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
