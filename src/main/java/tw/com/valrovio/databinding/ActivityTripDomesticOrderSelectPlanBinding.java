/*
 * Exposes the seven required children of the activity_trip_domestic_order_select_plan layout,
 * whose root is a FrameLayout, as public final fields. Inflating goes through bind, which finds
 * bar, bottomText, container, hotelSelector, multiSelector, singleSelector and submit in that
 * order. It throws a NullPointerException naming the first one it cannot find. hotelSelector,
 * multiSelector and singleSelector are three distinct selector view types held side by side, so
 * all three must be present in the layout for bind to succeed.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorView;
import tw.com.valrovio.ui.trip.domestic.order.select.plan.hotel.TripDomesticOrderSelectPlanHotelView;
import tw.com.valrovio.ui.trip.domestic.order.select.plan.multi_selector.TripDomesticOrderSelectPlanMultiSelectorView;

public final class ActivityTripDomesticOrderSelectPlanBinding implements ViewBinding {
  /**
   * FrameLayout root kept for getRoot; bind casts the incoming view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TripDomesticOrderSelectPlanHotelView hotelSelector;

  @NonNull
  public final TripDomesticOrderSelectPlanMultiSelectorView multiSelector;

  @NonNull
  public final TripDomesticOrderSelectSingleSelectorView singleSelector;

  @NonNull
  public final Button submit;

  /**
   * Stores the eight references bind has already verified; nothing else creates an instance.
   */
  private ActivityTripDomesticOrderSelectPlanBinding(@NonNull FrameLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView bottomText, @NonNull LinearLayout container,
      @NonNull TripDomesticOrderSelectPlanHotelView hotelSelector,
      @NonNull TripDomesticOrderSelectPlanMultiSelectorView multiSelector,
      @NonNull TripDomesticOrderSelectSingleSelectorView singleSelector, @NonNull Button submit) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomText = bottomText;
    this.container = container;
    this.hotelSelector = hotelSelector;
    this.multiSelector = multiSelector;
    this.singleSelector = singleSelector;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root has no layout
    // parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the FrameLayout itself is returned, then attaches by hand; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_select_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss: if container and submit are both absent, only container is
      // reported, and submit is never looked up.
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hotelSelector;
      TripDomesticOrderSelectPlanHotelView hotelSelector = ViewBindings.findChildViewById(rootView, id);
      if (hotelSelector == null) {
        break missingId;
      }

      id = R.id.multiSelector;
      TripDomesticOrderSelectPlanMultiSelectorView multiSelector = ViewBindings.findChildViewById(rootView, id);
      if (multiSelector == null) {
        break missingId;
      }

      id = R.id.singleSelector;
      TripDomesticOrderSelectSingleSelectorView singleSelector = ViewBindings.findChildViewById(rootView, id);
      if (singleSelector == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit is a plain Button; like the others it must be found or bind throws, so an instance
      // always has a usable submit field.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a view of a different root
      // type.
      return new ActivityTripDomesticOrderSelectPlanBinding((FrameLayout) rootView, bar, bottomText,
          container, hotelSelector, multiSelector, singleSelector, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
