/*
 * Inflates item_tour_group_region_filter_chip, whose root is itself a Chip, and wraps it so that
 * getRoot and the chip field both return that same Chip.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import tw.com.valrovio.R;

public final class ItemTourGroupRegionFilterChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemTourGroupRegionFilterChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupRegionFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupRegionFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tour_group_region_filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupRegionFilterChipBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null view is reported here by the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the chip is the root view itself; a root of any other type
    // fails this cast with ClassCastException.
    Chip chip = (Chip) rootView;

    return new ItemTourGroupRegionFilterChipBinding((Chip) rootView, chip);
  }
}
