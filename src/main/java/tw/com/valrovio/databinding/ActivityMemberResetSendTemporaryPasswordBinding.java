/*
 * Binds the views of one screen layout to typed fields, so callers can reach them without looking
 * each one up. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up seven child views by id, in alphabetical order of id name, and hands them to the
 * private constructor. If any lookup fails, bind throws instead of returning a partial binding, so
 * every public field is non-null once an instance exists. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMemberResetSendTemporaryPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance can only come from bind, and only after every view has been found.
   */
  private ActivityMemberResetSendTemporaryPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView confirmButton, @NonNull LinearLayout contentLayout,
      @NonNull ErrorView errorView, @NonNull RelativeLayout progressBar, @NonNull TextView remark,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.remark = remark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberResetSendTemporaryPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated on its own, and the caller must
    // add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberResetSendTemporaryPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only shapes the root's
    // layout params, and inflate returns the layout root rather than the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_member_reset_send_temporary_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberResetSendTemporaryPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById searches below rootView, so the root itself is never the match for one
      // of these ids.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityMemberResetSendTemporaryPasswordBinding((ConstraintLayout) rootView, bar,
          confirmButton, contentLayout, errorView, progressBar, remark, title);
    }
    // Reached only through a break, so id holds the first absent view in lookup order. For
    // example, if bar is present and both confirmButton and title are missing, only confirmButton
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // tw.com.valrovio:id/bar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
