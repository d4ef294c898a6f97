/*
 * Binds a layout of twelve child views under a ConstraintLayout root to final, typed fields. The
 * fields include an AnimationCustomView, a LinearLayout bar with its own title TextView, two
 * ConstraintLayout groups named fail and loading, and a Button. inflate builds the tree and calls
 * bind. bind checks each id in alphabetical order of id name and either throws on the first absent
 * one or returns an instance whose fields are all set. Showing, hiding or filling these views is
 * left to callers, since the binding itself only holds references.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.AnimationCustomView;

public final class ActivityMpBookingIssueTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom AnimationCustomView class, so callers can use its own methods directly
   * without a cast.
   */
  @NonNull
  public final AnimationCustomView animationCustomView;

  /**
   * A plain LinearLayout in this layout, not the ColaBar used under the same id in the other
   * bindings. Its title is a separate TextView field.
   */
  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageView failImageView;

  /**
   * failLayout and loadingLayout are separate ConstraintLayout fields, and this class never
   * changes the visibility of either one.
   */
  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  public final TextView failTextView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  /**
   * The trailing 1 is part of the id name, and it is looked up by that exact name like any other
   * id.
   */
  @NonNull
  public final TextView loadingTextView1;

  @NonNull
  public final TextView note;

  @NonNull
  public final Button searchAgain;

  /**
   * Private, so instances come only from bind, after all twelve views have been found.
   */
  private ActivityMpBookingIssueTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationCustomView animationCustomView, @NonNull LinearLayout bar,
      @NonNull TextView barTitle, @NonNull LinearLayout bottomLayout,
      @NonNull TextView errorTextView, @NonNull ImageView failImageView,
      @NonNull ConstraintLayout failLayout, @NonNull TextView failTextView,
      @NonNull ConstraintLayout loadingLayout, @NonNull TextView loadingTextView1,
      @NonNull TextView note, @NonNull Button searchAgain) {
    this.rootView = rootView;
    this.animationCustomView = animationCustomView;
    this.bar = bar;
    this.barTitle = barTitle;
    this.bottomLayout = bottomLayout;
    this.errorTextView = errorTextView;
    this.failImageView = failImageView;
    this.failLayout = failLayout;
    this.failTextView = failTextView;
    this.loadingLayout = loadingLayout;
    this.loadingTextView1 = loadingTextView1;
    this.note = note;
    this.searchAgain = searchAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpBookingIssueTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpBookingIssueTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the layout root as the return value, while any given parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_mp_booking_issue_ticket, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpBookingIssueTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.animationCustomView;
      // findChildViewById searches the descendants of rootView, so the root view never counts as a
      // match.
      AnimationCustomView animationCustomView = ViewBindings.findChildViewById(rootView, id);
      if (animationCustomView == null) {
        break missingId;
      }

      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barTitle;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.failImageView;
      ImageView failImageView = ViewBindings.findChildViewById(rootView, id);
      if (failImageView == null) {
        break missingId;
      }

      // Both ConstraintLayout groups are looked up among rootView's descendants by id,
      // independently of each other.
      id = R.id.failLayout;
      ConstraintLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.failTextView;
      TextView failTextView = ViewBindings.findChildViewById(rootView, id);
      if (failTextView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTextView1;
      TextView loadingTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView1 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.searchAgain;
      Button searchAgain = ViewBindings.findChildViewById(rootView, id);
      if (searchAgain == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twelve lookups pass. Any other root type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityMpBookingIssueTicketBinding((ConstraintLayout) rootView,
          animationCustomView, bar, barTitle, bottomLayout, errorTextView, failImageView,
          failLayout, failTextView, loadingLayout, loadingTextView1, note, searchAgain);
    }
    // This gives a message such as "Missing required view with ID:
    // tw.com.valrovio:id/searchAgain".
    String missingId = rootView.getResources().getResourceName(id);
    // If animationCustomView is missing, id still holds its id, and none of the other eleven views
    // are looked up before this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
