/*
 * Holds typed references into the custom_view_wrap_layout layout: its LinearLayout root and the
 * WrapLayout child with ID wrapLayout. Callers either inflate the layout through inflate, which
 * then hands the new root to bind, or pass an already inflated view straight to bind. In both
 * paths, bind is where the child is looked up and checked.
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

import tw.com.valrovio.R;
import tw.com.valrovio.ui.hotel.list.filter.WrapLayout;

public final class CustomViewWrapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapLayout wrapLayout;

  private CustomViewWrapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WrapLayout wrapLayout) {
    this.rootView = rootView;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewWrapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewWrapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; the view is added explicitly below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_wrap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewWrapLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wrapLayout;
      WrapLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      return new CustomViewWrapLayoutBinding((LinearLayout) rootView, wrapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
