/*
 * Binds the domestic trip chip item, whose whole layout is a single Chip. There are no child
 * lookups, and the root itself is the only view kept.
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

public final class ItemTripDomesticChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemTripDomesticChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the Chip itself. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_trip_domestic_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticChipBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is on rootView itself. A null rootView throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view passed in to be a Chip. Any other view throws ClassCastException
    // here.
    return new ItemTripDomesticChipBinding((Chip) rootView);
  }
}
