/*
 * Wraps an option row: a LinearLayout root holding a FieldDropdownView dropdown and a remark
 * TextView. Instances come only from bind, which the inflate overloads also call, and bind
 * requires both children to be present.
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
import tw.com.valrovio.ui.common.FieldDropdownView;

public final class CustomViewTripDomesticOrderFillPaxInfoDetailOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldDropdownView dropdown;

  @NonNull
  public final TextView remark;

  /**
   * The constructor is private, so a binding always comes from bind with both views resolved.
   */
  private CustomViewTripDomesticOrderFillPaxInfoDetailOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FieldDropdownView dropdown, @NonNull TextView remark) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the no-parent form, so the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields matching layout params without adding the view. The addView
    // below does that only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_pax_info_detail_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailOptionBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // dropdown is checked first. If it is missing, remark is never looked up.
      id = R.id.dropdown;
      FieldDropdownView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new CustomViewTripDomesticOrderFillPaxInfoDetailOptionBinding((LinearLayout) rootView,
          dropdown, remark);
    }
    // id still holds the failed lookup, dropdown or remark, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
