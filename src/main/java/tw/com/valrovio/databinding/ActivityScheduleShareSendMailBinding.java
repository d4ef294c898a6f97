/*
 * Gives callers typed, non-null handles on the views of the activity_schedule_share_send_mail
 * layout, including the EditText named mail and the TextViews named send and cancel. inflate turns
 * the resource into a tree and passes the root to bind. bind finds each child by id in field
 * order, reuses the root for shareEmailLayout, and builds the binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ActivityScheduleShareSendMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as EditText, so the layout's view for this id must be an EditText or a subclass; any
   * other class makes bind fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditText mail;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView send;

  /**
   * Same object as rootView, since bind fills both from the root view it was given.
   */
  @NonNull
  public final ConstraintLayout shareEmailLayout;

  @NonNull
  public final TextView title;

  private ActivityScheduleShareSendMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView errorText, @NonNull EditText mail,
      @NonNull RelativeLayout progressBar, @NonNull TextView send,
      @NonNull ConstraintLayout shareEmailLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.errorText = errorText;
    this.mail = mail;
    this.progressBar = progressBar;
    this.send = send;
    this.shareEmailLayout = shareEmailLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleShareSendMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleShareSendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater only uses the parent to build
    // layout params, and the add happens below when asked.
    View root = inflater.inflate(R.layout.activity_schedule_share_send_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleShareSendMailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // The return at the end of the block is reached only when no lookup breaks; a break carries id
    // to the throw.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.mail;
      EditText mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Filled by casting the root because the child search skips the root; this cast and the one
      // in the return must agree on ConstraintLayout.
      ConstraintLayout shareEmailLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityScheduleShareSendMailBinding((ConstraintLayout) rootView, cancel, errorText,
          mail, progressBar, send, shareEmailLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
