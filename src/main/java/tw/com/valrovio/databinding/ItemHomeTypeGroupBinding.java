/*
 * Binds the item_home_type_group layout, whose LinearLayout root has no child fields. bind only
 * checks and casts the root, and getRoot is the sole access point. inflate builds the tree from
 * the layout and optionally adds it to a parent.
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

public final class ItemHomeTypeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeTypeGroupBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeGroupBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeGroupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only; attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_home_type_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemHomeTypeGroupBinding.bind(root);
  }

  @NonNull
  public static ItemHomeTypeGroupBinding bind(@NonNull final View rootView) {
    // With no child lookups, this is the only check. A null root throws NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException.
    return new ItemHomeTypeGroupBinding(((LinearLayout) rootView));
  }
}
