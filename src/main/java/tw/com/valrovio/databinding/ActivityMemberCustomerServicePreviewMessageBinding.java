/*
 * Binds the activity_member_customer_service_preview_message layout to five required child views.
 * inflate creates the root unattached, may add it to a parent, and calls bind. bind looks up each
 * ID in order and builds the instance through the private constructor, so every field is non-null.
 * A missing ID stops binding with a NullPointerException naming it, and the root must be a
 * ConstraintLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityMemberCustomerServicePreviewMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView lookupRecord;

  @NonNull
  public final LinearLayout previewCustomViewLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; only bind creates instances, after its null checks.
   */
  private ActivityMemberCustomerServicePreviewMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull ErrorView errorView, @NonNull TextView lookupRecord,
      @NonNull LinearLayout previewCustomViewLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bar = bar;
    this.errorView = errorView;
    this.lookupRecord = lookupRecord;
    this.previewCustomViewLayout = previewCustomViewLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMemberCustomerServicePreviewMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCustomerServicePreviewMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_customer_service_preview_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed bind leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCustomerServicePreviewMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each null result breaks out with id set to the failing ID, and the throw below reports that
    // ID.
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

      id = R.id.lookupRecord;
      TextView lookupRecord = ViewBindings.findChildViewById(rootView, id);
      if (lookupRecord == null) {
        break missingId;
      }

      id = R.id.previewCustomViewLayout;
      LinearLayout previewCustomViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewCustomViewLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progressBar field here is typed as android.widget.ProgressBar, so the view with this
      // ID must be that class or a subclass, or the assignment throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityMemberCustomerServicePreviewMessageBinding((ConstraintLayout) rootView,
          bar, errorView, lookupRecord, previewCustomViewLayout, progressBar);
    }
    // For a missing lookupRecord, the message ends in ":id/lookupRecord".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
