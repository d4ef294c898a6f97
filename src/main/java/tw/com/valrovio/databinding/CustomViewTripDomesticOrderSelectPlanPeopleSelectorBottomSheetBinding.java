/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes three required children: a
 * ColaBar, a Button and a TripDomesticOrderSelectPlanPeopleSelectorView. The inflate overloads
 * delegate to bind. bind resolves the children by id in order and either returns a binding with
 * every field set or throws with the first missing id's name.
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
import tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector.TripDomesticOrderSelectPlanPeopleSelectorView;

public final class CustomViewTripDomesticOrderSelectPlanPeopleSelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TripDomesticOrderSelectPlanPeopleSelectorView peopleSelector;

  private CustomViewTripDomesticOrderSelectPlanPeopleSelectorBottomSheetBinding(
      @NonNull LinearLayout rootView, @NonNull ColaBar bar, @NonNull Button confirm,
      @NonNull TripDomesticOrderSelectPlanPeopleSelectorView peopleSelector) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.peopleSelector = peopleSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanPeopleSelectorBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanPeopleSelectorBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a given parent only supplies layout params. The
    // explicit addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_plan_people_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanPeopleSelectorBottomSheetBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go bar, confirm, peopleSelector. The first null jumps to the error path, leaving id
    // set to that lookup's id.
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

      id = R.id.peopleSelector;
      // findChildViewById's result type is taken from this variable. If the view with this id has
      // a different class, the assignment throws ClassCastException rather than reaching the null
      // check.
      TripDomesticOrderSelectPlanPeopleSelectorView peopleSelector = ViewBindings.findChildViewById(rootView, id);
      if (peopleSelector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CustomViewTripDomesticOrderSelectPlanPeopleSelectorBottomSheetBinding((LinearLayout) rootView,
          bar, confirm, peopleSelector);
    }
    // The message uses the full resource name of the first missing id, for example
    // "tw.com.valrovio:id/confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
