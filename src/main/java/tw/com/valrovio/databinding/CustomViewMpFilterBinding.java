/*
 * Gives typed, non-null access to the fourteen child views of the mp filter layout. inflate builds
 * the view tree and passes its root to bind. bind looks up each child by id in a fixed order, and
 * the private constructor stores them in public final fields only when every one is found. The
 * first id that can't be found ends the lookup and is named in a NullPointerException, so callers
 * never get a partly filled binding. getRoot returns the LinearLayout that bind was given.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.chip_filter.ChipChoiceView;
import tw.com.valrovio.ui.mp.filter.CustomNestedScrollView;
import tw.com.valrovio.ui.mp.filter.MpFilterTimeSliderCustomView;

/**
 * Instances hold views only: every field is final and set once, and the constructor is private, so
 * bind is the only way one is made.
 */
public final class CustomViewMpFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the
   * incoming root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advanceIconLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ChipChoiceView chipGroup;

  @NonNull
  public final Button confirm;

  /**
   * The four time sliders share one view type but have separate ids, so the departure and return,
   * start and arrive sliders are each located on their own.
   */
  @NonNull
  public final MpFilterTimeSliderCustomView departureArriveTimeSlider;

  @NonNull
  public final TextView departureSliderTitle;

  @NonNull
  public final MpFilterTimeSliderCustomView departureStartTimeSlider;

  @NonNull
  public final TextView reset;

  @NonNull
  public final MpFilterTimeSliderCustomView returnTripArriveTimeSlider;

  @NonNull
  public final LinearLayout returnTripSliderLayout;

  @NonNull
  public final TextView returnTripSliderTitle;

  @NonNull
  public final MpFilterTimeSliderCustomView returnTripStartTimeSlider;

  @NonNull
  public final CustomNestedScrollView scrollView;

  /**
   * Typed as the app's CustomNestedScrollView, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final SwitchCompat showReturnTrip;

  /**
   * Parameters follow the order in which bind finds the views; they are stored without checks
   * because bind has already ruled out null.
   */
  private CustomViewMpFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advanceIconLayout, @NonNull TextView cancel, @NonNull ChipChoiceView chipGroup,
      @NonNull Button confirm, @NonNull MpFilterTimeSliderCustomView departureArriveTimeSlider,
      @NonNull TextView departureSliderTitle,
      @NonNull MpFilterTimeSliderCustomView departureStartTimeSlider, @NonNull TextView reset,
      @NonNull MpFilterTimeSliderCustomView returnTripArriveTimeSlider,
      @NonNull LinearLayout returnTripSliderLayout, @NonNull TextView returnTripSliderTitle,
      @NonNull MpFilterTimeSliderCustomView returnTripStartTimeSlider,
      @NonNull CustomNestedScrollView scrollView, @NonNull SwitchCompat showReturnTrip) {
    this.rootView = rootView;
    this.advanceIconLayout = advanceIconLayout;
    this.cancel = cancel;
    this.chipGroup = chipGroup;
    this.confirm = confirm;
    this.departureArriveTimeSlider = departureArriveTimeSlider;
    this.departureSliderTitle = departureSliderTitle;
    this.departureStartTimeSlider = departureStartTimeSlider;
    this.reset = reset;
    this.returnTripArriveTimeSlider = returnTripArriveTimeSlider;
    this.returnTripSliderLayout = returnTripSliderLayout;
    this.returnTripSliderTitle = returnTripSliderTitle;
    this.returnTripStartTimeSlider = returnTripStartTimeSlider;
    this.scrollView = scrollView;
    this.showReturnTrip = showReturnTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater resolves no layout params from one, and the root is returned
   * detached.
   */
  @NonNull
  public static CustomViewMpFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it; attach is
    // false so the root stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.custom_view_mp_filter, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds these ids, not only one made by inflate; the root must be a
   * LinearLayout, or the cast in the constructor call throws ClassCastException after every lookup
   * has passed.
   */
  @NonNull
  public static CustomViewMpFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.advanceIconLayout;
      // findChildViewById returns null when no descendant has the id; the result is cast to the
      // declared type on assignment, so a view with the right id but the wrong class throws
      // ClassCastException here instead of being reported as missing.
      LinearLayout advanceIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceIconLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipChoiceView chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.departureArriveTimeSlider;
      MpFilterTimeSliderCustomView departureArriveTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (departureArriveTimeSlider == null) {
        break missingId;
      }

      id = R.id.departureSliderTitle;
      TextView departureSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (departureSliderTitle == null) {
        break missingId;
      }

      id = R.id.departureStartTimeSlider;
      MpFilterTimeSliderCustomView departureStartTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (departureStartTimeSlider == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.returnTripArriveTimeSlider;
      MpFilterTimeSliderCustomView returnTripArriveTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (returnTripArriveTimeSlider == null) {
        break missingId;
      }

      id = R.id.returnTripSliderLayout;
      LinearLayout returnTripSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnTripSliderLayout == null) {
        break missingId;
      }

      id = R.id.returnTripSliderTitle;
      TextView returnTripSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTripSliderTitle == null) {
        break missingId;
      }

      id = R.id.returnTripStartTimeSlider;
      MpFilterTimeSliderCustomView returnTripStartTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (returnTripStartTimeSlider == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showReturnTrip;
      SwitchCompat showReturnTrip = ViewBindings.findChildViewById(rootView, id);
      if (showReturnTrip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. Several arguments share a type, so a swap
      // in this list would still compile; the order must match the constructor's parameters.
      return new CustomViewMpFilterBinding((LinearLayout) rootView, advanceIconLayout, cancel,
          chipGroup, confirm, departureArriveTimeSlider, departureSliderTitle,
          departureStartTimeSlider, reset, returnTripArriveTimeSlider, returnTripSliderLayout,
          returnTripSliderTitle, returnTripStartTimeSlider, scrollView, showReturnTrip);
    }
    // The message carries the full resource name, e.g. "tw.com.valrovio:id/cancel" when the cancel
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
