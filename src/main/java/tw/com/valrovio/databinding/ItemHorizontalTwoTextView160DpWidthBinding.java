/*
 * Binds the item_horizontal_two_text_view_160_dp_width layout, a LinearLayout root with the
 * firstTextView and secondTextView TextViews. Both inflate overloads build the tree from this
 * layout and end in bind. bind resolves the two children by ID in order, and reaches the private
 * constructor only when both are present. The result holds final references that callers read
 * directly.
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

public final class ItemHorizontalTwoTextView160DpWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private ItemHorizontalTwoTextView160DpWidthBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView firstTextView, @NonNull final TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalTwoTextView160DpWidthBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // The root is created without a parent, so it has no container layout params until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalTwoTextView160DpWidthBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent sizes the root's layout params even when attachToParent is false. When attachToParent
    // is true, parent must be non-null for the addView below.
    final View root = inflater.inflate(R.layout.item_horizontal_two_text_view_160_dp_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemHorizontalTwoTextView160DpWidthBinding.bind(root);
  }

  @NonNull
  public static ItemHorizontalTwoTextView160DpWidthBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The IDs here are firstTextView and secondTextView, unlike the firstText and secondText IDs
      // in ItemHorizontalTwoTextViewBinding. If both are missing, only firstTextView is reported.
      final TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.firstTextView);
      if (firstTextView == null) {
        id = R.id.firstTextView;
        break missingId;
      }
      final TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.secondTextView);
      if (secondTextView == null) {
        id = R.id.secondTextView;
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemHorizontalTwoTextView160DpWidthBinding((LinearLayout) rootView, firstTextView,
          secondTextView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
