/*
 * Binds icon_selected_google_map, a ConstraintLayout holding a TextView iconPrice and an ImageView
 * triangle. inflate inflates the layout and delegates to bind. bind requires iconPrice, then
 * triangle, and throws a NullPointerException naming the first id that is absent.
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

public final class IconSelectedGoogleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconPrice;

  @NonNull
  public final ImageView triangle;

  private IconSelectedGoogleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconPrice, @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.iconPrice = iconPrice;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconSelectedGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconSelectedGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies layout params without attaching; addView below
    // attaches once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.icon_selected_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconSelectedGoogleMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a missing triangle with iconPrice present yields a message
    // naming triangle.
    missingId: {
      id = R.id.iconPrice;
      TextView iconPrice = ViewBindings.findChildViewById(rootView, id);
      if (iconPrice == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // Both children are non-null here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new IconSelectedGoogleMapBinding((ConstraintLayout) rootView, iconPrice, triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
