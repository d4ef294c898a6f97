/*
 * Binds the custom_view_range_slider layout, a LinearLayout root with a RangeSlider and two
 * TextViews, selectedRangeText and title. inflate creates the tree and delegates to bind. bind
 * finds the three children in a fixed order and stops at the first missing one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import tw.com.valrovio.R;

public final class CustomViewRangeSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView selectedRangeText;

  @NonNull
  public final TextView title;

  private CustomViewRangeSliderBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSlider rangeSlider, @NonNull TextView selectedRangeText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.selectedRangeText = selectedRangeText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewRangeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewRangeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; the optional attach to
    // parent follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_view_range_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewRangeSliderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // id tracks the lookup in progress. For example, if rangeSlider and selectedRangeText are
    // found but title is not, id ends as R.id.title and the exception names title. Lookups after
    // the first failure never run.
    missingId: {
      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.selectedRangeText;
      TextView selectedRangeText = ViewBindings.findChildViewById(rootView, id);
      if (selectedRangeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new CustomViewRangeSliderBinding((LinearLayout) rootView, rangeSlider,
          selectedRangeText, title);
    }
    // The numeric id becomes a readable resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
