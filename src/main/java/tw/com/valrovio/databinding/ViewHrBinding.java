/*
 * Binds the view_hr layout, whose single root view has no named children; ViewAllPlaceBinding and
 * ViewSeparateLineBinding wrap a child of their own trees through bind.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class ViewHrBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewHrBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHrBinding bind(@NonNull View rootView) {
    // The null check is the only validation; no cast is made, so a root of any View class is
    // accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHrBinding(rootView);
  }
}
