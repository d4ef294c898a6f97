/*
 * Binds the activity_member_customer_service_verify_email layout to six required child views, one
 * of them the MemberCustomerServiceVerifyEmailView class. inflate creates the root unattached, may
 * add it to a parent, and passes it to bind. bind checks each ID in a fixed order, so a binding
 * exists only when every view is present. Otherwise it throws a NullPointerException naming the
 * first missing ID. The root must be a ConstraintLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.member.customer_service.verification.MemberCustomerServiceVerifyEmailView;

public final class ActivityMemberCustomerServiceVerifyEmailBinding implements ViewBinding {
  /**
   * Returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView verifyEmailButton;

  /**
   * Holds the view found under R.id.verifyEmailCustomView; its type is
   * MemberCustomerServiceVerifyEmailView rather than a platform widget.
   */
  @NonNull
  public final MemberCustomerServiceVerifyEmailView verifyEmailCustomView;

  @NonNull
  public final TextView verifyEmailTitle;

  /**
   * Private; bind calls it only after every lookup is non-null.
   */
  private ActivityMemberCustomerServiceVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
      @NonNull TextView verifyEmailButton,
      @NonNull MemberCustomerServiceVerifyEmailView verifyEmailCustomView,
      @NonNull TextView verifyEmailTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.verifyEmailButton = verifyEmailButton;
    this.verifyEmailCustomView = verifyEmailCustomView;
    this.verifyEmailTitle = verifyEmailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMemberCustomerServiceVerifyEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCustomerServiceVerifyEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_customer_service_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCustomerServiceVerifyEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding the failed ID; completing every lookup returns
    // from inside the block.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.verifyEmailButton;
      TextView verifyEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailButton == null) {
        break missingId;
      }

      id = R.id.verifyEmailCustomView;
      // The generic lookup result is checked against MemberCustomerServiceVerifyEmailView when it
      // is assigned, so a view of another class under this ID throws ClassCastException here
      // instead of breaking out.
      MemberCustomerServiceVerifyEmailView verifyEmailCustomView = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCustomView == null) {
        break missingId;
      }

      id = R.id.verifyEmailTitle;
      TextView verifyEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailTitle == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so missing children are reported before a wrong
      // root type.
      return new ActivityMemberCustomerServiceVerifyEmailBinding((ConstraintLayout) rootView, bar,
          errorView, progressBar, verifyEmailButton, verifyEmailCustomView, verifyEmailTitle);
    }
    // For a missing verifyEmailTitle, the message ends in ":id/verifyEmailTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
