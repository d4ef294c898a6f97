/*
 * Binds the custom_view_text_field_calendar layout: a label, a date entry field, a calendar button
 * and an error text, all found under a LinearLayout root. Callers inflate through either overload
 * or call bind on an existing root, and both paths end in bind. bind fetches the four children and
 * builds a binding whose fields never change afterwards. A layout missing any of the four ids
 * cannot be bound at all.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTextFieldCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton calendarButton;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  private CustomViewTextFieldCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton calendarButton, @NonNull EditText dateEditText,
      @NonNull TextView errorText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.dateEditText = dateEditText;
    this.errorText = errorText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTextFieldCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent and no
    // layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTextFieldCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_text_field_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTextFieldCalendarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups go calendarButton, dateEditText, errorText, labelText. For example, a root with only
    // the button and the date field ends the block at errorText, and that name is the one
    // reported.
    missingId: {
      id = R.id.calendarButton;
      ImageButton calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.dateEditText;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null views.
      return new CustomViewTextFieldCalendarBinding((LinearLayout) rootView, calendarButton,
          dateEditText, errorText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
