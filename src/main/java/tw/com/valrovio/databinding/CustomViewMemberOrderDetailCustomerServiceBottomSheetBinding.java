/*
 * Binds the custom_view_member_order_detail_customer_service_bottom_sheet layout. It is a
 * ConstraintLayout holding a ColaBar, a message EditText, a FrameLayout stored as progressBar, and
 * a submit Button. inflate loads the layout and hands the root to bind. bind checks for each of
 * the four children in turn, then returns a fully populated binding or throws.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class CustomViewMemberOrderDetailCustomerServiceBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final EditText message;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final Button submit;

  /**
   * Private, so that only bind can create an instance, and only after it has found all four views.
   */
  private CustomViewMemberOrderDetailCustomerServiceBottomSheetBinding(
      @NonNull ConstraintLayout rootView, @NonNull ColaBar bar, @NonNull EditText message,
      @NonNull FrameLayout progressBar, @NonNull Button submit) {
    this.rootView = rootView;
    this.bar = bar;
    this.message = message;
    this.progressBar = progressBar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberOrderDetailCustomerServiceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberOrderDetailCustomerServiceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_member_order_detail_customer_service_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberOrderDetailCustomerServiceBottomSheetBinding bind(
      @NonNull View rootView) {
    int id;
    // Lookups go bar, message, progressBar, submit. The first one that returns null stops the
    // search, and id then holds that view's ID. For example, a layout lacking both progressBar and
    // submit is reported as missing progressBar.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so any other root type throws
      // ClassCastException.
      return new CustomViewMemberOrderDetailCustomerServiceBottomSheetBinding((ConstraintLayout) rootView,
          bar, message, progressBar, submit);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
