/*
 * Binds a layout whose root is itself a Material Chip, so no child lookup takes place. bind checks
 * for null, casts the root, and stores the same object twice, as rootView and as chip.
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

public final class ItemPromoBizTypeChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  /**
   * Both arguments are the same Chip object when built by bind, so getRoot and the chip field give
   * one view.
   */
  private ItemPromoBizTypeChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBizTypeChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBizTypeChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_biz_type_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is searched, so no missing-id error can occur; the only failures are a null view and a
   * root that is not a Chip.
   */
  @NonNull
  public static ItemPromoBizTypeChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a Chip.
    Chip chip = (Chip) rootView;

    return new ItemPromoBizTypeChipBinding((Chip) rootView, chip);
  }
}
