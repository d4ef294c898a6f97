/*
 * Binds the layout item_member_customer_service_preview_text, whose entire content is a single
 * TextView root with no child lookups. inflate builds it and calls bind, which checks the root for
 * null and casts it to TextView.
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

public final class ItemMemberCustomerServicePreviewTextBinding implements ViewBinding {
  /**
   * The root is the text view itself; this binding has no child fields.
   */
  @NonNull
  private final TextView rootView;

  private ItemMemberCustomerServicePreviewTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCustomerServicePreviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextView gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCustomerServicePreviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; addView attaches only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_customer_service_preview_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCustomerServicePreviewTextBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure this method checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemMemberCustomerServicePreviewTextBinding((TextView) rootView);
  }
}
