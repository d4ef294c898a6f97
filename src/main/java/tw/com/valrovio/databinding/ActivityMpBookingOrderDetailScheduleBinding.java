/*
 * Holds typed references to the four required child views of one inflated layout whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks each child up once and either
 * returns a fully populated instance or throws, so no field of a constructed binding is ever null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityMpBookingOrderDetailScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityMpBookingOrderDetailScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull ErrorView errorView, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpBookingOrderDetailScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpBookingOrderDetailScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToRoot is always false and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_mp_booking_order_detail_schedule, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpBookingOrderDetailScheduleBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // Order matters only for reporting: with both errorView and recyclerView absent, the message
    // names errorView.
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

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once the children are found.
      return new ActivityMpBookingOrderDetailScheduleBinding((LinearLayout) rootView, bar,
          errorView, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
