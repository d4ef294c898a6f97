/*
 * Binds spinner_text_333333_13dp_gravity_center_start, whose root is itself a TextView, so there
 * are no children to look up. inflate creates that TextView and optionally adds it to parent. bind
 * wraps the root after a null check.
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

public final class SpinnerText33333313dpGravityCenterStartBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerText33333313dpGravityCenterStartBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerText33333313dpGravityCenterStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerText33333313dpGravityCenterStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_text_333333_13dp_gravity_center_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerText33333313dpGravityCenterStartBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this test throws a
    // NullPointerException with the message rootView instead of storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new SpinnerText33333313dpGravityCenterStartBinding((TextView) rootView);
  }
}
