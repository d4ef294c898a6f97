/*
 * Binds the custom_view_text_field_telephone_multiple_input layout, whose LinearLayout root holds
 * three EditText fields for area code, number and extension, plus a label and an error text.
 * inflate creates the tree and calls bind, which resolves the five children one after another and
 * returns a binding only if all are present. The public final fields give callers fixed references
 * to each input, while getRoot returns the root for placing in a container.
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

public final class CustomViewTextFieldTelephoneMultipleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText areaCodeEditText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText extensionEditText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText numberEditText;

  /**
   * Three parameters share the EditText type and two share TextView. Swapping arguments here or at
   * the call in bind therefore compiles silently and puts a view in the wrong field.
   */
  private CustomViewTextFieldTelephoneMultipleInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText areaCodeEditText, @NonNull TextView errorText,
      @NonNull EditText extensionEditText, @NonNull TextView labelText,
      @NonNull EditText numberEditText) {
    this.rootView = rootView;
    this.areaCodeEditText = areaCodeEditText;
    this.errorText = errorText;
    this.extensionEditText = extensionEditText;
    this.labelText = labelText;
    this.numberEditText = numberEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTextFieldTelephoneMultipleInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTextFieldTelephoneMultipleInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it lends its layout params to the inflated root even though the
    // inflater does not attach it. Attaching happens on the next line and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_view_text_field_telephone_multiple_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTextFieldTelephoneMultipleInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The five lookups run in order: areaCodeEditText, errorText, extensionEditText, labelText,
    // numberEditText. id is overwritten before each one, so after a break it holds the one that
    // failed.
    missingId: {
      id = R.id.areaCodeEditText;
      EditText areaCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeEditText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.extensionEditText;
      EditText extensionEditText = ViewBindings.findChildViewById(rootView, id);
      if (extensionEditText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      EditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      return new CustomViewTextFieldTelephoneMultipleInputBinding((LinearLayout) rootView,
          areaCodeEditText, errorText, extensionEditText, labelText, numberEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
