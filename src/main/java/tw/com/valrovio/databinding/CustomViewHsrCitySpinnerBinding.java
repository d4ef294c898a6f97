/*
 * Binds the custom_view_hsr_city_spinner layout, a LinearLayout root holding one Spinner. inflate
 * builds the tree and passes it to bind, and bind finds the Spinner by ID and wraps both views in
 * an instance whose fields are never null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewHsrCitySpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner hsrCitySpinner;

  private CustomViewHsrCitySpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner hsrCitySpinner) {
    this.rootView = rootView;
    this.hsrCitySpinner = hsrCitySpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrCitySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrCitySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_hsr_city_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrCitySpinnerBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; a failed lookup throws directly,
    // naming this ID.
    int id = R.id.hsrCitySpinner;
    Spinner hsrCitySpinner = ViewBindings.findChildViewById(rootView, id);
    if (hsrCitySpinner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the Spinner was found. The root must be a LinearLayout, or the cast throws
    // ClassCastException.
    return new CustomViewHsrCitySpinnerBinding((LinearLayout) rootView, hsrCitySpinner);
  }
}
