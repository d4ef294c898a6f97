/*
 * Gives typed access to the item_trip_domestic_order_select_plan_hotel_option layout: a
 * LinearLayout root with a DropdownView and a note TextView. The inflate overloads inflate the
 * layout, optionally attach it, and pass the root to bind. bind finds both children by id and
 * throws on the first one missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.DropdownView;

public final class ItemTripDomesticOrderSelectPlanHotelOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the project's DropdownView type, so the view under this id must be of that class.
   */
  @NonNull
  public final DropdownView dropdownView;

  @NonNull
  public final TextView note;

  private ItemTripDomesticOrderSelectPlanHotelOptionBinding(@NonNull LinearLayout rootView,
      @NonNull DropdownView dropdownView, @NonNull TextView note) {
    this.rootView = rootView;
    this.dropdownView = dropdownView;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSelectPlanHotelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectPlanHotelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, the addView call
    // below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_select_plan_hotel_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectPlanHotelOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // dropdownView is checked before note. If dropdownView is missing, id stays R.id.dropdownView
    // and that name appears in the exception.
    missingId: {
      id = R.id.dropdownView;
      DropdownView dropdownView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownView == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemTripDomesticOrderSelectPlanHotelOptionBinding((LinearLayout) rootView,
          dropdownView, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
