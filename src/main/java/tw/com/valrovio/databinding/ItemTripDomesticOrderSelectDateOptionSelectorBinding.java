/*
 * Gives typed access to the item_trip_domestic_order_select_date_option_selector layout: a
 * LinearLayout root holding two TextViews and a RadioButton. The inflate overloads inflate the
 * layout, optionally attach it, and hand the root to bind. bind finds the three children by id in
 * a fixed order and returns a binding only when all three exist.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTripDomesticOrderSelectDateOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView optionText;

  /**
   * Typed as RadioButton, so the view found under this id must really be one.
   */
  @NonNull
  public final RadioButton radioButton;

  private ItemTripDomesticOrderSelectDateOptionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationText, @NonNull TextView optionText,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.optionText = optionText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSelectDateOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectDateOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true, addView on the next
    // line needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_select_date_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectDateOptionSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run locationText, optionText, radioButton. The first one missing ends the block with
    // id still set to it, so only that view is named in the exception.
    missingId: {
      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // If a view of another class carries this id, the assignment fails with ClassCastException
      // rather than the missing-ID error.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; passing any other view type to
      // bind fails here.
      return new ItemTripDomesticOrderSelectDateOptionSelectorBinding((LinearLayout) rootView,
          locationText, optionText, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
