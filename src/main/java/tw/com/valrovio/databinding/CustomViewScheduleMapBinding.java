/*
 * Binds the custom_view_schedule_map layout, a ConstraintLayout root with a MapView and a view
 * with id progressBar. inflate builds the tree and passes it to bind. bind requires both children
 * and reports the first absent one by resource name.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import tw.com.valrovio.R;

public final class CustomViewScheduleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  /**
   * Typed RelativeLayout, and bind looks it up as one, so the layout's progressBar id must be on a
   * RelativeLayout or binding fails with a cast error.
   */
  @NonNull
  public final RelativeLayout progressBar;

  private CustomViewScheduleMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
      @NonNull RelativeLayout progressBar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewScheduleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewScheduleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself; a later addView attaches it when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_view_schedule_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewScheduleMapBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // mapView is checked before progressBar. If both are missing, id is R.id.mapView on exit,
    // since the first miss leaves the block.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only with both children found; the root cast needs a ConstraintLayout.
      return new CustomViewScheduleMapBinding((ConstraintLayout) rootView, mapView, progressBar);
    }
    // Turns the failing id into its resource name so the exception says which of the two views is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
