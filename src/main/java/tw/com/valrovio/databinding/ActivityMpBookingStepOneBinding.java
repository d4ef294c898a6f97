/*
 * Gives typed access to eleven required child views beneath a ConstraintLayout root, including the
 * MpErrorView, the MpBookingStepOnePriceCustomView and two progress views of different types. The
 * inflate overloads turn a layout into a root view and hand it to bind, which is also callable
 * directly on an existing root. bind checks every id in turn, constructs the binding through the
 * private constructor once all are found, and otherwise throws a NullPointerException whose
 * message names the first absent id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.MpErrorView;
import tw.com.valrovio.ui.mp.booking.step1.MpBookingStepOnePriceCustomView;

public final class ActivityMpBookingStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout bookingDetailLinear;

  @NonNull
  public final TextView bookingNote;

  @NonNull
  public final MpErrorView errorView;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final MpBookingStepOnePriceCustomView priceCustomView;

  /**
   * Typed as RelativeLayout, not ProgressBar; the view carrying this id must be a RelativeLayout
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * This field is of the ProgressBar type, unlike the progressBar field above.
   */
  @NonNull
  public final ProgressBar progressBarOnButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleNote;

  private ActivityMpBookingStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull LinearLayout bookingDetailLinear,
      @NonNull TextView bookingNote, @NonNull MpErrorView errorView, @NonNull Button nextStep,
      @NonNull LinearLayout noteLayout, @NonNull MpBookingStepOnePriceCustomView priceCustomView,
      @NonNull RelativeLayout progressBar, @NonNull ProgressBar progressBarOnButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleNote) {
    // All fields are assigned once here and are final, so a binding points at the same view
    // objects for its whole lifetime.
    this.rootView = rootView;
    this.bar = bar;
    this.bookingDetailLinear = bookingDetailLinear;
    this.bookingNote = bookingNote;
    this.errorView = errorView;
    this.nextStep = nextStep;
    this.noteLayout = noteLayout;
    this.priceCustomView = priceCustomView;
    this.progressBar = progressBar;
    this.progressBarOnButton = progressBarOnButton;
    this.recyclerView = recyclerView;
    this.titleNote = titleNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpBookingStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpBookingStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root requires attachToRoot false; with true the inflater would return
    // the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_mp_booking_step_one, parent, false);
    // parent is @Nullable in the signature but must be non-null here, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpBookingStepOneBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // Worked case: if progressBarOnButton is the only absent view, the first eight lookups
    // succeed, the ninth breaks with id equal to R.id.progressBarOnButton, and the message ends
    // with that id's name in package:id/progressBarOnButton form.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bookingDetailLinear;
      LinearLayout bookingDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailLinear == null) {
        break missingId;
      }

      id = R.id.bookingNote;
      TextView bookingNote = ViewBindings.findChildViewById(rootView, id);
      if (bookingNote == null) {
        break missingId;
      }

      id = R.id.errorView;
      MpErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.nextStep;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.priceCustomView;
      MpBookingStepOnePriceCustomView priceCustomView = ViewBindings.findChildViewById(rootView, id);
      if (priceCustomView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarOnButton;
      // If the layout holds several views with this id, the lookup takes the first match in the
      // tree's search order and does not report the duplicate.
      ProgressBar progressBarOnButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOnButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleNote;
      TextView titleNote = ViewBindings.findChildViewById(rootView, id);
      if (titleNote == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only after all eleven children resolve.
      return new ActivityMpBookingStepOneBinding((ConstraintLayout) rootView, bar, bookingDetailLinear,
          bookingNote, errorView, nextStep, noteLayout, priceCustomView, progressBar,
          progressBarOnButton, recyclerView, titleNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
