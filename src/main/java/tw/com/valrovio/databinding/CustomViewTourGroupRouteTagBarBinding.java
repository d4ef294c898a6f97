/*
 * Binds the route tag bar layout, a LinearLayout root holding an all-view button layout with its
 * text, an icon layout and a view point info layout. inflate creates the tree and bind looks up
 * all four children in field order, building the binding through the private constructor only when
 * none is missing.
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

public final class CustomViewTourGroupRouteTagBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allViewBtn;

  @NonNull
  public final TextView allViewText;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final LinearLayout viewPointInfoLayout;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private CustomViewTourGroupRouteTagBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allViewBtn, @NonNull TextView allViewText,
      @NonNull LinearLayout iconLayout, @NonNull LinearLayout viewPointInfoLayout) {
    this.rootView = rootView;
    this.allViewBtn = allViewBtn;
    this.allViewText = allViewText;
    this.iconLayout = iconLayout;
    this.viewPointInfoLayout = viewPointInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupRouteTagBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupRouteTagBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the returned view
    // is always the layout root.
    View root = inflater.inflate(R.layout.custom_view_tour_group_route_tag_bar, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupRouteTagBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.allViewBtn;
      // allViewBtn is a LinearLayout; the lookup only needs a view of that class under the id.
      LinearLayout allViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (allViewBtn == null) {
        break missingId;
      }

      id = R.id.allViewText;
      TextView allViewText = ViewBindings.findChildViewById(rootView, id);
      if (allViewText == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.viewPointInfoLayout;
      LinearLayout viewPointInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPointInfoLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CustomViewTourGroupRouteTagBarBinding((LinearLayout) rootView, allViewBtn,
          allViewText, iconLayout, viewPointInfoLayout);
    }
    // If iconLayout and viewPointInfoLayout are both missing, only iconLayout is named, since the
    // block breaks at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
