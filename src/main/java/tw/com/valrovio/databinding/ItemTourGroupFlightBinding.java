/*
 * Holds typed references to the item_tour_group_flight layout's root and fifteen of its child
 * views, so callers reach them without repeated id lookups. inflate builds the view tree from the
 * layout and hands the root to bind. bind looks up each child by id in a fixed order, stops at the
 * first one absent, and otherwise passes the root and all found views to the private constructor.
 * Every field is final and set once there, so a binding always refers to the one view tree it was
 * built from.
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

public final class ItemTourGroupFlightBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind casts the given view to LinearLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a descendant of rootView matched by the id of the same name, and
   * bind never builds a binding with one of them null, so callers can use them without checks.
   */
  @NonNull
  public final LinearLayout airLayout;

  @NonNull
  public final TextView airLineId;

  @NonNull
  public final ImageView airlinePic;

  @NonNull
  public final TextView arrivalCity;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView arrivalTimePlus;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView departureCity;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView duration;

  /**
   * separateView, separateView2 and timeLine are typed as plain View, so only View members are
   * reachable through them without a cast.
   */
  @NonNull
  public final View separateView;

  @NonNull
  public final View separateView2;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final View timeLine;

  @NonNull
  public final ConstraintLayout timeRangeLayout;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument for null.
   */
  private ItemTourGroupFlightBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout airLayout, @NonNull TextView airLineId,
                                     @NonNull ImageView airlinePic, @NonNull TextView arrivalCity,
                                     @NonNull TextView arrivalTime, @NonNull TextView arrivalTimePlus,
                                     @NonNull TextView date, @NonNull TextView departureCity,
                                     @NonNull TextView departureTime, @NonNull TextView duration,
                                     @NonNull View separateView, @NonNull View separateView2,
                                     @NonNull LinearLayout timeLayout, @NonNull View timeLine,
                                     @NonNull ConstraintLayout timeRangeLayout) {
    this.rootView = rootView;
    this.airLayout = airLayout;
    this.airLineId = airLineId;
    this.airlinePic = airlinePic;
    this.arrivalCity = arrivalCity;
    this.arrivalTime = arrivalTime;
    this.arrivalTimePlus = arrivalTimePlus;
    this.date = date;
    this.departureCity = departureCity;
    this.departureTime = departureTime;
    this.duration = duration;
    this.separateView = separateView;
    this.separateView2 = separateView2;
    this.timeLayout = timeLayout;
    this.timeLine = timeLine;
    this.timeRangeLayout = timeRangeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's own layout
    // attributes are dropped until it is added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater creates LayoutParams of the parent's type;
    // attachToRoot is false so the inflated root, not the parent, comes back.
    View root = inflater.inflate(R.layout.item_tour_group_flight, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is missing the root is already inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks children in field order and reports only the first one missing; for example, if
   * arrivalTime and duration were both absent, the block breaks at arrivalTime and duration is
   * never looked up.
   */
  @NonNull
  public static ItemTourGroupFlightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the single error path below, with
    // id still holding the failing id; the only normal exit is the return inside it.
    missingId: {
      id = R.id.airLayout;
      LinearLayout airLayout = ViewBindings.findChildViewById(rootView, id);
      if (airLayout == null) {
        break missingId;
      }

      id = R.id.airLineId;
      TextView airLineId = ViewBindings.findChildViewById(rootView, id);
      if (airLineId == null) {
        break missingId;
      }

      id = R.id.airlinePic;
      ImageView airlinePic = ViewBindings.findChildViewById(rootView, id);
      if (airlinePic == null) {
        break missingId;
      }

      id = R.id.arrivalCity;
      TextView arrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrivalTimePlus;
      TextView arrivalTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimePlus == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.departureCity;
      TextView departureCity = ViewBindings.findChildViewById(rootView, id);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.separateView;
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.separateView2;
      View separateView2 = ViewBindings.findChildViewById(rootView, id);
      if (separateView2 == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeLine;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeRangeLayout;
      ConstraintLayout timeRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeLayout == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ItemTourGroupFlightBinding((LinearLayout) rootView, airLayout, airLineId, airlinePic,
          arrivalCity, arrivalTime, arrivalTimePlus, date, departureCity, departureTime, duration,
          separateView, separateView2, timeLayout, timeLine, timeRangeLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/arrivalTime; the exception type is NullPointerException although
    // nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
