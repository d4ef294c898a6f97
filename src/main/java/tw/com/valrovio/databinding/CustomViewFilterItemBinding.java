/*
 * Binds a custom_view_filter_item tree: the LinearLayout root, a nested LinearLayout, a TextView
 * and a plain View. The single-argument inflate forwards to the three-argument one, which inflates
 * the layout and then calls bind. bind finds the three ids in order and returns an instance only
 * when all of them are present.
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

/**
 * References to the views of custom_view_filter_item; bind fills every field or throws.
 */
public final class CustomViewFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View filterItemSeparateLine;

  private CustomViewFilterItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout, @NonNull TextView title,
      @NonNull View filterItemSeparateLine) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.title = title;
    this.filterItemSeparateLine = filterItemSeparateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent argument only shapes the layout params, and
    // the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.custom_view_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order listLayout, title, filterItemSeparateLine; the first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.filterItemSeparateLine;
      View filterItemSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (filterItemSeparateLine == null) {
        break missingId;
      }

      // The cast assumes the top view of the tree is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomViewFilterItemBinding((LinearLayout) rootView, listLayout, title, filterItemSeparateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
