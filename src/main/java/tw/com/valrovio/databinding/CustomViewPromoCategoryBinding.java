/*
 * Wraps the custom_view_promo_category layout in a ViewBinding. Its root is itself a ChipGroup.
 * Both inflate overloads build the tree and hand it to bind, which exposes that group as the root
 * and as customCategory.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import tw.com.valrovio.R;

public final class CustomViewPromoCategoryBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final ChipGroup customCategory;

  private CustomViewPromoCategoryBinding(@NonNull ChipGroup rootView,
      @NonNull ChipGroup customCategory) {
    this.rootView = rootView;
    this.customCategory = customCategory;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewPromoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPromoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root is returned, not parent; parent
    // still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_promo_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPromoCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view, so customCategory and rootView hold the same ChipGroup
    // object; any other root type throws ClassCastException here.
    ChipGroup customCategory = (ChipGroup) rootView;

    return new CustomViewPromoCategoryBinding((ChipGroup) rootView, customCategory);
  }
}
