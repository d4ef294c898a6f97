/*
 * Binds the route content layout, a ConstraintLayout root holding an icon image and a route text.
 * inflate creates the tree and bind looks up both children, returning a binding only when both
 * exist and throwing otherwise.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupRouteContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView routeContent;

  /**
   * Private; bind is the only caller and passes non-null views.
   */
  private CustomViewTourGroupRouteContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView routeContent) {
    this.rootView = rootView;
    this.icon = icon;
    this.routeContent = routeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupRouteContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupRouteContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here so the inflater returns the layout root; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.custom_view_tour_group_route_content, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupRouteContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById searches the root's descendants, so the root's own id does not count as
      // a match.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.routeContent;
      TextView routeContent = ViewBindings.findChildViewById(rootView, id);
      if (routeContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomViewTourGroupRouteContentBinding((ConstraintLayout) rootView, icon,
          routeContent);
    }
    // With icon missing, routeContent is never looked up and the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
