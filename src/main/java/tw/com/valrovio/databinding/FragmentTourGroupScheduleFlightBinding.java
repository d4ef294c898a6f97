/*
 * Holds typed references to the views of the fragment_tour_group_schedule_flight layout, whose
 * root must be a NestedScrollView. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. Once all are found, bind passes them to the private
 * constructor. If a child is absent, it throws a NullPointerException naming that id. The flight
 * detail child is wrapped in its own FragmentTourGroupFlightDetailBinding rather than kept as a
 * plain view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class FragmentTourGroupScheduleFlightBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Built by handing the view found under id flightContent to
   * FragmentTourGroupFlightDetailBinding.bind, so callers reach that sub-layout's views through
   * this object.
   */
  @NonNull
  public final FragmentTourGroupFlightDetailBinding flightContent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView remark;

  private FragmentTourGroupScheduleFlightBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentTourGroupFlightDetailBinding flightContent,
      @NonNull LinearLayout linearLayout, @NonNull TextView remark) {
    this.rootView = rootView;
    this.flightContent = flightContent;
    this.linearLayout = linearLayout;
    this.remark = remark;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourGroupScheduleFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourGroupScheduleFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while attach stays false
    // so addView below is the one place the root joins it; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_tour_group_schedule_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourGroupScheduleFlightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break leaves id holding the lookup that failed; if linearLayout and remark are both
    // absent, the message names linearLayout because it is checked first.
    missingId: {
      id = R.id.flightContent;
      View flightContent = ViewBindings.findChildViewById(rootView, id);
      if (flightContent == null) {
        break missingId;
      }
      FragmentTourGroupFlightDetailBinding binding__flightContent = FragmentTourGroupFlightDetailBinding.bind(flightContent);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      return new FragmentTourGroupScheduleFlightBinding((NestedScrollView) rootView,
          binding__flightContent, linearLayout, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
