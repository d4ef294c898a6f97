/*
 * Binds the custom_view_member_customer_service_preview_title layout, which is a single TextView
 * at its root. Because of this there are no child lookups: bind casts the root and uses it for
 * both getRoot and previewTitle.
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

public final class CustomViewMemberCustomerServicePreviewTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView previewTitle;

  private CustomViewMemberCustomerServicePreviewTitleBinding(@NonNull TextView rootView,
      @NonNull TextView previewTitle) {
    this.rootView = rootView;
    this.previewTitle = previewTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberCustomerServicePreviewTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberCustomerServicePreviewTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_member_customer_service_preview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberCustomerServicePreviewTitleBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the casts below and be stored, which would
    // break the NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // previewTitle and rootView are the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView previewTitle = (TextView) rootView;

    return new CustomViewMemberCustomerServicePreviewTitleBinding((TextView) rootView,
        previewTitle);
  }
}
