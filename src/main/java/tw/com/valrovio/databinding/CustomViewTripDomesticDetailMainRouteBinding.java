/*
 * Binds the custom_view_trip_domestic_detail_main_route layout. inflate builds the tree and passes
 * its root to bind. bind finds the dayNumber text view and the spotLayout FlexboxLayout under a
 * ConstraintLayout root, exposes them as final fields, and throws with the ID's name if either is
 * missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticDetailMainRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final FlexboxLayout spotLayout;

  private CustomViewTripDomesticDetailMainRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayNumber, @NonNull FlexboxLayout spotLayout) {
    this.rootView = rootView;
    this.dayNumber = dayNumber;
    this.spotLayout = spotLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticDetailMainRouteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticDetailMainRouteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false; parent only supplies layout params, and the addView below performs the
    // attach, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_detail_main_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticDetailMainRouteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first missing view, checked in the
    // order dayNumber, then spotLayout.
    missingId: {
      id = R.id.dayNumber;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.spotLayout;
      FlexboxLayout spotLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new CustomViewTripDomesticDetailMainRouteBinding((ConstraintLayout) rootView, dayNumber,
          spotLayout);
    }
    // Example: if only spotLayout is absent, dayNumber passes, id ends as R.id.spotLayout, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
