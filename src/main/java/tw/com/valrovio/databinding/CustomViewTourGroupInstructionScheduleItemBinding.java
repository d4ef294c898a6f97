/*
 * Binds a schedule-item layout whose root is a LinearLayout to six typed child fields. inflate
 * creates the view tree and delegates to bind, which resolves every child by ID before it calls
 * the private constructor. bind throws rather than return a partly filled object, so every public
 * field of an existing instance is non-null.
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

public final class CustomViewTourGroupInstructionScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout scheduleInfoLayout;

  @NonNull
  public final TextView weekDayText;

  private CustomViewTourGroupInstructionScheduleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateText, @NonNull TextView daysText,
      @NonNull View dividerLine, @NonNull LinearLayout scheduleInfoLayout,
      @NonNull TextView weekDayText) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.daysText = daysText;
    this.dividerLine = dividerLine;
    this.scheduleInfoLayout = scheduleInfoLayout;
    this.weekDayText = weekDayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupInstructionScheduleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupInstructionScheduleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_tour_group_instruction_schedule_item, parent, false);
    // A true flag requires a non-null parent. The root is added after inflation so that bind still
    // receives the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupInstructionScheduleItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed check jump to the error path below, with id left at the
    // ID that failed.
    missingId: {
      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.scheduleInfoLayout;
      LinearLayout scheduleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoLayout == null) {
        break missingId;
      }

      // Checked last, so if weekDayText and dateText are both absent, only dateText is named in
      // the exception.
      id = R.id.weekDayText;
      TextView weekDayText = ViewBindings.findChildViewById(rootView, id);
      if (weekDayText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CustomViewTourGroupInstructionScheduleItemBinding((LinearLayout) rootView,
          dateLayout, dateText, daysText, dividerLine, scheduleInfoLayout, weekDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
