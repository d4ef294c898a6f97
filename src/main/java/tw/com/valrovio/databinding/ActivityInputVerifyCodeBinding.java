/*
 * Binds the layout R.layout.activity_input_verify_code to typed fields. bind looks up five child
 * views by ID in order and fails on the first missing one. rootLayout is not looked up: it is the
 * root view itself, cast to ConstraintLayout. As a result, rootLayout and getRoot() return the
 * same object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.member.common.MemberTextFieldGroupView;

public final class ActivityInputVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Typed TextView, so the view with ID R.id.confirm may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView errorTextView;

  /**
   * The same instance as rootView, exposed as a public field next to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MemberTextFieldGroupView verifyCodeInput;

  private ActivityInputVerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull TextView confirm, @NonNull TextView errorTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleTextView,
      @NonNull MemberTextFieldGroupView verifyCodeInput) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.errorTextView = errorTextView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.verifyCodeInput = verifyCodeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // There is no ID lookup here, so this step cannot break out. It is the root view itself, and
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Runs after rootLayout is set. If titleTextView is missing, id is R.id.titleTextView at the
      // break, and verifyCodeInput is not searched.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verifyCodeInput;
      MemberTextFieldGroupView verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first and fifth arguments are one
      // instance.
      return new ActivityInputVerifyCodeBinding((ConstraintLayout) rootView, bar, confirm,
          errorTextView, rootLayout, titleTextView, verifyCodeInput);
    }
    // The message carries the resource name of the first view the lookups could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
