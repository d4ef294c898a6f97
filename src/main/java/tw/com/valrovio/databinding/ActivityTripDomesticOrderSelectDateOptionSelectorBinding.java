/*
 * Gives typed access to the three required views of the
 * activity_trip_domestic_order_select_date_option_selector layout: inflate builds the layout, bind
 * finds confirmButton, contentLayout and topBar under its root, and only then is an instance
 * created, so no field is ever null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTripDomesticOrderSelectDateOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ColaBar topBar;

  private ActivityTripDomesticOrderSelectDateOptionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout contentLayout,
      @NonNull ColaBar topBar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectDateOptionSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectDateOptionSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own LinearLayout root, not
    // the parent; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_select_date_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since the successful path casts it; any other type raises
   * ClassCastException after all three lookups pass.
   */
  @NonNull
  public static ActivityTripDomesticOrderSelectDateOptionSelectorBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run confirmButton, contentLayout, topBar, so with confirmButton and topBar both
      // absent the exception names confirmButton.
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      ColaBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityTripDomesticOrderSelectDateOptionSelectorBinding((LinearLayout) rootView,
          confirmButton, contentLayout, topBar);
    }
    // Converts the numeric id left by the break into its resource name so the NullPointerException
    // message identifies the view, such as tw.com.valrovio:id/topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
