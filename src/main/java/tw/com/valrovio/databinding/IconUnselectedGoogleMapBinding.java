/*
 * Wraps an inflated icon_unselected_google_map layout and keeps direct references to its price
 * text and triangle image, so callers avoid repeated view lookups. Both inflate overloads lead
 * into bind, which finds each required child by ID and either builds the binding or throws, naming
 * the first ID it could not find.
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

public final class IconUnselectedGoogleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconPrice;

  @NonNull
  public final ImageView triangle;

  private IconUnselectedGoogleMapBinding(@NonNull ConstraintLayout rootView,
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
  public static IconUnselectedGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconUnselectedGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when a parent is given, so the parent only
    // supplies layout parameters. Attaching happens separately, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.icon_unselected_google_map, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView would otherwise be
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconUnselectedGoogleMapBinding bind(@NonNull View rootView) {
    int id;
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

      return new IconUnselectedGoogleMapBinding((ConstraintLayout) rootView, iconPrice, triangle);
    }
    // If iconPrice is found but triangle is not, id still holds R.id.triangle here, so the message
    // ends with that ID's package:id/triangle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
