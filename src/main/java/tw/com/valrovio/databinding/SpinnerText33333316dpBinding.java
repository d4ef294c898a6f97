/*
 * Binds spinner_text_333333_16dp, whose whole layout is one TextView acting as the root. inflate
 * creates it, adds it to parent when asked and passes it to bind. bind throws on a null root and
 * otherwise wraps the cast TextView.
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

public final class SpinnerText33333316dpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerText33333316dpBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerText33333316dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerText33333316dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params for that parent. A true
    // attachToParent requires a non-null parent for the addView.
    View root = inflater.inflate(R.layout.spinner_text_333333_16dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerText33333316dpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException at this cast.
    return new SpinnerText33333316dpBinding((TextView) rootView);
  }
}
