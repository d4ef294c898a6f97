/*
 * Binds the custom_view_stepper layout, giving typed access to the minus and plus images and the
 * number text under a LinearLayout root. bind resolves the three children in that order and builds
 * the binding, and both inflate overloads end there.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewStepperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView plus;

  private CustomViewStepperBinding(@NonNull LinearLayout rootView, @NonNull ImageView minus,
      @NonNull TextView number, @NonNull ImageView plus) {
    this.rootView = rootView;
    this.minus = minus;
    this.number = number;
    this.plus = plus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps the return value the layout root,
    // so bind searches the right tree.
    View root = inflater.inflate(R.layout.custom_view_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewStepperBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // If both minus and plus are absent, id is R.id.minus at the break, so the exception names
    // minus and plus is never searched.
    missingId: {
      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // Reached only after minus, number and plus were all found; the root must itself be a
      // LinearLayout for the cast.
      return new CustomViewStepperBinding((LinearLayout) rootView, minus, number, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
