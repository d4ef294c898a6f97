/*
 * Maps a password-change layout to typed fields. There are three EditText and TextInputLayout
 * pairs named original, new and confirm, three ImageView fields, an error text, a rule text, a
 * submit view and a ProgressBar, all under a RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind looks up fourteen child views one by one, in alphabetical order of id
 * name, and stops at the first miss with a NullPointerException naming that id. Once every lookup
 * succeeds, the root is cast to RelativeLayout and all views go to the private constructor, so no
 * public field of a returned instance is null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the other bindings. getRoot
   * returns it with that type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Each password field has an EditText and a TextInputLayout under separate ids, and each is
   * looked up on its own rather than through the other.
   */
  @NonNull
  public final EditText confirmPasswordText;

  @NonNull
  public final TextInputLayout confirmPasswordTitle;

  @NonNull
  public final TextView errorText;

  /**
   * Three ImageView fields follow the three password fields. Each is a plain ImageView, so any
   * click or toggle behaviour has to be attached by the calling code.
   */
  @NonNull
  public final ImageView memberCodeRevealOrHide;

  @NonNull
  public final ImageView memberConfirmCodeRevealOrHide;

  @NonNull
  public final ImageView memberNewCodeRevealOrHide;

  /**
   * Declared as TextView rather than Button, so only TextView methods are available without a
   * cast.
   */
  @NonNull
  public final TextView modifyPasswordButton;

  @NonNull
  public final EditText newPasswordText;

  @NonNull
  public final TextInputLayout newPasswordTitle;

  @NonNull
  public final EditText originalPasswordText;

  @NonNull
  public final TextInputLayout originalPasswordTitle;

  @NonNull
  public final TextView passwordSetRule;

  /**
   * A real ProgressBar in this layout, whereas the temporary-password binding uses a
   * RelativeLayout under the same id name.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to create an instance, and it runs only once all fourteen
   * views are non-null.
   */
  private ActivityModifyPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ColaBar bar,
      @NonNull EditText confirmPasswordText, @NonNull TextInputLayout confirmPasswordTitle,
      @NonNull TextView errorText, @NonNull ImageView memberCodeRevealOrHide,
      @NonNull ImageView memberConfirmCodeRevealOrHide,
      @NonNull ImageView memberNewCodeRevealOrHide, @NonNull TextView modifyPasswordButton,
      @NonNull EditText newPasswordText, @NonNull TextInputLayout newPasswordTitle,
      @NonNull EditText originalPasswordText, @NonNull TextInputLayout originalPasswordTitle,
      @NonNull TextView passwordSetRule, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirmPasswordText = confirmPasswordText;
    this.confirmPasswordTitle = confirmPasswordTitle;
    this.errorText = errorText;
    this.memberCodeRevealOrHide = memberCodeRevealOrHide;
    this.memberConfirmCodeRevealOrHide = memberConfirmCodeRevealOrHide;
    this.memberNewCodeRevealOrHide = memberNewCodeRevealOrHide;
    this.modifyPasswordButton = modifyPasswordButton;
    this.newPasswordText = newPasswordText;
    this.newPasswordTitle = newPasswordTitle;
    this.originalPasswordText = originalPasswordText;
    this.originalPasswordTitle = originalPasswordTitle;
    this.passwordSetRule = passwordSetRule;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // while the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById searches only below rootView, so the root cannot itself satisfy any of
      // these ids.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirmPasswordText;
      EditText confirmPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTitle;
      TextInputLayout confirmPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The three ImageView lookups run in alphabetical order: memberCode, then memberConfirmCode,
      // then memberNewCode. If two are missing, the one found earliest in that order is reported.
      id = R.id.memberCodeRevealOrHide;
      ImageView memberCodeRevealOrHide = ViewBindings.findChildViewById(rootView, id);
      if (memberCodeRevealOrHide == null) {
        break missingId;
      }

      id = R.id.memberConfirmCodeRevealOrHide;
      ImageView memberConfirmCodeRevealOrHide = ViewBindings.findChildViewById(rootView, id);
      if (memberConfirmCodeRevealOrHide == null) {
        break missingId;
      }

      id = R.id.memberNewCodeRevealOrHide;
      ImageView memberNewCodeRevealOrHide = ViewBindings.findChildViewById(rootView, id);
      if (memberNewCodeRevealOrHide == null) {
        break missingId;
      }

      id = R.id.modifyPasswordButton;
      TextView modifyPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordButton == null) {
        break missingId;
      }

      id = R.id.newPasswordText;
      EditText newPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordText == null) {
        break missingId;
      }

      id = R.id.newPasswordTitle;
      TextInputLayout newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.originalPasswordText;
      EditText originalPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (originalPasswordText == null) {
        break missingId;
      }

      id = R.id.originalPasswordTitle;
      TextInputLayout originalPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalPasswordTitle == null) {
        break missingId;
      }

      id = R.id.passwordSetRule;
      TextView passwordSetRule = ViewBindings.findChildViewById(rootView, id);
      if (passwordSetRule == null) {
        break missingId;
      }

      // The last lookup. If only progressBar is missing, all thirteen earlier views are found and
      // then discarded when the break jumps to the error code.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view message.
      return new ActivityModifyPasswordBinding((RelativeLayout) rootView, bar, confirmPasswordText,
          confirmPasswordTitle, errorText, memberCodeRevealOrHide, memberConfirmCodeRevealOrHide,
          memberNewCodeRevealOrHide, modifyPasswordButton, newPasswordText, newPasswordTitle,
          originalPasswordText, originalPasswordTitle, passwordSetRule, progressBar);
    }
    // Resolves the numeric id to a name like "tw.com.valrovio:id/progressBar" so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
