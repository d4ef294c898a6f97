/*
 * Binds the layout item_loading_shimmer_animation_drawable, whose root is kept as a plain View
 * with no child lookups. inflate builds it and calls bind, which only checks the root for null.
 * Because no cast is made, the layout's top element can be any view type.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class ItemLoadingShimmerAnimationDrawableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemLoadingShimmerAnimationDrawableBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingShimmerAnimationDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingShimmerAnimationDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching happens only through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loading_shimmer_animation_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingShimmerAnimationDrawableBinding bind(@NonNull View rootView) {
    // This null check is the only condition bind enforces on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so any view type is accepted as the root.
    return new ItemLoadingShimmerAnimationDrawableBinding(rootView);
  }
}
