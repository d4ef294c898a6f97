/*
 * Binds custom_view_tour_group_filter: a root LinearLayout with eleven required children. Among
 * them are the custom types RangeSliderCustomView, CustomNestedScrollView and SortFilterGroup,
 * alongside plain TextViews, a Button, LinearLayouts and two bare Views. Both inflate overloads
 * produce the tree and end in bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first missing one; otherwise it passes all eleven to the private
 * constructor. The binding keeps only final references and attaches no listeners or values to
 * these views.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.RangeSliderCustomView;
import tw.com.valrovio.ui.mp.filter.CustomNestedScrollView;
import tw.com.valrovio.ui.tour_group.list.common.SortFilterGroup;

public final class CustomViewTourGroupFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clear;

  @NonNull
  public final LinearLayout conditionFilterLayout;

  /**
   * Unlike cancel and clear, which are TextViews, confirm must be a Button; a mismatch surfaces as
   * ClassCastException at its lookup.
   */
  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout priceFilterLayout;

  /**
   * The element with this ID must be a RangeSliderCustomView or a subclass, or the typed lookup
   * throws ClassCastException.
   */
  @NonNull
  public final RangeSliderCustomView priceSlider;

  @NonNull
  public final CustomNestedScrollView scrollView;

  /**
   * Typed only as View, so any widget carrying this ID, as with separateLine2, satisfies the
   * lookup.
   */
  @NonNull
  public final View separateLine;

  @NonNull
  public final View separateLine2;

  @NonNull
  public final SortFilterGroup sortFilter;

  @NonNull
  public final LinearLayout sortLayout;

  private CustomViewTourGroupFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView clear, @NonNull LinearLayout conditionFilterLayout,
      @NonNull Button confirm, @NonNull LinearLayout priceFilterLayout,
      @NonNull RangeSliderCustomView priceSlider, @NonNull CustomNestedScrollView scrollView,
      @NonNull View separateLine, @NonNull View separateLine2, @NonNull SortFilterGroup sortFilter,
      @NonNull LinearLayout sortLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clear = clear;
    this.conditionFilterLayout = conditionFilterLayout;
    this.confirm = confirm;
    this.priceFilterLayout = priceFilterLayout;
    this.priceSlider = priceSlider;
    this.scrollView = scrollView;
    this.separateLine = separateLine;
    this.separateLine2 = separateLine2;
    this.sortFilter = sortFilter;
    this.sortLayout = sortLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters until addView attaches
    // the root; addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_tour_group_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.conditionFilterLayout;
      LinearLayout conditionFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionFilterLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.priceFilterLayout;
      LinearLayout priceFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterLayout == null) {
        break missingId;
      }

      id = R.id.priceSlider;
      RangeSliderCustomView priceSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceSlider == null) {
        break missingId;
      }

      // scrollView is searched across the whole tree beneath the root, so it may sit inside
      // another child rather than directly under the root.
      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.separateLine2;
      View separateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separateLine2 == null) {
        break missingId;
      }

      id = R.id.sortFilter;
      SortFilterGroup sortFilter = ViewBindings.findChildViewById(rootView, id);
      if (sortFilter == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; a root other than LinearLayout makes this
      // cast throw ClassCastException.
      return new CustomViewTourGroupFilterBinding((LinearLayout) rootView, cancel, clear,
          conditionFilterLayout, confirm, priceFilterLayout, priceSlider, scrollView, separateLine,
          separateLine2, sortFilter, sortLayout);
    }
    // With separateLine2 absent, for example, the eight earlier lookups succeed, sortFilter and
    // sortLayout are skipped, and the message names separateLine2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
