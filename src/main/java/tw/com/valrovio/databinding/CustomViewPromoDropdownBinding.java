/*
 * Wraps the custom_view_promo_dropdown layout, whose root is a LinearLayout, in a ViewBinding. The
 * inflate overloads build the tree and pass it to bind. The public rootView field and getRoot both
 * reach the same layout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class CustomViewPromoDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  private CustomViewPromoDropdownBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomViewPromoDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPromoDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflating so this call returns the layout root rather than
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.custom_view_promo_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPromoDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast aliases the root, so rootView_ and rootView end up as one object; a root that is
    // not a LinearLayout throws ClassCastException.
    LinearLayout rootView2 = (LinearLayout) rootView;

    return new CustomViewPromoDropdownBinding((LinearLayout) rootView, rootView2);
  }
}
