/*
 * Binds the chip group, horizontal scroll view, expand button and expand layout of
 * custom_view_expandable_chip_group. inflate places those views directly into a parent the caller
 * supplies and then binds on that parent, so getRoot hands back the caller's own view rather than
 * a view of this layout. bind throws NullPointerException naming the first of the four ids it
 * cannot find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import tw.com.valrovio.R;

/**
 * References to the views of custom_view_expandable_chip_group (a <merge> layout, bound on its parent); bind fills every field or throws.
 */
public final class CustomViewExpandableChipGroupBinding implements ViewBinding {
  /**
   * Typed View rather than LinearLayout because it is whatever view bind was given, which is the
   * caller's parent when created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView expandBtn;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  private CustomViewExpandableChipGroupBinding(@NonNull View rootView, @NonNull ChipGroup chipGroup, @NonNull ImageView expandBtn, @NonNull LinearLayout expandLayout, @NonNull HorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.expandBtn = expandBtn;
    this.expandLayout = expandLayout;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewExpandableChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite @NonNull, since a null parent leaves nowhere to put the views;
    // the message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is what puts the layout's views into
    // parent for bind to find.
    inflater.inflate(R.layout.custom_view_expandable_chip_group, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomViewExpandableChipGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      ImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // Unlike the other bindings there is no cast here, so a view of any type can serve as the
      // root.
      return new CustomViewExpandableChipGroupBinding(rootView, chipGroup, expandBtn, expandLayout, horizontalScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
