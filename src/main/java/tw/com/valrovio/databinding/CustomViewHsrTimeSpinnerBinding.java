/*
 * Binds the layout custom_view_hsr_time_spinner, whose LinearLayout root holds a single Spinner.
 * inflate builds the tree, and bind looks up that one child and throws if it is absent.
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

public final class CustomViewHsrTimeSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner timeSpinner;

  private CustomViewHsrTimeSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner timeSpinner) {
    this.rootView = rootView;
    this.timeSpinner = timeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrTimeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrTimeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_hsr_time_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrTimeSpinnerBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed: the lookup either fails here or the
    // binding is built directly.
    int id = R.id.timeSpinner;
    Spinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
    if (timeSpinner == null) {
      // getResourceName gives a name of the form package:id/timeSpinner, which the
      // NullPointerException message appends.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new CustomViewHsrTimeSpinnerBinding((LinearLayout) rootView, timeSpinner);
  }
}
