/*
 * Binds the label row layout item_label_button, whose LinearLayout root holds two text views and a
 * separating view. inflate builds the tree and calls bind, which finds itemText, labelText and
 * separateLine by id in that order. The first missing child ends binding with a
 * NullPointerException naming its resource.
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

public final class ItemLabelButtonBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView labelText;

  /**
   * Typed as plain View, so any view type under this id binds.
   */
  @NonNull
  public final View separateLine;

  private ItemLabelButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText,
      @NonNull TextView labelText, @NonNull View separateLine) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.labelText = labelText;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_label_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the lookup in progress, so a break leaves it on the missing view; if labelText and
    // separateLine are both absent, labelText is reported.
    missingId: {
      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // Runs only once all three lookups have returned non-null.
      return new ItemLabelButtonBinding((LinearLayout) rootView, itemText, labelText, separateLine);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
