/*
 * Binds the custom_view_sort_filter_group layout, which needs only one child, the FlexboxLayout
 * listLayout, under a LinearLayout root. inflate builds the tree, and bind verifies that child
 * before constructing the binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class CustomViewSortFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout listLayout;

  private CustomViewSortFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout listLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSortFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSortFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_sort_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSortFilterGroupBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // With a single lookup the labelled block still sets id first, so a missing listLayout reaches
    // the throw with id equal to R.id.listLayout.
    missingId: {
      id = R.id.listLayout;
      FlexboxLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Besides needing listLayout, binding requires the root to be a LinearLayout, or this cast
      // throws.
      return new CustomViewSortFilterGroupBinding((LinearLayout) rootView, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
