/*
 * Binds the custom_view_member_customer_service_verify_email layout, whose root is a Material
 * TextInputLayout wrapping an AutoCompleteTextView for the email. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds the single required
 * child and builds the binding, or throws naming the missing ID.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;

public final class CustomViewMemberCustomerServiceVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView emailEditText;

  private CustomViewMemberCustomerServiceVerifyEmailBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView emailEditText) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberCustomerServiceVerifyEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberCustomerServiceVerifyEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params suited to
    // parent. The explicit addView then happens only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_member_customer_service_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberCustomerServiceVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labelled block has a single exit: a missing emailEditText
    // always leads to the exception below.
    missingId: {
      id = R.id.emailEditText;
      AutoCompleteTextView emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // The root is cast to TextInputLayout without a check, so any other root type throws
      // ClassCastException.
      return new CustomViewMemberCustomerServiceVerifyEmailBinding((TextInputLayout) rootView,
          emailEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
