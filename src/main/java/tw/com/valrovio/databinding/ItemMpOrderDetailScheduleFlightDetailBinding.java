/*
 * Binds the item_mp_order_detail_schedule_flight_detail layout: a LinearLayout root, a Guideline,
 * eight TextViews for the departure and destination sides, a note TextView and a nested
 * LinearLayout called seatLayout. bind looks up eleven children by id in declaration order, except
 * rootLayout, which is the root itself and needs no lookup. Either every lookup succeeds and the
 * private constructor stores all of them, or NullPointerException names the first id not found.
 * inflate adds only the steps of creating the tree and optionally attaching it.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpOrderDetailScheduleFlightDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Guideline, so the view with this id must be that class or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureName;

  @NonNull
  public final TextView departureTerminal;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView destinationDate;

  @NonNull
  public final TextView destinationName;

  @NonNull
  public final TextView destinationTerminal;

  @NonNull
  public final TextView destinationTime;

  @NonNull
  public final TextView note;

  /**
   * Holds the same object as rootView and getRoot(); it is not found by id, so it can never be the
   * view reported as missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout seatLayout;

  private ItemMpOrderDetailScheduleFlightDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView departureDate,
      @NonNull TextView departureName, @NonNull TextView departureTerminal,
      @NonNull TextView departureTime, @NonNull TextView destinationDate,
      @NonNull TextView destinationName, @NonNull TextView destinationTerminal,
      @NonNull TextView destinationTime, @NonNull TextView note, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout seatLayout) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.departureDate = departureDate;
    this.departureName = departureName;
    this.departureTerminal = departureTerminal;
    this.departureTime = departureTime;
    this.destinationDate = destinationDate;
    this.destinationName = destinationName;
    this.destinationTerminal = destinationTerminal;
    this.destinationTime = destinationTime;
    this.note = note;
    this.rootLayout = rootLayout;
    this.seatLayout = seatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpOrderDetailScheduleFlightDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpOrderDetailScheduleFlightDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the new root; parent, if non-null,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_mp_order_detail_schedule_flight_detail, parent, false);
    if (attachToParent) {
      // Attaches before bind runs, so a missing child throws only after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpOrderDetailScheduleFlightDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.centerGuideline;
      // Checked first, so if the layout lacks it the message names centerGuideline even when later
      // views are also missing.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureName;
      TextView departureName = ViewBindings.findChildViewById(rootView, id);
      if (departureName == null) {
        break missingId;
      }

      id = R.id.departureTerminal;
      TextView departureTerminal = ViewBindings.findChildViewById(rootView, id);
      if (departureTerminal == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.destinationDate;
      TextView destinationDate = ViewBindings.findChildViewById(rootView, id);
      if (destinationDate == null) {
        break missingId;
      }

      id = R.id.destinationName;
      TextView destinationName = ViewBindings.findChildViewById(rootView, id);
      if (destinationName == null) {
        break missingId;
      }

      id = R.id.destinationTerminal;
      TextView destinationTerminal = ViewBindings.findChildViewById(rootView, id);
      if (destinationTerminal == null) {
        break missingId;
      }

      id = R.id.destinationTime;
      TextView destinationTime = ViewBindings.findChildViewById(rootView, id);
      if (destinationTime == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // This cast runs before seatLayout is looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even if seatLayout is missing too.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.seatLayout;
      // Example: a tree with every child except seatLayout passes the ten earlier checks and the
      // rootLayout cast, then leaves the block with id = R.id.seatLayout.
      LinearLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as rootLayout.
      return new ItemMpOrderDetailScheduleFlightDetailBinding((LinearLayout) rootView,
          centerGuideline, departureDate, departureName, departureTerminal, departureTime,
          destinationDate, destinationName, destinationTerminal, destinationTime, note, rootLayout,
          seatLayout);
    }
    // Resolves the id to its full name for the message, such as "tw.com.valrovio:id/note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
