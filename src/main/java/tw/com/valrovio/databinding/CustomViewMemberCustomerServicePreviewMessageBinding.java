/*
 * Binds the custom_view_member_customer_service_preview_message layout, whose root is a
 * LinearLayout, to fields for its message TextView and its title custom view. inflate either
 * leaves the new root detached or adds it to the given parent, then delegates to bind. bind does
 * the ID lookups and builds the binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.member.customer_service.preview.MemberCustomerServicePreviewTitleCustomView;

public final class CustomViewMemberCustomerServicePreviewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MemberCustomerServicePreviewTitleCustomView previewTitleCustomView;

  /**
   * Private: instances come only from bind, which has already confirmed that both children exist,
   * so the NonNull fields hold.
   */
  private CustomViewMemberCustomerServicePreviewMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message,
      @NonNull MemberCustomerServicePreviewTitleCustomView previewTitleCustomView) {
    this.rootView = rootView;
    this.message = message;
    this.previewTitleCustomView = previewTitleCustomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberCustomerServicePreviewMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberCustomerServicePreviewMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_member_customer_service_preview_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberCustomerServicePreviewMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run message first, then previewTitleCustomView. If both are missing, only the
    // message ID is reported.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.previewTitleCustomView;
      MemberCustomerServicePreviewTitleCustomView previewTitleCustomView = ViewBindings.findChildViewById(rootView, id);
      if (previewTitleCustomView == null) {
        break missingId;
      }

      // The root cast is unchecked, so binding a view whose root is not a LinearLayout throws
      // ClassCastException here.
      return new CustomViewMemberCustomerServicePreviewMessageBinding((LinearLayout) rootView,
          message, previewTitleCustomView);
    }
    // The resource name, in the form package:id/entry, makes the exception message readable
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
