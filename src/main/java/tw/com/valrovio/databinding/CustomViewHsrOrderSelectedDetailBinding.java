/*
 * Holds nine TextView references plus the LinearLayout root of a
 * custom_view_hsr_order_selected_detail tree. inflate creates the tree and immediately calls bind,
 * and bind can also be used on a root inflated elsewhere. bind resolves the nine ids one after
 * another, in alphabetical order of field name. It constructs the binding only when every lookup
 * has returned a view, so callers can set text on any field without null checks.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Binds custom_view_hsr_order_selected_detail: one chosen train (journey, date, class, train number, times and stations).
 */
public final class CustomViewHsrOrderSelectedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView destinationStation;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView journeyType;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView trainNo;

  /**
   * Private, so bind is the only caller, which is what guarantees all ten arguments are non-null.
   */
  private CustomViewHsrOrderSelectedDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView className, @NonNull TextView date, @NonNull TextView departureStation, @NonNull TextView destinationStation, @NonNull TextView duration, @NonNull TextView endTime, @NonNull TextView journeyType, @NonNull TextView startTime, @NonNull TextView trainNo) {
    this.rootView = rootView;
    this.className = className;
    this.date = date;
    this.departureStation = departureStation;
    this.destinationStation = destinationStation;
    this.duration = duration;
    this.endTime = endTime;
    this.journeyType = journeyType;
    this.startTime = startTime;
    this.trainNo = trainNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrOrderSelectedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrOrderSelectedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params to the inflater but is not attached to here; attaching, when
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.custom_view_hsr_order_selected_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrOrderSelectedDetailBinding bind(@NonNull View rootView) {
    int id;
    // Nine sequential checks share one exit: each break jumps past the return, leaving id set to
    // the view that was missing. Up to eight lookups can succeed before one fails, and their
    // results are then discarded.
    missingId: {
      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.departureStation;
      TextView departureStation = ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.destinationStation;
      TextView destinationStation = ViewBindings.findChildViewById(rootView, id);
      if (destinationStation == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.journeyType;
      TextView journeyType = ViewBindings.findChildViewById(rootView, id);
      if (journeyType == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // trainNo is looked up last, so a layout missing only trainNo still runs all eight earlier
      // lookups before failing.
      id = R.id.trainNo;
      TextView trainNo = ViewBindings.findChildViewById(rootView, id);
      if (trainNo == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the tree's top view is not a LinearLayout.
      return new CustomViewHsrOrderSelectedDetailBinding((LinearLayout) rootView, className, date, departureStation, destinationStation, duration, endTime, journeyType, startTime, trainNo);
    }
    // Converts the integer id to a name such as tw.com.valrovio:id/duration for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
