/*
 * Wraps the custom_view_loading layout, whose FrameLayout root is the only view it exposes. There
 * are no child lookups, so bind just checks for null and casts.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class CustomViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomViewLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only by addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewLoadingBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; the @NonNull annotation alone does not stop a null
    // argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomViewLoadingBinding((FrameLayout) rootView);
  }
}
