/*
 * Gives callers typed, non-null handles on the views of the activity_schedule_share layout.
 * inflate builds the tree from the resource and passes its root to bind. bind finds each required
 * child by id in field order, reuses the root itself for scheduleActivityLayout, and then calls
 * the private constructor; if any child is absent, it throws instead, naming that id. getRoot and
 * scheduleActivityLayout therefore return the same ConstraintLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityScheduleShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout progressBar;

  /**
   * Refers to the same object as the private rootView, because bind fills both from the root; this
   * field is public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout scheduleActivityLayout;

  @NonNull
  public final RecyclerView scheduleShareRecyclerView;

  private ActivityScheduleShareBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull Button confirm, @NonNull ErrorView errorView, @NonNull View line,
      @NonNull RelativeLayout progressBar, @NonNull ConstraintLayout scheduleActivityLayout,
      @NonNull RecyclerView scheduleShareRecyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.errorView = errorView;
    this.line = line;
    this.progressBar = progressBar;
    this.scheduleActivityLayout = scheduleActivityLayout;
    this.scheduleShareRecyclerView = scheduleShareRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_share, parent, false);
    // Attaching with a null parent throws on addView, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleShareBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // Every break lands after this block with id set to the lookup that failed; only a full pass
    // reaches the return.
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
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This field is the root itself, filled by a cast rather than by a search, because
      // ViewBindings.findChildViewById only looks below the root. A root that is not a
      // ConstraintLayout fails here with ClassCastException before the recycler view is checked.
      ConstraintLayout scheduleActivityLayout = (ConstraintLayout) rootView;

      id = R.id.scheduleShareRecyclerView;
      RecyclerView scheduleShareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleShareRecyclerView == null) {
        break missingId;
      }

      return new ActivityScheduleShareBinding((ConstraintLayout) rootView, bar, confirm, errorView,
          line, progressBar, scheduleActivityLayout, scheduleShareRecyclerView);
    }
    // For example, a missing confirm view gives a message ending in tw.com.valrovio:id/confirm,
    // using getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
