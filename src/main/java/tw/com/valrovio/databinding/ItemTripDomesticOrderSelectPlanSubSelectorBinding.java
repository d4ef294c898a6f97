/*
 * Gives typed access to the item_trip_domestic_order_select_plan_sub_selector layout: a
 * LinearLayout root with a label TextView, a DropdownSelectorView and a nested remarkLayout
 * LinearLayout. The inflate overloads inflate the layout and delegate to bind. bind resolves each
 * child by id in a fixed order and throws NullPointerException for the first one it cannot find,
 * so the constructor never receives a null view.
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
import tw.com.valrovio.ui.common.DropdownSelectorView;

public final class ItemTripDomesticOrderSelectPlanSubSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Held as DropdownSelectorView, so the view with this id must be of that class, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final DropdownSelectorView dropDownSelector;

  @NonNull
  public final LinearLayout remarkLayout;

  private ItemTripDomesticOrderSelectPlanSubSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull DropdownSelectorView dropDownSelector,
      @NonNull LinearLayout remarkLayout) {
    this.rootView = rootView;
    this.label = label;
    this.dropDownSelector = dropDownSelector;
    this.remarkLayout = remarkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSelectPlanSubSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectPlanSubSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_select_plan_sub_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectPlanSubSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so a break leaves it pointing at the failing view.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.dropDownSelector;
      DropdownSelectorView dropDownSelector = ViewBindings.findChildViewById(rootView, id);
      if (dropDownSelector == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when label and dropDownSelector were both found.
      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      return new ItemTripDomesticOrderSelectPlanSubSelectorBinding((LinearLayout) rootView, label,
          dropDownSelector, remarkLayout);
    }
    // getResourceName turns the stored id into package:id/name form; a missing remarkLayout yields
    // a message ending in id/remarkLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
