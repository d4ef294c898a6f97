/*
 * Wraps the activity_tour_group_schedule_discontinued layout, giving typed access to its bar, its
 * confirm and message text views, and its LinearLayout root. The inflate overloads build the tree
 * and hand it to bind. bind resolves the three ids in order and either builds the object or throws
 * a NullPointerException that names the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTourGroupScheduleDiscontinuedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView message;

  private ActivityTourGroupScheduleDiscontinuedBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView confirm, @NonNull TextView message) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGroupScheduleDiscontinuedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupScheduleDiscontinuedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params, then adds the root itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tour_group_schedule_discontinued, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupScheduleDiscontinuedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each id is stored before its lookup so a break leaves the failing id in place; bar is
    // checked first, then confirm, then message.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The LinearLayout cast requires bind's argument to be the layout's root, not some other
      // view.
      return new ActivityTourGroupScheduleDiscontinuedBinding((LinearLayout) rootView, bar, confirm,
          message);
    }
    // If confirm is absent but bar is present, id still holds R.id.confirm here, so the message
    // ends in "id/confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
