/*
 * Binds spinner_text_333333_14dp_center_start_padding_vertical_10dp_one_line, whose only view is a
 * TextView used as the root. inflate creates it, attaches it to parent on request and calls bind.
 * bind rejects a null root and wraps the cast TextView.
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

public final class SpinnerText33333314dpCenterStartPaddingVertical10dpOneLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerText33333314dpCenterStartPaddingVertical10dpOneLineBinding(
      @NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerText33333314dpCenterStartPaddingVertical10dpOneLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerText33333314dpCenterStartPaddingVertical10dpOneLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the addView below.
    // parent still shapes the layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerText33333314dpCenterStartPaddingVertical10dpOneLineBinding bind(
      @NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since the annotation is
    // not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerText33333314dpCenterStartPaddingVertical10dpOneLineBinding((TextView) rootView);
  }
}
