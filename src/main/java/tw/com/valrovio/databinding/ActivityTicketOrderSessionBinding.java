/*
 * Binds the activity_ticket_order_session layout, whose ConstraintLayout root holds a ColaBar, a
 * confirm Button, an ErrorView, a note TextView, a FrameLayout, a ScrollView and a LinearLayout.
 * Callers either inflate through one of the two overloads or bind a view they already have; both
 * paths end in bind. bind resolves the seven children in declaration order and either builds the
 * binding or throws NullPointerException with the resource name of the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTicketOrderSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView note;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sessionLayout;

  /**
   * Private, so an instance only exists once bind has found all seven views.
   */
  private ActivityTicketOrderSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull Button confirm, @NonNull ErrorView errorView,
      @NonNull TextView note, @NonNull FrameLayout progressBarLayout,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sessionLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.errorView = errorView;
    this.note = note;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.sessionLayout = sessionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the inflated root and not the parent; passing
    // parent still lets the root's layout_ attributes resolve against it.
    View root = inflater.inflate(R.layout.activity_ticket_order_session, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketOrderSessionBinding bind(@NonNull View rootView) {
    // If only sessionLayout is missing, the six lookups before it pass, id ends as
    // R.id.sessionLayout and the message names it; if several views are missing, only the first in
    // this order is reported.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The lookup only checks that a descendant carries this id; a view there that is not an
      // ErrorView throws ClassCastException on assignment.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sessionLayout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityTicketOrderSessionBinding((ConstraintLayout) rootView, bar, confirm,
          errorView, note, progressBarLayout, scrollView, sessionLayout);
    }
    // getResourceName turns the numeric id into package:type/name text for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
