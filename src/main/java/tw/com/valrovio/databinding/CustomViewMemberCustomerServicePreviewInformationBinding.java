/*
 * Holds direct references to the views of the
 * custom_view_member_customer_service_preview_information layout. Callers get an instance through
 * inflate or bind, because the constructor is private. inflate loads the layout and passes its
 * root to bind. bind looks up the title view and the text container by ID and returns a binding
 * only when both exist. If either is missing, it throws instead of returning a partial object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.member.customer_service.preview.MemberCustomerServicePreviewTitleCustomView;

public final class CustomViewMemberCustomerServicePreviewInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MemberCustomerServicePreviewTitleCustomView previewTitleCustomView;

  @NonNull
  public final LinearLayout textLinear;

  private CustomViewMemberCustomerServicePreviewInformationBinding(
      @NonNull LinearLayout rootView,
      @NonNull MemberCustomerServicePreviewTitleCustomView previewTitleCustomView,
      @NonNull LinearLayout textLinear) {
    this.rootView = rootView;
    this.previewTitleCustomView = previewTitleCustomView;
    this.textLinear = textLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberCustomerServicePreviewInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberCustomerServicePreviewInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the root gets layout params suited to parent but
    // is added separately below. parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.custom_view_member_customer_service_preview_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberCustomerServicePreviewInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID it searched for. The error below
    // therefore names the first missing view in field order.
    missingId: {
      id = R.id.previewTitleCustomView;
      MemberCustomerServicePreviewTitleCustomView previewTitleCustomView = ViewBindings.findChildViewById(rootView, id);
      if (previewTitleCustomView == null) {
        break missingId;
      }

      id = R.id.textLinear;
      LinearLayout textLinear = ViewBindings.findChildViewById(rootView, id);
      if (textLinear == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException after both lookups succeed.
      return new CustomViewMemberCustomerServicePreviewInformationBinding((LinearLayout) rootView,
          previewTitleCustomView, textLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
