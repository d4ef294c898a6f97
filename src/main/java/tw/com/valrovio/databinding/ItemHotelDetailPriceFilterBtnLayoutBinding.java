/*
 * Wraps the inflated filter-button row, a LinearLayout holding four TextViews, and exposes those
 * views as final fields so callers can reach them without repeated findViewById calls. Callers get
 * an instance through inflate, which inflates the layout and passes the result to bind, or by
 * calling bind directly on a view already inflated from this layout. bind looks up each required
 * child and stops at the first one it cannot find, throwing with that view's resource name, so a
 * returned binding holds only non-null views.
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

public final class ItemHotelDetailPriceFilterBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmRightNowBtn;

  @NonNull
  public final TextView freeCancelBtn;

  @NonNull
  public final TextView hasBreakfastBtn;

  @NonNull
  public final TextView noBreakfastBtn;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Four of the parameters are TextViews and are matched only by position, so bind must pass them
   * in this order or the fields will point at the wrong buttons.
   */
  private ItemHotelDetailPriceFilterBtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmRightNowBtn, @NonNull TextView freeCancelBtn,
      @NonNull TextView hasBreakfastBtn, @NonNull TextView noBreakfastBtn,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.confirmRightNowBtn = confirmRightNowBtn;
    this.freeCancelBtn = freeCancelBtn;
    this.hasBreakfastBtn = hasBreakfastBtn;
    this.noBreakfastBtn = noBreakfastBtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailPriceFilterBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailPriceFilterBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that suit that container, while false
    // keeps the inflater from attaching the root; the addView below does the attaching instead. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_hotel_detail_price_filter_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailPriceFilterBtnLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so after a break, id holds the first missing view
    // in this order. For example, if confirmRightNowBtn is found but freeCancelBtn is absent, id
    // is R.id.freeCancelBtn and the error names that resource.
    missingId: {
      id = R.id.confirmRightNowBtn;
      TextView confirmRightNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRightNowBtn == null) {
        break missingId;
      }

      id = R.id.freeCancelBtn;
      TextView freeCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeCancelBtn == null) {
        break missingId;
      }

      id = R.id.hasBreakfastBtn;
      TextView hasBreakfastBtn = ViewBindings.findChildViewById(rootView, id);
      if (hasBreakfastBtn == null) {
        break missingId;
      }

      id = R.id.noBreakfastBtn;
      TextView noBreakfastBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBreakfastBtn == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it is cast rather than searched for among the
      // children; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemHotelDetailPriceFilterBtnLayoutBinding((LinearLayout) rootView,
          confirmRightNowBtn, freeCancelBtn, hasBreakfastBtn, noBreakfastBtn, rootLayout);
    }
    // getResourceName returns the full package:type/entry name, which makes the exception message
    // identify the layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
