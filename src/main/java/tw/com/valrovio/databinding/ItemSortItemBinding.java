/*
 * Binds the item_sort_item layout: a LinearLayout root holding a nested LinearLayout named
 * clickLayout, a TextView named content and an ImageView. inflate creates the tree, and bind finds
 * the three children in that order, throwing a NullPointerException naming the first one not
 * found. Otherwise the private constructor stores them, and getRoot returns the root.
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

public final class ItemSortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageView;

  private ItemSortItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickLayout,
      @NonNull TextView content, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.content = content;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false passed to the inflater keeps the view detached; it is added to parent afterwards
   * only when attachToParent is true, so parent may be null only when that flag is false.
   */
  @NonNull
  public static ItemSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new ItemSortItemBinding((LinearLayout) rootView, clickLayout, content, imageView);
    }
    // For example, if content is missing, id holds R.id.content and imageView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
