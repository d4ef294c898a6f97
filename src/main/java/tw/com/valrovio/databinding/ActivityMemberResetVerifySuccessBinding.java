/*
 * Wraps a short layout of three child views in final, typed fields under a ConstraintLayout root.
 * inflate builds the view tree and calls bind. bind finds bar, settingButton and
 * tempPasswordContent in that order, and either returns a complete binding or throws.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityMemberResetVerifySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final TextView tempPasswordContent;

  /**
   * Private, so every instance passes the null checks in bind first.
   */
  private ActivityMemberResetVerifySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull Button settingButton,
      @NonNull TextView tempPasswordContent) {
    this.rootView = rootView;
    this.bar = bar;
    this.settingButton = settingButton;
    this.tempPasswordContent = tempPasswordContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberResetVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberResetVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is left to the next step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_reset_verify_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberResetVerifySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code, with id left set
    // to the view it was seeking.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.settingButton;
      Button settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.tempPasswordContent;
      TextView tempPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (tempPasswordContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after all three views are found, and it throws
      // ClassCastException for any other root type.
      return new ActivityMemberResetVerifySuccessBinding((ConstraintLayout) rootView, bar,
          settingButton, tempPasswordContent);
    }
    // If bar is found but settingButton is not, id still holds settingButton's id here, and
    // tempPasswordContent is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
