/*
 * Binds a layout whose root is a single TextView, with no child views to find. bind checks the
 * view for null, casts it to TextView and keeps it as the root.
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

public final class ItemPromoDropdownTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root is the whole layout, so there are no child fields to fill.
   */
  private ItemPromoDropdownTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoDropdownTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemPromoDropdownTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_dropdown_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only a null view or a non-TextView root can fail here; no id is searched.
   */
  @NonNull
  public static ItemPromoDropdownTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPromoDropdownTextviewBinding((TextView) rootView);
  }
}
