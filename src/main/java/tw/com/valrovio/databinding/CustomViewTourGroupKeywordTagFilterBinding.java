/*
 * Binds a filter layout rooted at a ConstraintLayout to eight typed children, including two
 * Material ChipGroup instances and a HorizontalScrollView. inflate builds the view tree and passes
 * it to bind, which looks up every child by ID in a fixed order and constructs the binding only
 * when all are present. Instances come only from bind because the constructor is private. The
 * public fields are final, so each keeps referring to the view found at bind time.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import tw.com.valrovio.R;

public final class CustomViewTourGroupKeywordTagFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Looked up by its own ID, separate from chipGroup, so the two groups are distinct views.
   */
  @NonNull
  public final ChipGroup expandChipGroup;

  @NonNull
  public final LinearLayout expandFilterLayout;

  @NonNull
  public final TextView expandFilterTitle;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView moreFilter;

  private CustomViewTourGroupKeywordTagFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ChipGroup expandChipGroup,
      @NonNull LinearLayout expandFilterLayout, @NonNull TextView expandFilterTitle,
      @NonNull LinearLayout filterLayout, @NonNull TextView filterTitle,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView moreFilter) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.expandChipGroup = expandChipGroup;
    this.expandFilterLayout = expandFilterLayout;
    this.expandFilterTitle = expandFilterTitle;
    this.filterLayout = filterLayout;
    this.filterTitle = filterTitle;
    this.horizontalScrollView = horizontalScrollView;
    this.moreFilter = moreFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupKeywordTagFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupKeywordTagFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.custom_view_tour_group_keyword_tag_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupKeywordTagFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.chipGroup;
      // findChildViewById is generic, so a view with this ID but of another type fails with
      // ClassCastException at this assignment instead of being reported as missing.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.expandChipGroup;
      ChipGroup expandChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandChipGroup == null) {
        break missingId;
      }

      id = R.id.expandFilterLayout;
      LinearLayout expandFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandFilterLayout == null) {
        break missingId;
      }

      id = R.id.expandFilterTitle;
      TextView expandFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandFilterTitle == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // Last in the chain, so a missing moreFilter is reported only when all seven earlier
      // children were found.
      id = R.id.moreFilter;
      ImageView moreFilter = ViewBindings.findChildViewById(rootView, id);
      if (moreFilter == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new CustomViewTourGroupKeywordTagFilterBinding((ConstraintLayout) rootView, chipGroup,
          expandChipGroup, expandFilterLayout, expandFilterTitle, filterLayout, filterTitle,
          horizontalScrollView, moreFilter);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
