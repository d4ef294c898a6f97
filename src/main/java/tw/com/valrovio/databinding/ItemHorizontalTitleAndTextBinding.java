/*
 * Binds the item_horizontal_title_and_text layout, a LinearLayout root holding the subTitle and
 * content TextViews. inflate turns the layout into a tree and hands it to bind. bind looks up
 * content and then subTitle, building the binding only when both exist and otherwise throwing with
 * the first missing ID. Fields are final, so a binding stays tied to the one tree it was made
 * from.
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

public final class ItemHorizontalTitleAndTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView subTitle;

  private ItemHorizontalTitleAndTextBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView content, @NonNull final TextView subTitle) {
    this.rootView = rootView;
    this.content = content;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalTitleAndTextBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalTitleAndTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The tree joins parent before bind runs, so a failed bind still leaves it attached.
    final View root = inflater.inflate(R.layout.item_horizontal_title_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemHorizontalTitleAndTextBinding.bind(root);
  }

  @NonNull
  public static ItemHorizontalTitleAndTextBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The lookup order here is content then subTitle, which is not the order the views would
      // read on screen; this order decides which ID an error reports.
      final TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      final TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle);
      if (subTitle == null) {
        id = R.id.subTitle;
        break missingId;
      }
      return new ItemHorizontalTitleAndTextBinding((LinearLayout) rootView, content, subTitle);
    }
    // getResourceName gives the ID's package:id/name form. The NullPointerException marks a layout
    // lacking a required child.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
