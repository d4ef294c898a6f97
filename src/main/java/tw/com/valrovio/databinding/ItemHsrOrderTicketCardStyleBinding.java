/*
 * Binds the card-style ticket layout item_hsr_order_ticket_card_style. It exposes the same eleven
 * child views, with the same names and types, as the plain ticket row. inflate builds the tree and
 * calls bind, which finds each child by id in a fixed order. The first lookup that returns null
 * ends binding with a NullPointerException naming that resource. Because the field set matches the
 * plain row, code that fills one of the two can be mirrored for the other, but each class inflates
 * only its own layout.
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

public final class ItemHsrOrderTicketCardStyleBinding implements ViewBinding {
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
  public final TextView endTime;

  @NonNull
  public final TextView passengerName;

  /**
   * Kept as a plain View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View separationLine;

  @NonNull
  public final TextView startTime;

  /**
   * Must be a LinearLayout in the layout, because the lookup result is assigned to a LinearLayout
   * variable.
   */
  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView trainNo;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ItemHsrOrderTicketCardStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView className, @NonNull TextView date, @NonNull TextView departureStation,
      @NonNull TextView destinationStation, @NonNull TextView endTime,
      @NonNull TextView passengerName, @NonNull View separationLine, @NonNull TextView startTime,
      @NonNull LinearLayout ticketLayout, @NonNull TextView ticketType,
      @NonNull TextView trainNo) {
    this.rootView = rootView;
    this.className = className;
    this.date = date;
    this.departureStation = departureStation;
    this.destinationStation = destinationStation;
    this.endTime = endTime;
    this.passengerName = passengerName;
    this.separationLine = separationLine;
    this.startTime = startTime;
    this.ticketLayout = ticketLayout;
    this.ticketType = ticketType;
    this.trainNo = trainNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static ItemHsrOrderTicketCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHsrOrderTicketCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching; attaching
    // happens only through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hsr_order_ticket_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching happens before bind, so a missing child is reported while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemHsrOrderTicketCardStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it names the view that failed. If only
    // startTime and ticketType are absent, the block exits at startTime, because that check comes
    // first.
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

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.separationLine;
      View separationLine = ViewBindings.findChildViewById(rootView, id);
      if (separationLine == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.ticketLayout;
      LinearLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.trainNo;
      TextView trainNo = ViewBindings.findChildViewById(rootView, id);
      if (trainNo == null) {
        break missingId;
      }

      // Runs only after all eleven children have been found; the root cast comes last.
      return new ItemHsrOrderTicketCardStyleBinding((LinearLayout) rootView, className, date,
          departureStation, destinationStation, endTime, passengerName, separationLine, startTime,
          ticketLayout, ticketType, trainNo);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
