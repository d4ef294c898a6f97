/*
 * Binds a layout whose root is itself a TextView with no child views to look up. The binding holds
 * only that root.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class CustomViewTitlePrimaryLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Stores the root as given; there are no child fields to fill.
   */
  private CustomViewTitlePrimaryLineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTitlePrimaryLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTitlePrimaryLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned is the TextView itself, because the attach flag given to the inflater is
    // false.
    View root = inflater.inflate(R.layout.custom_view_title_primary_line, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTitlePrimaryLineBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the ID lookups other bindings do, so a null root fails
    // with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView, or it throws ClassCastException.
    return new CustomViewTitlePrimaryLineBinding((TextView) rootView);
  }
}
