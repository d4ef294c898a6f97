/*
 * Holds typed references to the five named child views of a custom_view_field_dropdown tree and to
 * its LinearLayout root. Both inflate overloads end in bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks the ids up in a fixed order and constructs the object only when
 * every one is found, so no public field is ever null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * References to the views of custom_view_field_dropdown; bind fills every field or throws.
 */
public final class CustomViewFieldDropdownBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickableLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView fieldTitle;

  private CustomViewFieldDropdownBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickableLayout, @NonNull TextView content, @NonNull ImageView dropDownImage, @NonNull TextView errorText, @NonNull TextView fieldTitle) {
    this.rootView = rootView;
    this.clickableLayout = clickableLayout;
    this.content = content;
    this.dropDownImage = dropDownImage;
    this.errorText = errorText;
    this.fieldTitle = fieldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewFieldDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewFieldDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can derive layout
    // params from it, and attaching happens below. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_field_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewFieldDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view. If
    // content and errorText are both absent, the error names content.
    missingId: {
      id = R.id.clickableLayout;
      LinearLayout clickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dropDownImage;
      ImageView dropDownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fieldTitle;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      return new CustomViewFieldDropdownBinding((LinearLayout) rootView, clickableLayout, content, dropDownImage, errorText, fieldTitle);
    }
    // getResourceName yields the package:type/entry form, such as tw.com.valrovio:id/content,
    // which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
