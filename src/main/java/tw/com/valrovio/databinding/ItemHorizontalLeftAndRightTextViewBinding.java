/*
 * Binds the item_horizontal_left_and_right_text_view layout, a LinearLayout root with the
 * firstText and secondText TextViews. inflate creates the tree, optionally attaches it, and calls
 * bind. bind finds both children by ID before constructing the binding, so a successful call
 * always yields two non-null text views. Its IDs match those that ItemHorizontalTwoTextViewBinding
 * looks up, each within its own layout.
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

public final class ItemHorizontalLeftAndRightTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ItemHorizontalLeftAndRightTextViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView firstText, @NonNull final TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalLeftAndRightTextViewBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalLeftAndRightTextViewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false so that the explicit addView below is the only attach. A null parent
    // with attachToParent true fails at that addView.
    final View root = inflater.inflate(R.layout.item_horizontal_left_and_right_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemHorizontalLeftAndRightTextViewBinding.bind(root);
  }

  @NonNull
  public static ItemHorizontalLeftAndRightTextViewBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // firstText is checked before secondText. If both are missing, the exception names
      // firstText.
      final TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
      if (firstText == null) {
        id = R.id.firstText;
        break missingId;
      }
      final TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
      if (secondText == null) {
        id = R.id.secondText;
        break missingId;
      }
      // Reached only when both lookups succeeded; a root other than a LinearLayout throws
      // ClassCastException here.
      return new ItemHorizontalLeftAndRightTextViewBinding((LinearLayout) rootView, firstText,
          secondText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
