/*
 * Wraps the item_mp_booking_step_two_flight_detail_title layout: a ConstraintLayout root plus
 * seven children, among them a nested ConstraintLayout, an ImageView and two TextViews, each
 * exposed as a public final field. inflate creates the view tree and hands it to bind. bind
 * resolves the children by id in a fixed order and throws on the first one it cannot find. Callers
 * then read the fields directly, and no field changes after construction.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpBookingStepTwoFlightDetailTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the cast view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomSpace;

  /**
   * A second ConstraintLayout, separate from the root, found by its own id. It is typed
   * ConstraintLayout at the lookup, so a view with this id of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clickLayout;

  @NonNull
  public final TextView flightSegmentState;

  @NonNull
  public final ImageView show;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private ItemMpBookingStepTwoFlightDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View bottomSpace, @NonNull ConstraintLayout clickLayout,
      @NonNull TextView flightSegmentState, @NonNull ImageView show, @NonNull TextView title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomSpace = bottomSpace;
    this.clickLayout = clickLayout;
    this.flightSegmentState = flightSegmentState;
    this.show = show;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpBookingStepTwoFlightDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpBookingStepTwoFlightDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build matching layout params; attaching happens
    // below. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_mp_booking_step_two_flight_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpBookingStepTwoFlightDetailTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run from bottomLine to topLine. With clickLayout and show both absent, id still
    // holds clickLayout's id when the block is left, so only clickLayout is reported.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      ConstraintLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.flightSegmentState;
      TextView flightSegmentState = ViewBindings.findChildViewById(rootView, id);
      if (flightSegmentState == null) {
        break missingId;
      }

      id = R.id.show;
      ImageView show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast then requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemMpBookingStepTwoFlightDetailTitleBinding((ConstraintLayout) rootView, bottomLine,
          bottomSpace, clickLayout, flightSegmentState, show, title, topLine);
    }
    // The id left by the block is turned into its "package:id/entry" name, for example ending in
    // id/bottomSpace, so the exception points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
