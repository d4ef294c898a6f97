/*
 * Gives typed access to the item_trip_domestic_order_select_single_selector layout: a LinearLayout
 * root with a title TextView and a DropdownSelectorView. The inflate overloads pass the inflated
 * root to bind. bind checks both ids and either returns a binding with both fields set or throws,
 * naming the first view missing.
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

public final class ItemTripDomesticOrderSelectSingleSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final DropdownSelectorView dropdownSelector;

  private ItemTripDomesticOrderSelectSingleSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull DropdownSelectorView dropdownSelector) {
    this.rootView = rootView;
    this.title = title;
    this.dropdownSelector = dropdownSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSelectSingleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectSingleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yourself attaches the root at
    // most once. It requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_select_single_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectSingleSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // title is checked before dropdownSelector, so when both are absent, only title is named.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dropdownSelector;
      DropdownSelectorView dropdownSelector = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSelector == null) {
        break missingId;
      }

      // bind must receive the layout's LinearLayout root; any other view type fails this cast.
      return new ItemTripDomesticOrderSelectSingleSelectorBinding((LinearLayout) rootView, title,
          dropdownSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
