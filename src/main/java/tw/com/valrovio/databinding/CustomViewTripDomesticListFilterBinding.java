/*
 * Exposes the list filter layout's root LinearLayout and its cancel, chipGroup, confirm,
 * datePicker and reset views as final fields. Both inflate overloads end in bind, which checks the
 * five ids in that order and stops at the first one not found. The binding is created only after
 * all five resolve. chipGroup and datePicker are typed as ChipChoiceView and
 * TripDomesticListFilterDatePickerView, so the views under those ids must be of those classes for
 * the assignments to succeed at runtime.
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

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.chip_filter.ChipChoiceView;
import tw.com.valrovio.ui.trip.domestic.list.TripDomesticListFilterDatePickerView;

public final class CustomViewTripDomesticListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ChipChoiceView chipGroup;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TripDomesticListFilterDatePickerView datePicker;

  @NonNull
  public final TextView reset;

  private CustomViewTripDomesticListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull ChipChoiceView chipGroup, @NonNull Button confirm,
      @NonNull TripDomesticListFilterDatePickerView datePicker, @NonNull TextView reset) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chipGroup = chipGroup;
    this.confirm = confirm;
    this.datePicker = datePicker;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place the root in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, because an attaching inflate returns the
    // parent rather than the layout root.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticListFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // The result is cast to ChipChoiceView on assignment, so a view of another class under this
      // id throws a ClassCastException instead of reaching the null check.
      ChipChoiceView chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.datePicker;
      TripDomesticListFilterDatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      return new CustomViewTripDomesticListFilterBinding((LinearLayout) rootView, cancel, chipGroup,
          confirm, datePicker, reset);
    }
    // getResourceName turns the int id from the failed step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
