/*
 * Exposes the sales info layout, a LinearLayout root with two DropdownView children and a
 * LinearLayout, as typed fields. Callers get an instance from inflate or bind, and every path ends
 * in bind. bind resolves company, customerService and remarkList in that order and throws, naming
 * the first absent ID.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.DropdownView;

public final class CustomViewTripDomesticOrderFillSalesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropdownView company;

  @NonNull
  public final DropdownView customerService;

  @NonNull
  public final LinearLayout remarkList;

  /**
   * company and customerService share the DropdownView type, so swapping them at the call in bind
   * would compile and bind each field to the other view.
   */
  private CustomViewTripDomesticOrderFillSalesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull DropdownView company, @NonNull DropdownView customerService,
      @NonNull LinearLayout remarkList) {
    this.rootView = rootView;
    this.company = company;
    this.customerService = customerService;
    this.remarkList = remarkList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillSalesInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillSalesInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attachment is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_sales_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillSalesInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.company;
      DropdownView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      // If company was found but this lookup fails, id is R.id.customerService and the exception
      // names that entry; remarkList is then never searched.
      id = R.id.customerService;
      DropdownView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.remarkList;
      LinearLayout remarkList = ViewBindings.findChildViewById(rootView, id);
      if (remarkList == null) {
        break missingId;
      }

      return new CustomViewTripDomesticOrderFillSalesInfoBinding((LinearLayout) rootView, company,
          customerService, remarkList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
