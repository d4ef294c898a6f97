/*
 * Binds the custom_view_calendar_selected_date_range layout: a LinearLayout root with label and
 * value text views for a start date and an end date. It can be inflated on its own, or bind can be
 * called on a view that is already inflated, as the calendar binding does for its included
 * selectedDateRangeView. bind resolves the four text views in order and throws a
 * NullPointerException that names the first missing id.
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

public final class CustomViewCalendarSelectedDateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final TextView endDateValue;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView startDateValue;

  private CustomViewCalendarSelectedDateRangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endDateLabel, @NonNull TextView endDateValue,
      @NonNull TextView startDateLabel, @NonNull TextView startDateValue) {
    this.rootView = rootView;
    this.endDateLabel = endDateLabel;
    this.endDateValue = endDateValue;
    this.startDateLabel = startDateLabel;
    this.startDateValue = startDateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewCalendarSelectedDateRangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewCalendarSelectedDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and addView below does the attaching.
    // So a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_view_calendar_selected_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewCalendarSelectedDateRangeBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching. For example, if endDateValue is missing, the
    // message names endDateValue and the two start-date views are never looked up.
    int id;
    missingId: {
      id = R.id.endDateLabel;
      TextView endDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.endDateValue;
      TextView endDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateValue == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      TextView startDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.startDateValue;
      TextView startDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new CustomViewCalendarSelectedDateRangeBinding((LinearLayout) rootView, endDateLabel,
          endDateValue, startDateLabel, startDateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
