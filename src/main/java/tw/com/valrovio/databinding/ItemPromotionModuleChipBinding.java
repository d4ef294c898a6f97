/*
 * Wraps a layout whose top view is itself a Chip, so there are no children to look up and bind
 * only checks and casts the root.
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

public final class ItemPromotionModuleChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemPromotionModuleChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionModuleChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionModuleChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_module_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionModuleChipBinding bind(@NonNull View rootView) {
    // Explicit guard despite the @NonNull annotation, since the annotation alone does not stop a
    // null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chip = (Chip) rootView;

    // rootView and chip are the same Chip object, so getRoot() and the chip field are
    // interchangeable. A root that is not a Chip fails the cast with ClassCastException.
    return new ItemPromotionModuleChipBinding((Chip) rootView, chip);
  }
}
