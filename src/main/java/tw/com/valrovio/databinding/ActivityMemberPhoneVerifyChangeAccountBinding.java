/*
 * Binds the views of the activity_member_phone_verify_change_account layout, which holds account
 * and password fields with TextInputLayout wrappers, an error view, a progress container and text
 * actions. The inflate overloads build the layout and delegate to bind. bind resolves thirteen
 * children by id in a fixed order and then either builds an immutable holder or throws, naming the
 * first absent id. Callers then read the public final fields; nothing here reads or changes what
 * the views contain, such as the text in account or password.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityMemberPhoneVerifyChangeAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView accountNote;

  /**
   * Typed as TextInputLayout while account is a plain EditText; both are separate lookups, so each
   * needs its own id in the layout.
   */
  @NonNull
  public final TextInputLayout accountTitle;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordTitle;

  /**
   * A RelativeLayout, not a ProgressBar widget, so code using this field gets only container
   * methods.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView remark;

  /**
   * Same object as the private rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView seePassword;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityMemberPhoneVerifyChangeAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull LinearLayout accountLayout,
      @NonNull TextView accountNote, @NonNull TextInputLayout accountTitle, @NonNull ColaBar bar,
      @NonNull ErrorView errorView, @NonNull TextView forgetPassword, @NonNull TextView nextStep,
      @NonNull EditText password, @NonNull TextInputLayout passwordTitle,
      @NonNull RelativeLayout progressBar, @NonNull TextView remark,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView seePassword) {
    this.rootView = rootView;
    this.account = account;
    this.accountLayout = accountLayout;
    this.accountNote = accountNote;
    this.accountTitle = accountTitle;
    this.bar = bar;
    this.errorView = errorView;
    this.forgetPassword = forgetPassword;
    this.nextStep = nextStep;
    this.password = password;
    this.passwordTitle = passwordTitle;
    this.progressBar = progressBar;
    this.remark = remark;
    this.rootLayout = rootLayout;
    this.seePassword = seePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityMemberPhoneVerifyChangeAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPhoneVerifyChangeAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attaching is asked for, addView does it next, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_member_phone_verify_change_account, parent, false);
    // An attachToParent of true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPhoneVerifyChangeAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is set before each lookup so the code after the block knows which view was
    // missing, and the order below decides which id is reported when several are absent. Example:
    // if both password and seePassword are missing, only R.id.password is reported because the
    // block is left at that check.
    missingId: {
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountNote;
      TextView accountNote = ViewBindings.findChildViewById(rootView, id);
      if (accountNote == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextInputLayout accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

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

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.nextStep;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordTitle;
      TextInputLayout passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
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

      // Cast rather than looked up because the view needed is the root itself; a root of another
      // type makes this throw ClassCastException before seePassword is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.seePassword;
      ImageView seePassword = ViewBindings.findChildViewById(rootView, id);
      if (seePassword == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootLayout, matching the constructor's
      // parameter order.
      return new ActivityMemberPhoneVerifyChangeAccountBinding((ConstraintLayout) rootView, account,
          accountLayout, accountNote, accountTitle, bar, errorView, forgetPassword, nextStep,
          password, passwordTitle, progressBar, remark, rootLayout, seePassword);
    }
    // Reached only through a break, so id holds the missing view's id and getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
