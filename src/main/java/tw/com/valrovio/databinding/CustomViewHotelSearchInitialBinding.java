/*
 * Wraps an inflated custom_view_hotel_search_initial layout, holding its ConstraintLayout root and
 * two LinearLayout children. Callers either inflate, which builds the view tree and then calls
 * bind, or call bind on a tree they already hold. bind looks up each child by ID and creates the
 * object only when every child is found.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewHotelSearchInitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaDetailLinear;

  @NonNull
  public final LinearLayout areaLinear;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private CustomViewHotelSearchInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaDetailLinear, @NonNull LinearLayout areaLinear) {
    this.rootView = rootView;
    this.areaDetailLinear = areaDetailLinear;
    this.areaLinear = areaLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelSearchInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelSearchInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout parameters.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_hotel_search_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelSearchInitialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first missing view: if areaDetailLinear is found but areaLinear is not, the message carries
    // areaLinear's resource name.
    missingId: {
      id = R.id.areaDetailLinear;
      LinearLayout areaDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (areaDetailLinear == null) {
        break missingId;
      }

      id = R.id.areaLinear;
      LinearLayout areaLinear = ViewBindings.findChildViewById(rootView, id);
      if (areaLinear == null) {
        break missingId;
      }

      return new CustomViewHotelSearchInitialBinding((ConstraintLayout) rootView, areaDetailLinear,
          areaLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
