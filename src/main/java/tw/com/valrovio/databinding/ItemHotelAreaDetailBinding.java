/*
 * Binds the item_hotel_area_detail layout to a title text and a WrapLayout, the project's own
 * container class from ui.common. inflate creates the tree, and bind looks up areaDetailTitle and
 * then warpLayout. bind throws with the resource name of the first missing one, or returns a
 * holder with both. Callers reach the ConstraintLayout root through getRoot.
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

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.WrapLayout;

public final class ItemHotelAreaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaDetailTitle;

  @NonNull
  public final WrapLayout warpLayout;

  private ItemHotelAreaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaDetailTitle, @NonNull WrapLayout warpLayout) {
    this.rootView = rootView;
    this.areaDetailTitle = areaDetailTitle;
    this.warpLayout = warpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelAreaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelAreaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it is done separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hotel_area_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelAreaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.areaDetailTitle;
      TextView areaDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaDetailTitle == null) {
        break missingId;
      }

      id = R.id.warpLayout;
      // The lookup's result type comes from this assignment. A view with this id that is not a
      // WrapLayout fails with ClassCastException rather than the missing-view message.
      WrapLayout warpLayout = ViewBindings.findChildViewById(rootView, id);
      if (warpLayout == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout.
      return new ItemHotelAreaDetailBinding((ConstraintLayout) rootView, areaDetailTitle,
          warpLayout);
    }
    // id was last set to the id whose lookup failed, so the error names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
