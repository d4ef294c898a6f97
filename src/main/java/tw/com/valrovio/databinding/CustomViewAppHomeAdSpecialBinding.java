/*
 * Binds the custom_view_app_home_ad_special layout, whose only exposed view is its LinearLayout
 * root. bind does no id lookups: it casts the root once and stores it as both rootView and
 * rootLayout, so the two fields always refer to the same object.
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

public final class CustomViewAppHomeAdSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  private CustomViewAppHomeAdSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAppHomeAdSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAppHomeAdSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_app_home_ad_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAppHomeAdSpecialBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass both casts and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootLayout = (LinearLayout) rootView;

    return new CustomViewAppHomeAdSpecialBinding((LinearLayout) rootView, rootLayout);
  }
}
