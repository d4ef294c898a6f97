/*
 * Wraps the ticket row layout item_hsr_order_ticket. inflate builds the view tree and passes its
 * root to bind, which looks up eleven child views by id in a fixed order and stores them in final
 * public fields next to the root. A caller can also skip inflate and pass an already built root to
 * bind; both routes run the same lookups. If a child is missing, binding stops with a
 * NullPointerException naming that child's resource, so no instance ever holds a null view.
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

public final class ItemHsrOrderTicketBinding implements ViewBinding {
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
   * Typed as plain View, so whatever view type carries this id binds without a narrower cast.
   */
  @NonNull
  public final View separationLine;

  @NonNull
  public final TextView startTime;

  /**
   * Looked up by id and typed as LinearLayout, so the element under that id must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView trainNo;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private ItemHsrOrderTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView className,
      @NonNull TextView date, @NonNull TextView departureStation,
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
    // Returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static ItemHsrOrderTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHsrOrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached here, so it only supplies layout params; the addView
    // below does any attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hsr_order_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHsrOrderTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id holds the one that was not
    // found. For example, if className is present but date and trainNo are absent, the block
    // leaves at the date check and the message names date, not trainNo.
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

      // Reached only when all eleven lookups returned non-null; the root cast happens here, after
      // every child has been found.
      return new ItemHsrOrderTicketBinding((LinearLayout) rootView, className, date,
          departureStation, destinationStation, endTime, passengerName, separationLine, startTime,
          ticketLayout, ticketType, trainNo);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
