/*
 * Binds the activity_schedule_base_information layout to typed fields for six child views plus the
 * root ConstraintLayout. Both inflate methods inflate without attaching, add the root to the
 * parent only when asked, then call bind. bind looks up every child by id in declaration order and
 * throws a NullPointerException with the resource name of the first one not found. Only a fully
 * found set reaches the private constructor.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

/**
 * Instances are immutable holders: all view fields are final and assigned once, so rebinding after
 * a new inflation means calling inflate or bind again.
 */
public final class ActivityScheduleBaseInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView baseInformationOrderNo;

  @NonNull
  public final RecyclerView dataListRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final NestedScrollView scheduleDetailScrollView;

  private ActivityScheduleBaseInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView baseInformationOrderNo,
      @NonNull RecyclerView dataListRecyclerView, @NonNull ErrorView errorView,
      @NonNull RelativeLayout progressBar, @NonNull NestedScrollView scheduleDetailScrollView) {
    this.rootView = rootView;
    this.bar = bar;
    this.baseInformationOrderNo = baseInformationOrderNo;
    this.dataListRecyclerView = dataListRecyclerView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.scheduleDetailScrollView = scheduleDetailScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBaseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout params are
    // not set from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_schedule_base_information, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBaseInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id still holding its id; for example, if progressBar and
    // errorView are both absent, errorView is reported because it is looked up first.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.baseInformationOrderNo;
      TextView baseInformationOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (baseInformationOrderNo == null) {
        break missingId;
      }

      id = R.id.dataListRecyclerView;
      RecyclerView dataListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataListRecyclerView == null) {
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

      id = R.id.scheduleDetailScrollView;
      NestedScrollView scheduleDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailScrollView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, so a different root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityScheduleBaseInformationBinding((ConstraintLayout) rootView, bar,
          baseInformationOrderNo, dataListRecyclerView, errorView, progressBar,
          scheduleDetailScrollView);
    }
    // The resource name, for example "tw.com.valrovio:id/errorView", tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
