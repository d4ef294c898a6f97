/*
 * Binds the activity_schedule_detail_manual layout, whose root is a LinearLayout, to two required
 * child views. inflate turns the resource into a tree and hands its root to bind. bind looks up
 * bar and then contentListRecyclerView, then either wraps them with the root or throws, naming the
 * first id it could not find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityScheduleDetailManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final RecyclerView contentListRecyclerView;

  private ActivityScheduleDetailManualBinding(@NonNull LinearLayout rootView, @NonNull ColaBar bar,
      @NonNull RecyclerView contentListRecyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.contentListRecyclerView = contentListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleDetailManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDetailManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params based on the parent
    // without adding it, leaving the add to the check below.
    View root = inflater.inflate(R.layout.activity_schedule_detail_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDetailManualBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // Reaching the end of this block means both lookups succeeded; either break skips the return,
    // so the throw names the id that failed.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.contentListRecyclerView;
      RecyclerView contentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentListRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a tree whose root is another class fails here with
      // ClassCastException.
      return new ActivityScheduleDetailManualBinding((LinearLayout) rootView, bar,
          contentListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
