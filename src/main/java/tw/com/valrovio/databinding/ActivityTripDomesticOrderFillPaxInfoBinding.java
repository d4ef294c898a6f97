/*
 * Inflates the layout activity_trip_domestic_order_fill_pax_info and binds a ColaBar, a Button, a
 * LinearLayout and a ScrollView from it to final fields, keeping the root ConstraintLayout private
 * behind getRoot. Control runs from inflate to bind to the private constructor. bind throws
 * instead of returning when any of the four ids is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTripDomesticOrderFillPaxInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Typed as Button, so a view with this id that is not a Button fails with ClassCastException at
   * its lookup in bind.
   */
  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  private ActivityTripDomesticOrderFillPaxInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull Button confirm, @NonNull LinearLayout contentLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticOrderFillPaxInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderFillPaxInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent. Attaching happens below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_fill_pax_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticOrderFillPaxInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in the order bar, confirm, contentLayout, scrollView; the first null
    // stops the search, so later ids are never looked up.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after four non-null lookups; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityTripDomesticOrderFillPaxInfoBinding((ConstraintLayout) rootView, bar,
          confirm, contentLayout, scrollView);
    }
    // Converts id to its resource name for the message; at this point id always holds one of the
    // four constants set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
