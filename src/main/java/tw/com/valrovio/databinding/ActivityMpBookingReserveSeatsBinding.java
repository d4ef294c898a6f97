/*
 * Resolves ten required child views under a ConstraintLayout root and holds them as public final
 * fields, among them two further ConstraintLayouts and the AnimationCustomView. The inflate
 * overloads only produce a root view and pass it to bind; bind does all lookups, calls the private
 * constructor once every one succeeds, and otherwise throws naming the first absent id. A binding
 * therefore exists only when the whole set of views is present.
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
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityMpBookingReserveSeatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimationCustomView animationCustomView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageView failImageView;

  /**
   * Declared as ConstraintLayout, so the view with this id must be one; a different widget type
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  public final TextView failTextView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final Button searchAgain;

  /**
   * Private: bind is the only caller, and it passes arguments in the order the fields are
   * declared.
   */
  private ActivityMpBookingReserveSeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationCustomView animationCustomView, @NonNull ColaBar bar,
      @NonNull LinearLayout bottomLayout, @NonNull TextView errorTextView,
      @NonNull ImageView failImageView, @NonNull ConstraintLayout failLayout,
      @NonNull TextView failTextView, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView loadingTextView, @NonNull Button searchAgain) {
    this.rootView = rootView;
    this.animationCustomView = animationCustomView;
    this.bar = bar;
    this.bottomLayout = bottomLayout;
    this.errorTextView = errorTextView;
    this.failImageView = failImageView;
    this.failLayout = failLayout;
    this.failTextView = failTextView;
    this.loadingLayout = loadingLayout;
    this.loadingTextView = loadingTextView;
    this.searchAgain = searchAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpBookingReserveSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpBookingReserveSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself rather than
    // the parent; attaching, when asked for, happens through addView.
    View root = inflater.inflate(R.layout.activity_mp_booking_reserve_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpBookingReserveSeatsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // Lookups follow the field order; if failLayout and searchAgain are both absent, five lookups
    // succeed, the sixth breaks on failLayout, and searchAgain is never checked.
    missingId: {
      id = R.id.animationCustomView;
      // findChildViewById searches beneath rootView rather than rootView itself, so the root
      // cannot satisfy any of these ids; if rootView is not a ViewGroup every lookup returns null
      // and animationCustomView is the id reported.
      AnimationCustomView animationCustomView = ViewBindings.findChildViewById(rootView, id);
      if (animationCustomView == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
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

      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.searchAgain;
      Button searchAgain = ViewBindings.findChildViewById(rootView, id);
      if (searchAgain == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a ConstraintLayout throws
      // ClassCastException even when all ten children were found.
      return new ActivityMpBookingReserveSeatsBinding((ConstraintLayout) rootView,
          animationCustomView, bar, bottomLayout, errorTextView, failImageView, failLayout, failTextView,
          loadingLayout, loadingTextView, searchAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
