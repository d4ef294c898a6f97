/*
 * Binds the custom_view_member_text_field_group layout, a LinearLayout root with six required
 * children found by ID: editLayout, editText, errorText, title, trailingIcon and trailingText.
 * inflate loads the layout and delegates to bind. bind looks the children up in that order and
 * returns a binding only when all six exist; otherwise it throws, naming the first absent ID. The
 * fields are final and public, so callers read the views directly without further findViewById
 * calls.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewMemberTextFieldGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView trailingText;

  /**
   * Private constructor. Its seven arguments come from bind in the same order as the fields, and
   * bind guarantees that none is null.
   */
  private CustomViewMemberTextFieldGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editLayout, @NonNull EditText editText, @NonNull TextView errorText,
      @NonNull TextView title, @NonNull ImageView trailingIcon, @NonNull TextView trailingText) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.editText = editText;
    this.errorText = errorText;
    this.title = title;
    this.trailingIcon = trailingIcon;
    this.trailingText = trailingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberTextFieldGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberTextFieldGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView, so parent supplies layout params either way.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.custom_view_member_text_field_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberTextFieldGroupBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. If editText and title are both missing, id is left at
    // editText's ID, and that is what the exception reports.
    missingId: {
      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.trailingText;
      TextView trailingText = ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast without a check, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new CustomViewMemberTextFieldGroupBinding((LinearLayout) rootView, editLayout, editText,
          errorText, title, trailingIcon, trailingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
