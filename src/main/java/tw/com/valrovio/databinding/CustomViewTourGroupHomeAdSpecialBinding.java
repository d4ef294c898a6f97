/*
 * Wraps the custom_view_tour_group_home_ad_special layout, whose only exposed view is its root
 * LinearLayout. That root is published both through getRoot and as rootLayout, and the two are the
 * same object. inflate loads the resource and passes the result to bind, which does no child
 * lookups.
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

public final class CustomViewTourGroupHomeAdSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  private CustomViewTourGroupHomeAdSpecialBinding(@NonNull LinearLayout rootView,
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
  public static CustomViewTourGroupHomeAdSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupHomeAdSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_tour_group_home_ad_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupHomeAdSpecialBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass both casts silently and produce an instance with null
    // fields, so it is rejected up front. A root that is not a LinearLayout fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootLayout = (LinearLayout) rootView;
    return new CustomViewTourGroupHomeAdSpecialBinding((LinearLayout) rootView, rootLayout);
  }
}
