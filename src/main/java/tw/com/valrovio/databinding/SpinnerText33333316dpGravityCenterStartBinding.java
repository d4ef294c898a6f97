/*
 * Binds spinner_text_333333_16dp_gravity_center_start, a layout made of a single TextView that is
 * also the root. inflate inflates it, attaches it to parent only on request and hands it to bind,
 * which null-checks and casts it.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class SpinnerText33333316dpGravityCenterStartBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerText33333316dpGravityCenterStartBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerText33333316dpGravityCenterStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerText33333316dpGravityCenterStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The addView below needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_text_333333_16dp_gravity_center_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerText33333316dpGravityCenterStartBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with message rootView,
    // because the @NonNull annotation alone does nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerText33333316dpGravityCenterStartBinding((TextView) rootView);
  }
}
