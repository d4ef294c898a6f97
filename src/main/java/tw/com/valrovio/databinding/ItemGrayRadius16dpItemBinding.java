/*
 * Binds the item_gray_radius_16dp_item layout, a LinearLayout root with one TextView called name.
 * bind looks up only name and reuses the root as the rootLayout field, so rootLayout and getRoot
 * return the same view. Both inflate overloads build the tree from the layout and pass it to bind.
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

public final class ItemGrayRadius16dpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemGrayRadius16dpItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView name, @NonNull final LinearLayout rootLayout) {
    this.rootView = rootView;
    this.name = name;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrayRadius16dpItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrayRadius16dpItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_gray_radius_16dp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemGrayRadius16dpItemBinding.bind(root);
  }

  @NonNull
  public static ItemGrayRadius16dpItemBinding bind(@NonNull final View rootView) {
    // A missing name view throws NullPointerException whose message carries the resource name of
    // R.id.name.
    final TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The same reference is cast twice. A root that is not a LinearLayout throws
    // ClassCastException before any binding is made.
    return new ItemGrayRadius16dpItemBinding(
((LinearLayout) rootView), name, ((LinearLayout) rootView));
  }
}
