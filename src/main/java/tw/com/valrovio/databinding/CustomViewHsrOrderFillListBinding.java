/*
 * Gives typed access to a custom_view_hsr_order_fill_list tree: its LinearLayout root, a nested
 * LinearLayout and a view of the project's own Title class. The inflate overloads create the tree
 * and pass it to bind, which resolves both ids or throws.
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

import tw.com.valrovio.ui.common.Title;

import tw.com.valrovio.R;

/**
 * Binds custom_view_hsr_order_fill_list: the section Title and the list one passenger form per ticket is added to.
 */
public final class CustomViewHsrOrderFillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Declared as the project's Title type, so the layout's view with id title has to be that class
   * for bind's lookup to be assigned.
   */
  @NonNull
  public final Title title;

  private CustomViewHsrOrderFillListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout, @NonNull Title title) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrOrderFillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrOrderFillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only guides layout params, and attaching is done explicitly
    // after inflation.
    View root = inflater.inflate(R.layout.custom_view_hsr_order_fill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrOrderFillListBinding bind(@NonNull View rootView) {
    int id;
    // listLayout is checked first, so when both views are absent the exception names listLayout.
    missingId: {
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewHsrOrderFillListBinding((LinearLayout) rootView, listLayout, title);
    }
    // Turns the failing id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
