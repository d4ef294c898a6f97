/*
 * Binds the activity_login layout to nine typed child references plus its ConstraintLayout root.
 * Both inflate overloads funnel into bind, which resolves each child by ID in a fixed sequence and
 * builds the holder only if all nine are found. Callers then reach the login screen's views
 * through the public final fields without further lookups.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.member.common.MemberTextFieldGroupView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MemberTextFieldGroupView accountInput;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout fidoLogin;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final MemberTextFieldGroupView passwordInput;

  @NonNull
  public final TextView phoneVerifyText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView toRegister;

  /**
   * The constructor is private, so bind is the only way an instance is created. Each field is
   * assigned once here and never reassigned, so every reference stays tied to the tree that bind
   * searched.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MemberTextFieldGroupView accountInput, @NonNull ColaBar bar,
      @NonNull LinearLayout fidoLogin, @NonNull TextView forgetPassword, @NonNull Button login,
      @NonNull MemberTextFieldGroupView passwordInput, @NonNull TextView phoneVerifyText,
      @NonNull ScrollView scrollView, @NonNull TextView toRegister) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.bar = bar;
    this.fidoLogin = fidoLogin;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.passwordInput = passwordInput;
    this.phoneVerifyText = phoneVerifyText;
    this.scrollView = scrollView;
    this.toRegister = toRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are not applied until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout_ attributes
    // while keeping the inflated root as the return value. Attachment is done separately on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent fails here with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // only the first. For example, if both accountInput and login are absent, the error reports
      // accountInput. findChildViewById searches the descendants of rootView.
      id = R.id.accountInput;
      MemberTextFieldGroupView accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fidoLogin;
      LinearLayout fidoLogin = ViewBindings.findChildViewById(rootView, id);
      if (fidoLogin == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      MemberTextFieldGroupView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.phoneVerifyText;
      TextView phoneVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toRegister;
      TextView toRegister = ViewBindings.findChildViewById(rootView, id);
      if (toRegister == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded, so every argument satisfies the
      // @NonNull fields. The cast requires the layout root to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, accountInput, bar, fidoLogin,
          forgetPassword, login, passwordInput, phoneVerifyText, scrollView, toRegister);
    }
    // Yields the full resource name in package:type/entry form, e.g. "tw.com.valrovio:id/login"
    // when the login button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all-or-nothing: no partial object is returned, so a layout lacking any of these
    // nine IDs cannot be bound by this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
