/*
 * Binds the flight list search layout: a ColaBar, a FrameLayout named progressBar and an
 * MpSearchCustomView, all found below a ConstraintLayout root. bind checks them in that order and
 * builds the binding only when all three exist. The first missing one is reported by resource name
 * in a NullPointerException.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.mp.home.search.MpSearchCustomView;

public final class CustomViewMpFlightListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Declared as FrameLayout, so the view under this id must be a FrameLayout or a subclass for the
   * lookup to pass.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final MpSearchCustomView searchCustomView;

  private CustomViewMpFlightListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull FrameLayout progressBar,
      @NonNull MpSearchCustomView searchCustomView) {
    this.rootView = rootView;
    this.bar = bar;
    this.progressBar = progressBar;
    this.searchCustomView = searchCustomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpFlightListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpFlightListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent can be null only when attachToParent is false; otherwise addView throws before bind
    // runs.
    View root = inflater.inflate(R.layout.custom_view_mp_flight_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpFlightListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchCustomView;
      MpSearchCustomView searchCustomView = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new CustomViewMpFlightListSearchBinding((ConstraintLayout) rootView, bar, progressBar,
          searchCustomView);
    }
    // For example, if the bar is absent the message is "Missing required view with ID:
    // tw.com.valrovio:id/bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
