/*
 * Binds the item_horizontal_two_text_view layout, a LinearLayout root with the firstText and
 * secondText TextViews. inflate creates the tree, adds it to parent when asked, and calls bind.
 * bind finds both children by ID before constructing the binding, and otherwise throws with the
 * first missing ID. ItemHorizontalLeftAndRightTextViewBinding looks up the same two IDs, but in
 * its own layout.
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

public final class ItemHorizontalTwoTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ItemHorizontalTwoTextViewBinding(@NonNull final LinearLayout rootView,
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
  public static ItemHorizontalTwoTextViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalTwoTextViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root exactly once
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_horizontal_two_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemHorizontalTwoTextViewBinding.bind(root);
  }

  @NonNull
  public static ItemHorizontalTwoTextViewBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // With secondText alone missing, firstText is found, id becomes R.id.secondText and the
      // block exits at the second check.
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
      return new ItemHorizontalTwoTextViewBinding((LinearLayout) rootView, firstText, secondText);
    }
    // The message carries the ID's package:id/name text, so the failing child can be identified
    // without a numeric lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
