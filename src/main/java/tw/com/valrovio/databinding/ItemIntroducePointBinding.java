/*
 * Binds the layout item_introduce_point, whose whole content is a single ImageView root with no
 * child lookups. inflate builds it and calls bind, which only checks the root for null and casts
 * it to ImageView.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class ItemIntroducePointBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemIntroducePointBinding(@NonNull ImageView rootView) {
    // Holds the root itself; this binding has no child fields.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroducePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroducePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_introduce_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroducePointBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is that a root was passed at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new ItemIntroducePointBinding((ImageView) rootView);
  }
}
