/*
 * Wraps the view_spinner_item layout, whose root is a single TextView with no named children. The
 * inflate overloads create it and pass it to bind, which checks for null, casts and stores it.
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

public final class ViewSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the TextView itself is returned; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.view_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerItemBinding bind(@NonNull View rootView) {
    // Only null is rejected here; the cast below throws for a non-TextView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSpinnerItemBinding((TextView) rootView);
  }
}
