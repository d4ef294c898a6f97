/*
 * Binds the views of the activity_schedule_time_modify layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id, throws as soon as
 * one is absent, and otherwise builds the binding with every field set. Callers then reach the
 * views through the public fields and reach the root through getRoot.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityScheduleTimeModifyBinding implements ViewBinding {
  /**
   * Holds the same object as constraintLayout, because both come from casting the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView scheduleTime;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityScheduleTimeModifyBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull Button confirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull ErrorView errorView, @NonNull RelativeLayout progressBar,
      @NonNull TextView scheduleTime) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.constraintLayout = constraintLayout;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.scheduleTime = scheduleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTimeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so it only supplies layout
   * parameters. The view is then added by hand when attachToParent is true. That needs a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityScheduleTimeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_time_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTimeModifyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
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

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      // This cast comes after the bar and confirm lookups, so a root that lacks either of those
      // fails with the missing-view message first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.scheduleTime;
      TextView scheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime == null) {
        break missingId;
      }

      return new ActivityScheduleTimeModifyBinding((ConstraintLayout) rootView, bar, confirm,
          constraintLayout, errorView, progressBar, scheduleTime);
    }
    // The id still holds the lookup that failed, so the message names it, for example
    // "tw.com.valrovio:id/confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
