/*
 * Binds spinner_text_333333_14dp_gravity_center_start, a layout whose root is a single TextView
 * with no children to find. inflate builds it and passes it to bind, which checks it for null and
 * wraps it as a TextView.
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

public final class SpinnerText33333314dpGravityCenterStartBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerText33333314dpGravityCenterStartBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerText33333314dpGravityCenterStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerText33333314dpGravityCenterStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while attaching is left to the addView below. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_text_333333_14dp_gravity_center_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerText33333314dpGravityCenterStartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    return new SpinnerText33333314dpGravityCenterStartBinding((TextView) rootView);
  }
}
