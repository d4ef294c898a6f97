/*
 * Binds the time slider layout. bind looks up seven child views by id in a fixed order, uses the
 * root itself as rootLayout, and stores them all in final fields through the private constructor.
 * inflate creates the tree and hands it to bind. The first id missing from the tree stops the
 * lookup with a NullPointerException that names it, so a binding is returned only when every view
 * exists.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewMpFilterTimeSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout endTimeSlider;

  @NonNull
  public final TextView endTimeTextView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView: it is the root, not a descendant.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout startTimeSlider;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  private CustomViewMpFilterTimeSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout endTimeSlider, @NonNull TextView endTimeTextView,
      @NonNull View line, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout startTimeSlider, @NonNull TextView startTimeTextView,
      @NonNull TextView timeTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.endTimeSlider = endTimeSlider;
    this.endTimeTextView = endTimeTextView;
    this.line = line;
    this.rootLayout = rootLayout;
    this.startTimeSlider = startTimeSlider;
    this.startTimeTextView = startTimeTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpFilterTimeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpFilterTimeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; if attaching is asked for, addView does it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_mp_filter_time_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpFilterTimeSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.endTimeSlider;
      ConstraintLayout endTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSlider == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it can't be missing and never reaches the
      // error path; the cast throws ClassCastException here if the root isn't a ConstraintLayout,
      // before the remaining ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.startTimeSlider;
      ConstraintLayout startTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSlider == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The first argument and rootLayout are the same root object, cast twice.
      return new CustomViewMpFilterTimeSliderBinding((ConstraintLayout) rootView, endTimeSlider,
          endTimeTextView, line, rootLayout, startTimeSlider, startTimeTextView, timeTextView,
          titleTextView);
    }
    // Reports the first missing id in lookup order, e.g. "tw.com.valrovio:id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
