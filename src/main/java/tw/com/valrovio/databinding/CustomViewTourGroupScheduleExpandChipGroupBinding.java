/*
 * Binds the schedule expand chip group layout, a LinearLayout root holding a ChipGroup and a
 * less-day button layout. inflate creates the tree and bind looks up both children, returning a
 * binding only when both are found and throwing otherwise.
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

public final class CustomViewTourGroupScheduleExpandChipGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout lessDayBtn;

  /**
   * Private; bind supplies both views only after their null checks.
   */
  private CustomViewTourGroupScheduleExpandChipGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull LinearLayout lessDayBtn) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.lessDayBtn = lessDayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupScheduleExpandChipGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupScheduleExpandChipGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned and parent only sets layout
    // parameters.
    View root = inflater.inflate(R.layout.custom_view_tour_group_schedule_expand_chip_group, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupScheduleExpandChipGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.chipGroup;
      // Assigning to a ChipGroup variable casts the found view, so a view of another class with
      // this id throws ClassCastException.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.lessDayBtn;
      LinearLayout lessDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessDayBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomViewTourGroupScheduleExpandChipGroupBinding((LinearLayout) rootView,
          chipGroup, lessDayBtn);
    }
    // With chipGroup missing, lessDayBtn is never checked and the message names chipGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
