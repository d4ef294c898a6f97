/*
 * Binds the custom_view_mp_booking_note layout: a LinearLayout root with a detailLinear container,
 * a purpleLine ImageView, a separateLine View and a title TextView. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds the four children by ID
 * and builds the binding, or throws a NullPointerException naming the first ID it could not find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewMpBookingNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailLinear;

  @NonNull
  public final ImageView purpleLine;

  /**
   * Declared as plain View, so whatever class the layout uses for this ID is accepted.
   */
  @NonNull
  public final View separateLine;

  @NonNull
  public final TextView title;

  private CustomViewMpBookingNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLinear, @NonNull ImageView purpleLine,
      @NonNull View separateLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.detailLinear = detailLinear;
    this.purpleLine = purpleLine;
    this.separateLine = separateLine;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpBookingNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpBookingNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the inflater returns the layout
    // root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.custom_view_mp_booking_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpBookingNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run detailLinear, purpleLine, separateLine, title. A null result breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.detailLinear;
      LinearLayout detailLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailLinear == null) {
        break missingId;
      }

      id = R.id.purpleLine;
      ImageView purpleLine = ViewBindings.findChildViewById(rootView, id);
      if (purpleLine == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewMpBookingNoteBinding((LinearLayout) rootView, detailLinear, purpleLine,
          separateLine, title);
    }
    // Only reached via a break, after at least one assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
