/*
 * Binds the custom_view_chip_choice layout, whose only bound view is its LinearLayout root. bind
 * does no child lookup: it passes the same object as both rootView and chipGroupLayout, so the two
 * fields always refer to one view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class CustomViewChipChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chipGroupLayout;

  private CustomViewChipChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chipGroupLayout) {
    this.rootView = rootView;
    this.chipGroupLayout = chipGroupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewChipChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewChipChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.custom_view_chip_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewChipChoiceBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only null guard, and it throws before the
    // cast can be reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    LinearLayout linearLayout = (LinearLayout) rootView;
    return new CustomViewChipChoiceBinding(linearLayout, linearLayout);
  }
}
