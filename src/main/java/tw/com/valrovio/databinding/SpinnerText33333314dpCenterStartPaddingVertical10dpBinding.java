/*
 * Binds spinner_text_333333_14dp_center_start_padding_vertical_10dp, a layout made of one TextView
 * that serves as the root. inflate inflates it and adds it to parent only when attachToParent is
 * true. It then passes the view to bind, which null-checks and casts it.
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

public final class SpinnerText33333314dpCenterStartPaddingVertical10dpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerText33333314dpCenterStartPaddingVertical10dpBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerText33333314dpCenterStartPaddingVertical10dpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerText33333314dpCenterStartPaddingVertical10dpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the TextView layout params for parent. A true
    // attachToParent needs that parent to be non-null for the addView.
    View root = inflater.inflate(R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerText33333314dpCenterStartPaddingVertical10dpBinding bind(
      @NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new SpinnerText33333314dpCenterStartPaddingVertical10dpBinding((TextView) rootView);
  }
}
