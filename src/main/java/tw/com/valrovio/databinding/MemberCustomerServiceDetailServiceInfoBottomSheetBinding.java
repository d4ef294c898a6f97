/*
 * Binds member_customer_service_detail_service_info_bottom_sheet, a LinearLayout root with an
 * ImageView closeButton and five TextViews: company, email, phoneExt, phoneNumber and serviceName.
 * inflate creates the views from the layout and hands the root to bind. bind searches for the six
 * children one after another. It either returns a binding holding all of them or throws, naming
 * the first id it could not find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class MemberCustomerServiceDetailServiceInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView phoneExt;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView serviceName;

  private MemberCustomerServiceDetailServiceInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView company, @NonNull TextView email,
      @NonNull TextView phoneExt, @NonNull TextView phoneNumber, @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.company = company;
    this.email = email;
    this.phoneExt = phoneExt;
    this.phoneNumber = phoneNumber;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCustomerServiceDetailServiceInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCustomerServiceDetailServiceInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent.
    // The addView below attaches only when attachToParent is true, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.member_customer_service_detail_service_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCustomerServiceDetailServiceInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block is the single exit for failures, and each step records its id first. So
    // when phoneExt is missing, for instance, id still equals R.id.phoneExt at the throw, and
    // phoneNumber and serviceName are skipped.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phoneExt;
      TextView phoneExt = ViewBindings.findChildViewById(rootView, id);
      if (phoneExt == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      return new MemberCustomerServiceDetailServiceInfoBottomSheetBinding((LinearLayout) rootView,
          closeButton, company, email, phoneExt, phoneNumber, serviceName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
