/*
 * Wraps the spinner_text_333333_18dp layout, whose root is itself a TextView, so the binding holds
 * only that one view. Both inflate overloads end in bind, which checks the root for null, casts it
 * and keeps it for getRoot.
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

public final class SpinnerText33333318dpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerText33333318dpBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerText33333318dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerText33333318dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated TextView as the returned view, because attaching inside
    // LayoutInflater would return parent instead; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.spinner_text_333333_18dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerText33333318dpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView fails here with ClassCastException.
    return new SpinnerText33333318dpBinding((TextView) rootView);
  }
}
