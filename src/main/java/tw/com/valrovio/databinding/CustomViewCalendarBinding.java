/*
 * Holds typed references into the custom_view_calendar layout, whose root is a ConstraintLayout.
 * One included child is wrapped in a nested binding rather than kept as a view. inflate creates
 * the tree and passes its root to bind, which resolves eight children in order. bind throws a
 * NullPointerException naming the first id it cannot find. For the date-range child, bind hands
 * the found view to CustomViewCalendarSelectedDateRangeBinding.bind, so that layout's own four
 * text views must also exist for this binding to be built.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaToolBar;
import tw.com.valrovio.ui.hsr.search.HsrTimeSpinnerCustomView;

public final class CustomViewCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout calendarProgressBar;

  @NonNull
  public final ColaToolBar calendarViewBar;

  @NonNull
  public final TextView priceExplanation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout roomTypeLayout;

  @NonNull
  public final HsrTimeSpinnerCustomView selectTimeSpinner;

  /**
   * A nested binding rather than a view. The included layout's root can be reached through its
   * getRoot(), and its text views through its fields.
   */
  @NonNull
  public final CustomViewCalendarSelectedDateRangeBinding selectedDateRangeView;

  @NonNull
  public final Button submit;

  private CustomViewCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout calendarProgressBar, @NonNull ColaToolBar calendarViewBar,
      @NonNull TextView priceExplanation, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout roomTypeLayout, @NonNull HsrTimeSpinnerCustomView selectTimeSpinner,
      @NonNull CustomViewCalendarSelectedDateRangeBinding selectedDateRangeView,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.calendarProgressBar = calendarProgressBar;
    this.calendarViewBar = calendarViewBar;
    this.priceExplanation = priceExplanation;
    this.recyclerView = recyclerView;
    this.roomTypeLayout = roomTypeLayout;
    this.selectTimeSpinner = selectTimeSpinner;
    this.selectedDateRangeView = selectedDateRangeView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewCalendarBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the block can name the view that was missing.
    int id;
    missingId: {
      id = R.id.calendarProgressBar;
      RelativeLayout calendarProgressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (calendarProgressBar == null) {
        break missingId;
      }

      id = R.id.calendarViewBar;
      ColaToolBar calendarViewBar = (ColaToolBar) ViewBindings.findChildViewById(rootView, id);
      if (calendarViewBar == null) {
        break missingId;
      }

      id = R.id.priceExplanation;
      TextView priceExplanation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceExplanation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roomTypeLayout;
      TabLayout roomTypeLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomTypeLayout == null) {
        break missingId;
      }

      id = R.id.selectTimeSpinner;
      HsrTimeSpinnerCustomView selectTimeSpinner = (HsrTimeSpinnerCustomView) ViewBindings.findChildViewById(rootView, id);
      if (selectTimeSpinner == null) {
        break missingId;
      }

      id = R.id.selectedDateRangeView;
      // Looked up as a plain View because the field stores a binding built from it, not the view
      // itself.
      View selectedDateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateRangeView == null) {
        break missingId;
      }
      // Delegates to the nested bind, which casts this view to LinearLayout and checks its own
      // four ids. A miss there throws from that method with its own id and never reaches the exit
      // of this block.
      CustomViewCalendarSelectedDateRangeBinding binding_selectedDateRangeView = CustomViewCalendarSelectedDateRangeBinding.bind(selectedDateRangeView);

      // id is reassigned after the nested bind, so a missing submit button is still reported
      // correctly.
      id = R.id.submit;
      Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new CustomViewCalendarBinding((ConstraintLayout) rootView, calendarProgressBar,
          calendarViewBar, priceExplanation, recyclerView, roomTypeLayout, selectTimeSpinner,
          binding_selectedDateRangeView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
