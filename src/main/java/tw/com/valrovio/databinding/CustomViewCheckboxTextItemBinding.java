/*
 * Binds the custom_view_checkbox_text_item layout, a LinearLayout root holding a CheckBox and a
 * TextView, so callers can reach both without looking up ids. inflate creates the tree and calls
 * bind. bind finds checkbox and then content, and throws a NullPointerException naming whichever
 * one is missing first.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewCheckboxTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView content;

  private CustomViewCheckboxTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView content) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewCheckboxTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewCheckboxTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below, and parent must
    // be non-null when the flag is true.
    View root = inflater.inflate(R.layout.custom_view_checkbox_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewCheckboxTextItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the message after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a LinearLayout.
      return new CustomViewCheckboxTextItemBinding((LinearLayout) rootView, checkbox, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
