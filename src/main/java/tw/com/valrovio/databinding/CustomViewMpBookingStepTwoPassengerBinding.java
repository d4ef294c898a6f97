/*
 * Binds the passenger section of booking step two: a LinearLayout root and four child views found
 * by id. The inflate overloads inflate the layout and then call bind. bind checks the children in
 * field order and throws on the first one missing, so the constructor runs only with all four
 * present.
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

public final class CustomViewMpBookingStepTwoPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingNoteTextView;

  @NonNull
  public final LinearLayout inputTipLayout;

  @NonNull
  public final LinearLayout passengerLinear;

  @NonNull
  public final TextView paxNoteTextView;

  /**
   * Reached only from bind, after each of the four lookups has returned a view.
   */
  private CustomViewMpBookingStepTwoPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingNoteTextView, @NonNull LinearLayout inputTipLayout,
      @NonNull LinearLayout passengerLinear, @NonNull TextView paxNoteTextView) {
    this.rootView = rootView;
    this.bookingNoteTextView = bookingNoteTextView;
    this.inputTipLayout = inputTipLayout;
    this.passengerLinear = passengerLinear;
    this.paxNoteTextView = paxNoteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CustomViewMpBookingStepTwoPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpBookingStepTwoPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind searches; attaching, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_mp_booking_step_two_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpBookingStepTwoPassengerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the id that failed. For example, if bookingNoteTextView is found but
    // inputTipLayout is not, id ends as R.id.inputTipLayout.
    missingId: {
      id = R.id.bookingNoteTextView;
      TextView bookingNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingNoteTextView == null) {
        break missingId;
      }

      id = R.id.inputTipLayout;
      LinearLayout inputTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTipLayout == null) {
        break missingId;
      }

      id = R.id.passengerLinear;
      LinearLayout passengerLinear = ViewBindings.findChildViewById(rootView, id);
      if (passengerLinear == null) {
        break missingId;
      }

      id = R.id.paxNoteTextView;
      TextView paxNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (paxNoteTextView == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new CustomViewMpBookingStepTwoPassengerBinding((LinearLayout) rootView,
          bookingNoteTextView, inputTipLayout, passengerLinear, paxNoteTextView);
    }
    // The failing id is reported by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
