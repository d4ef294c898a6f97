/*
 * Holds the label, input field and error message views of custom_view_cola_text_field, with a
 * LinearLayout root. The inflate methods pass the inflated root to bind, which also accepts a view
 * inflated elsewhere. bind looks up the three ids in order and throws NullPointerException naming
 * the first one it cannot find.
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

/**
 * References to the views of custom_view_cola_text_field; bind fills every field or throws.
 */
public final class CustomViewColaTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView label;

  private CustomViewColaTextFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage, @NonNull EditText inputField, @NonNull TextView label) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.inputField = inputField;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewColaTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewColaTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the lines below attach the view, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.custom_view_cola_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewColaTextFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, which the code after the
    // block turns into a name for the message. The order is errorMessage, then inputField, then
    // label.
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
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

      // The root is cast to LinearLayout here, so a root of any other type fails with
      // ClassCastException even when all three ids are present.
      return new CustomViewColaTextFieldBinding((LinearLayout) rootView, errorMessage, inputField, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
