/*
 * Binds the layout custom_view_hsr_ticket_card to seven typed child views under a LinearLayout
 * root. inflate creates the view tree and passes its root to bind. bind looks up each id in field
 * order, throws a NullPointerException naming the first id it cannot find, and otherwise builds
 * the binding, so no field of a returned binding is null.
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
 * Holds only final view references set once by the private constructor; each new card view needs
 * its own bind call.
 */
public final class CustomViewHsrTicketCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardClickLayout;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView destinationStation;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView trainNo;

  private CustomViewHsrTicketCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardClickLayout, @NonNull TextView departureStation,
      @NonNull TextView destinationStation, @NonNull TextView duration, @NonNull TextView endTime,
      @NonNull TextView startTime, @NonNull TextView trainNo) {
    this.rootView = rootView;
    this.cardClickLayout = cardClickLayout;
    this.departureStation = departureStation;
    this.destinationStation = destinationStation;
    this.duration = duration;
    this.endTime = endTime;
    this.startTime = startTime;
    this.trainNo = trainNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrTicketCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams; a caller that adds
    // the root to a container supplies them through addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrTicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when attaching; addView then
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_view_hsr_ticket_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrTicketCardBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    // A failed check breaks to the code after the block with id still set; for example, if only
    // trainNo is missing, all six earlier lookups pass and the message names trainNo.
    missingId: {
      id = R.id.cardClickLayout;
      LinearLayout cardClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardClickLayout == null) {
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

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.trainNo;
      TextView trainNo = ViewBindings.findChildViewById(rootView, id);
      if (trainNo == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CustomViewHsrTicketCardBinding((LinearLayout) rootView, cardClickLayout,
          departureStation, destinationStation, duration, endTime, startTime, trainNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
