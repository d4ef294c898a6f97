/*
 * Binds the views of the hotel detail traffic layout, including a Google Maps MapView and the
 * app's MapContainer, to typed fields. inflate builds R.layout.fragment_hotel_detail_traffic and
 * passes its root to bind. bind looks up nine children in order and builds the binding only when
 * every one is found; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.MapContainer;

public final class FragmentHotelDetailTrafficBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout clickView;

  @NonNull
  public final TextView content;

  /**
   * Filled from the view with id R.id.layout, which reaches the constructor as layout2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final MapContainer mapContainer;

  /**
   * Only the reference is held here, so any MapView lifecycle forwarding must be done by the code
   * that owns this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView nameImageView;

  /**
   * Stores references only. bind is the sole caller and calls it only after all nine lookups
   * succeed.
   */
  private FragmentHotelDetailTrafficBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout clickView, @NonNull TextView content,
      @NonNull ConstraintLayout layout2, @NonNull TextView location,
      @NonNull ImageView locationImageView, @NonNull MapContainer mapContainer,
      @NonNull MapView mapView, @NonNull ImageView nameImageView) {
    this.rootView = rootView;
    this.address = address;
    this.clickView = clickView;
    this.content = content;
    this.layout_2 = layout2;
    this.location = location;
    this.locationImageView = locationImageView;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.nameImageView = nameImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelDetailTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelDetailTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs. parent only
    // contributes LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hotel_detail_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelDetailTrafficBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Same labelled-block pattern as the lookups above: address through nameImageView are checked
    // in order, and the first null breaks out to the throw. With both mapContainer and mapView
    // missing, only mapContainer is named.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.clickView;
      LinearLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationImageView;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A view under id mapView that is not a MapView throws ClassCastException at this assignment
      // rather than producing the missing-view error.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nameImageView;
      ImageView nameImageView = ViewBindings.findChildViewById(rootView, id);
      if (nameImageView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws even after all nine
      // lookups succeed.
      return new FragmentHotelDetailTrafficBinding((ConstraintLayout) rootView, address, clickView,
          content, layout2, location, locationImageView, mapContainer, mapView, nameImageView);
    }
    // id still holds the failed lookup. A missing map view, for example, produces "Missing
    // required view with ID: tw.com.valrovio:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
