/*
 * Binds one inflated layout with a ConstraintLayout root to eleven required child views, exposed
 * as public final fields of their declared widget types. Callers inflate through either overload
 * or call bind on a root they already have; both routes end in bind, which resolves all eleven ids
 * in a fixed order before the private constructor runs. The result is all-or-nothing: a
 * constructed binding has every reference set, and a layout missing any one id produces an
 * exception instead.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityMpBookingOrderResultFareChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView priceDiff;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceMessage;

  @NonNull
  public final Button selectOtherFlight;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button userConfirmPriceDiffButton;

  /**
   * Every argument is stored as given; the non-null guarantee comes from bind checking each lookup
   * before calling here.
   */
  private ActivityMpBookingOrderResultFareChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull LinearLayout bottomLayout, @NonNull TextView finalPrice,
      @NonNull ImageView imageView, @NonNull TextView originalPrice,
      @NonNull TextView priceDiff, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceMessage, @NonNull Button selectOtherFlight,
      @NonNull TextView titleTextView, @NonNull Button userConfirmPriceDiffButton) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomLayout = bottomLayout;
    this.finalPrice = finalPrice;
    this.imageView = imageView;
    this.originalPrice = originalPrice;
    this.priceDiff = priceDiff;
    this.priceLayout = priceLayout;
    this.priceMessage = priceMessage;
    this.selectOtherFlight = selectOtherFlight;
    this.titleTextView = titleTextView;
    this.userConfirmPriceDiffButton = userConfirmPriceDiffButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpBookingOrderResultFareChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpBookingOrderResultFareChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from that parent without adding the view; the addView below does the attaching, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mp_booking_order_result_fare_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpBookingOrderResultFareChangeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // Each step stores the id before looking it up, so a break always leaves id naming the view
    // that failed; for example, if only priceMessage is absent, the first seven lookups succeed,
    // the eighth breaks with id set to R.id.priceMessage, and the later ones never run.
    missingId: {
      id = R.id.bar;
      // The lookup is generic in its return type, so a view found under this id but of an
      // unrelated type throws ClassCastException at this assignment rather than yielding null.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.priceDiff;
      TextView priceDiff = ViewBindings.findChildViewById(rootView, id);
      if (priceDiff == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceMessage;
      TextView priceMessage = ViewBindings.findChildViewById(rootView, id);
      if (priceMessage == null) {
        break missingId;
      }

      id = R.id.selectOtherFlight;
      Button selectOtherFlight = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherFlight == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userConfirmPriceDiffButton;
      Button userConfirmPriceDiffButton = ViewBindings.findChildViewById(rootView, id);
      if (userConfirmPriceDiffButton == null) {
        break missingId;
      }

      return new ActivityMpBookingOrderResultFareChangeBinding((ConstraintLayout) rootView, bar,
          bottomLayout, finalPrice, imageView, originalPrice, priceDiff, priceLayout, priceMessage,
          selectOtherFlight, titleTextView, userConfirmPriceDiffButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
