/*
 * Binds the custom_view_one_view_point_item layout, rooted in a LinearLayout, to final fields for
 * three ImageViews (icon, next, star) and a point TextView. The two inflate overloads share one
 * path: inflate against an optional parent, attach only on request, then bind. bind resolves each
 * child by id in turn and throws a NullPointerException naming the first missing one, so every
 * child field of a returned binding is non-null.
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

public final class CustomViewOneViewPointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView point;

  @NonNull
  public final ImageView star;

  private CustomViewOneViewPointItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView next, @NonNull TextView point,
      @NonNull ImageView star) {
    this.rootView = rootView;
    this.icon = icon;
    this.next = next;
    this.point = point;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewOneViewPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewOneViewPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still yields LayoutParams matched to the parent,
    // while returning this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.custom_view_one_view_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewOneViewPointItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // Looked up last, so if both point and star are missing, the exception names point, not
      // star.
      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // All four children were found; the cast requires rootView to be a LinearLayout.
      return new CustomViewOneViewPointItemBinding((LinearLayout) rootView, icon, next, point,
          star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
