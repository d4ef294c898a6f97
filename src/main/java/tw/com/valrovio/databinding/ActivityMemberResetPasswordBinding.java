/*
 * Binds the views of activity_member_reset_password to a holder: three MemberTextFieldGroupView
 * inputs (tempPassword, newPassword, confirmNewPassword), text views, a resetButton, an error view
 * and a progress container. inflate creates the layout and passes its root to bind. bind looks up
 * twelve children by id in alphabetical order of field name and throws naming the first absent
 * one; otherwise it builds the holder, whose fields never change. rootLayout here is a
 * LinearLayout found by lookup, so it is a different object from the one getRoot returns.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.member.common.MemberTextFieldGroupView;

public final class ActivityMemberResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three password inputs share one type, so a layout with their ids swapped would still bind
   * without error but give swapped fields.
   */
  @NonNull
  public final MemberTextFieldGroupView confirmNewPassword;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final MemberTextFieldGroupView newPassword;

  @NonNull
  public final TextView passwordRule;

  /**
   * A RelativeLayout container despite the name, not a ProgressBar widget.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView remark;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MemberTextFieldGroupView tempPassword;

  /**
   * The bar is named toolBar in this binding, so code written against a field named bar does not
   * apply here.
   */
  @NonNull
  public final ColaBar toolBar;

  /**
   * Reached only from bind with every view already found; the argument order must match the call
   * in bind, since many parameters share a type and a swap would still compile.
   */
  private ActivityMemberResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MemberTextFieldGroupView confirmNewPassword,
      @NonNull LinearLayout contentLayout, @NonNull TextView description,
      @NonNull ErrorView errorView, @NonNull MemberTextFieldGroupView newPassword,
      @NonNull TextView passwordRule, @NonNull RelativeLayout progressBar,
      @NonNull TextView remark, @NonNull Button resetButton, @NonNull LinearLayout rootLayout,
      @NonNull MemberTextFieldGroupView tempPassword, @NonNull ColaBar toolBar) {
    this.rootView = rootView;
    this.confirmNewPassword = confirmNewPassword;
    this.contentLayout = contentLayout;
    this.description = description;
    this.errorView = errorView;
    this.newPassword = newPassword;
    this.passwordRule = passwordRule;
    this.progressBar = progressBar;
    this.remark = remark;
    this.resetButton = resetButton;
    this.rootLayout = rootLayout;
    this.tempPassword = tempPassword;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the layout root rather
    // than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tempPassword and toolBar are both missing, the ten earlier lookups succeed, the
    // block is left at tempPassword, and toolBar is never searched.
    missingId: {
      id = R.id.confirmNewPassword;
      MemberTextFieldGroupView confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.newPassword;
      MemberTextFieldGroupView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.passwordRule;
      TextView passwordRule = ViewBindings.findChildViewById(rootView, id);
      if (passwordRule == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Looked up like any other child; findChildViewById searches only below rootView, so this id
      // has to sit on a view inside the root.
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tempPassword;
      MemberTextFieldGroupView tempPassword = ViewBindings.findChildViewById(rootView, id);
      if (tempPassword == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ColaBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only here, after all lookups, so a root
      // of another type fails with ClassCastException only once every child was found.
      return new ActivityMemberResetPasswordBinding((ConstraintLayout) rootView,
          confirmNewPassword, contentLayout, description, errorView, newPassword, passwordRule,
          progressBar, remark, resetButton, rootLayout, tempPassword, toolBar);
    }
    // Reached only through a break, so id is the missing view's id and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
