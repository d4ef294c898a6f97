/*
 * Wraps the custom_view_text_field_border layout in a binding exposing its label, input field and
 * errorText view. Inflation goes through the three-argument inflate, which defers to bind. bind
 * walks the required ids in order and either returns a binding holding the LinearLayout root and
 * the three children, or throws naming the first absent id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTextFieldBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView label;

  /**
   * The constructor is private so that bind is the only way to build one, which keeps every field
   * non-null.
   */
  private CustomViewTextFieldBorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull EditText inputField, @NonNull TextView label) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.inputField = inputField;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTextFieldBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTextFieldBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's own root rather than
    // the parent. Attaching is done below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_text_field_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTextFieldBorderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CustomViewTextFieldBorderBinding((LinearLayout) rootView, errorText, inputField,
          label);
    }
    // getResourceName turns the numeric id of the failed lookup back into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
