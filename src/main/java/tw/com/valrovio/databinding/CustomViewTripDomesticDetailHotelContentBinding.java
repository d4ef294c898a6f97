/*
 * Binds the custom_view_trip_domestic_detail_hotel_content layout. inflate builds the tree and
 * passes its root to bind, which finds a description text view and an icon image view under a
 * LinearLayout root and keeps them as final fields, throwing with the ID's name if either is
 * absent.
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

public final class CustomViewTripDomesticDetailHotelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  private CustomViewTripDomesticDetailHotelContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticDetailHotelContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticDetailHotelContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; parent only provides layout params, and addView below attaches
    // the root when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_detail_hotel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticDetailHotelContentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID before searching, so on a break id names the first view not
    // found: description, then icon.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, otherwise the cast throws.
      return new CustomViewTripDomesticDetailHotelContentBinding((LinearLayout) rootView,
          description, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
