/*
 * Wraps the date picker layout, whose root LinearLayout must hold one Material ChipGroup with id
 * dateChipGroup. inflate parses the layout and calls bind. bind looks up that single child and
 * either builds the binding or throws, naming the id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticListFilterDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view bound. bind looks it up under the root, and it stays fixed for the life of
   * the binding.
   */
  @NonNull
  public final ChipGroup dateChipGroup;

  private CustomViewTripDomesticListFilterDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup dateChipGroup) {
    this.rootView = rootView;
    this.dateChipGroup = dateChipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticListFilterDatePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticListFilterDatePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so root is the layout's own LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_list_filter_date_picker, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticListFilterDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dateChipGroup;
      ChipGroup dateChipGroup = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, the error path can only report R.id.dateChipGroup.
      if (dateChipGroup == null) {
        break missingId;
      }

      return new CustomViewTripDomesticListFilterDatePickerBinding((LinearLayout) rootView,
          dateChipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
