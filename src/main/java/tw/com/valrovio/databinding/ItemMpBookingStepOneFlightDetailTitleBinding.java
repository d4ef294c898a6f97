/*
 * Holds typed references to the root ConstraintLayout and six child views of the
 * item_mp_booking_step_one_flight_detail_title layout, so callers read fields instead of searching
 * by id. Both inflate overloads end in bind, and bind is the only place the private constructor is
 * called. A binding therefore exists only once all six children have been found. bind can also be
 * called directly on a view tree inflated some other way, as long as its root is a
 * ConstraintLayout.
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

public final class ItemMpBookingStepOneFlightDetailTitleBinding implements ViewBinding {
  /**
   * The same object getRoot returns; the child fields below are each filled by a separate id
   * lookup, not derived from this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flightSegmentDate;

  @NonNull
  public final TextView flightSegmentDuration;

  @NonNull
  public final TextView flightSegmentState;

  @NonNull
  public final TextView flightSegmentTitle;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final View topLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ItemMpBookingStepOneFlightDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flightSegmentDate, @NonNull TextView flightSegmentDuration,
      @NonNull TextView flightSegmentState, @NonNull TextView flightSegmentTitle,
      @NonNull LinearLayout locationLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.flightSegmentDate = flightSegmentDate;
    this.flightSegmentDuration = flightSegmentDuration;
    this.flightSegmentState = flightSegmentState;
    this.flightSegmentTitle = flightSegmentTitle;
    this.locationLayout = locationLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpBookingStepOneFlightDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpBookingStepOneFlightDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the inflater can build layout
    // params that suit that parent while attaching is done by the next lines. The parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mp_booking_step_one_flight_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpBookingStepOneFlightDetailTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Children are checked in field order. If both flightSegmentDate and topLine are missing, the
    // block stops at flightSegmentDate, and only that name reaches the exception.
    missingId: {
      id = R.id.flightSegmentDate;
      // findChildViewById is generic, so its result is cast to TextView on assignment; a view with
      // this id but of another class throws ClassCastException instead of the missing-view error.
      TextView flightSegmentDate = ViewBindings.findChildViewById(rootView, id);
      if (flightSegmentDate == null) {
        break missingId;
      }

      id = R.id.flightSegmentDuration;
      TextView flightSegmentDuration = ViewBindings.findChildViewById(rootView, id);
      if (flightSegmentDuration == null) {
        break missingId;
      }

      id = R.id.flightSegmentState;
      TextView flightSegmentState = ViewBindings.findChildViewById(rootView, id);
      if (flightSegmentState == null) {
        break missingId;
      }

      id = R.id.flightSegmentTitle;
      TextView flightSegmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightSegmentTitle == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a ConstraintLayout
      // yields ClassCastException rather than the missing-view message.
      return new ItemMpBookingStepOneFlightDetailTitleBinding((ConstraintLayout) rootView,
          flightSegmentDate, flightSegmentDuration, flightSegmentState, flightSegmentTitle,
          locationLayout, topLine);
    }
    // getResourceName returns the full "package:id/entry" form, so the message reads "Missing
    // required view with ID: " followed by something like <package>:id/topLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
