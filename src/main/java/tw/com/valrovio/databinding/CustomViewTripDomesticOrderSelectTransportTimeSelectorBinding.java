/*
 * Wraps the inflated custom_view_trip_domestic_order_select_transport_time_selector layout in an
 * object that holds its root LinearLayout and fourteen child views as final, typed fields. Callers
 * either pass an existing view to bind or call inflate, which builds the tree from the layout
 * resource, can add it to a parent, and then hands it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only after every lookup succeeds, so a live instance never
 * holds a null view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.DropdownSelectorView;

public final class CustomViewTripDomesticOrderSelectTransportTimeSelectorBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the public fields below are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropdownSelectorView arrivalPlaceSelector;

  @NonNull
  public final TextView arrivalPlaceText;

  @NonNull
  public final TextView date;

  @NonNull
  public final DropdownSelectorView departurePlaceSelector;

  @NonNull
  public final TextView departurePlaceText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout detailList;

  /**
   * Declared as ShimmerFrameLayout rather than a plain layout, so callers can use its shimmer
   * methods without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout detailShimmerLayout;

  @NonNull
  public final Button earlier;

  @NonNull
  public final Button later;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final LinearLayout place;

  /**
   * Although it is named time, this is a DropdownSelectorView like the two place selectors, not a
   * TextView.
   */
  @NonNull
  public final DropdownSelectorView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance only comes from bind after every argument has been found.
   */
  private CustomViewTripDomesticOrderSelectTransportTimeSelectorBinding(
      @NonNull LinearLayout rootView, @NonNull DropdownSelectorView arrivalPlaceSelector,
      @NonNull TextView arrivalPlaceText, @NonNull TextView date,
      @NonNull DropdownSelectorView departurePlaceSelector,
      @NonNull TextView departurePlaceText, @NonNull LinearLayout detailLayout,
      @NonNull LinearLayout detailList, @NonNull ShimmerFrameLayout detailShimmerLayout,
      @NonNull Button earlier, @NonNull Button later, @NonNull LinearLayout more,
      @NonNull LinearLayout place, @NonNull DropdownSelectorView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrivalPlaceSelector = arrivalPlaceSelector;
    this.arrivalPlaceText = arrivalPlaceText;
    this.date = date;
    this.departurePlaceSelector = departurePlaceSelector;
    this.departurePlaceText = departurePlaceText;
    this.detailLayout = detailLayout;
    this.detailList = detailList;
    this.detailShimmerLayout = detailShimmerLayout;
    this.earlier = earlier;
    this.later = later;
    this.more = more;
    this.place = place;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes produce
   * no layout params and nothing is attached.
   */
  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportTimeSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportTimeSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so here the parent only supplies layout params. The addView
    // call below does the attaching, so the method still returns the binding rather than the
    // parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_transport_time_selector, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null when a view is absent. It also casts the root to
   * LinearLayout, so rootView must be the root of this layout or a view with the same structure.
   */
  @NonNull
  public static CustomViewTripDomesticOrderSelectTransportTimeSelectorBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed check leaves id holding the id just tried. For example, if date and title were
    // both absent, date is checked first, so the error names date.
    missingId: {
      id = R.id.arrivalPlaceSelector;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      DropdownSelectorView arrivalPlaceSelector = ViewBindings.findChildViewById(rootView, id);
      if (arrivalPlaceSelector == null) {
        break missingId;
      }

      id = R.id.arrivalPlaceText;
      TextView arrivalPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalPlaceText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.departurePlaceSelector;
      DropdownSelectorView departurePlaceSelector = ViewBindings.findChildViewById(rootView, id);
      if (departurePlaceSelector == null) {
        break missingId;
      }

      id = R.id.departurePlaceText;
      TextView departurePlaceText = ViewBindings.findChildViewById(rootView, id);
      if (departurePlaceText == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detailList;
      LinearLayout detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.detailShimmerLayout;
      ShimmerFrameLayout detailShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailShimmerLayout == null) {
        break missingId;
      }

      id = R.id.earlier;
      Button earlier = ViewBindings.findChildViewById(rootView, id);
      if (earlier == null) {
        break missingId;
      }

      id = R.id.later;
      Button later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.place;
      LinearLayout place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.time;
      DropdownSelectorView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The argument order must match the
      // constructor's parameters, because several share a type and a swap would still compile.
      return new CustomViewTripDomesticOrderSelectTransportTimeSelectorBinding((LinearLayout) rootView, arrivalPlaceSelector, arrivalPlaceText, date, departurePlaceSelector, departurePlaceText, detailLayout, detailList, detailShimmerLayout, earlier, later, more, place, time, title);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
