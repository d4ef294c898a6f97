/*
 * Holds typed references to the views of the cabin price field layout: a title, a divider and four
 * cabin price views. Callers get an instance from inflate, which builds the layout and passes its
 * root to bind, or from bind directly on a view that already exists. bind finds every child before
 * the private constructor runs, so no public field of a returned binding is null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.tour_group.list.date.detail.TourGroupCabinPriceCustomView;

public final class ItemTourGroupCabinPriceFieldBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the LinearLayout that bind cast
   * it to.
   */
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind only checks that it is present and does no cast.
   */
  public final View divider;

  public final TourGroupCabinPriceCustomView firstPrice;

  public final TourGroupCabinPriceCustomView fourthPrice;

  public final TourGroupCabinPriceCustomView secondPrice;

  public final TourGroupCabinPriceCustomView thirdPrice;

  public final TextView title;

  private ItemTourGroupCabinPriceFieldBinding(LinearLayout rootView, View divider,
      TourGroupCabinPriceCustomView firstPrice, TourGroupCabinPriceCustomView fourthPrice,
      TourGroupCabinPriceCustomView secondPrice, TourGroupCabinPriceCustomView thirdPrice,
      TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstPrice = firstPrice;
    this.fourthPrice = fourthPrice;
    this.secondPrice = secondPrice;
    this.thirdPrice = thirdPrice;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root takes no layout params from a
   * parent and the caller must place it in a view hierarchy.
   */
  public static ItemTourGroupCabinPriceFieldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTourGroupCabinPriceFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent is still given so the
    // inflater can build layout params for the root, and attaching is left to addView below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_tour_group_cabin_price_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, but that cast happens only at the return, after all six
   * lookups succeed.
   */
  public static ItemTourGroupCabinPriceFieldBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstPrice;
      // The cast assumes the view with this id is a TourGroupCabinPriceCustomView. A view of
      // another type throws ClassCastException here instead of the missing-view exception.
      TourGroupCabinPriceCustomView firstPrice =
          (TourGroupCabinPriceCustomView) ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so if both fourthPrice and
      // title are absent, only fourthPrice is reported.
      id = R.id.fourthPrice;
      TourGroupCabinPriceCustomView fourthPrice =
          (TourGroupCabinPriceCustomView) ViewBindings.findChildViewById(rootView, id);
      if (fourthPrice == null) {
        break missingId;
      }

      id = R.id.secondPrice;
      TourGroupCabinPriceCustomView secondPrice =
          (TourGroupCabinPriceCustomView) ViewBindings.findChildViewById(rootView, id);
      if (secondPrice == null) {
        break missingId;
      }

      id = R.id.thirdPrice;
      TourGroupCabinPriceCustomView thirdPrice =
          (TourGroupCabinPriceCustomView) ViewBindings.findChildViewById(rootView, id);
      if (thirdPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTourGroupCabinPriceFieldBinding((LinearLayout) rootView, divider, firstPrice,
          fourthPrice, secondPrice, thirdPrice, title);
    }
    // For example, a missing thirdPrice leaves id equal to R.id.thirdPrice, and getResourceName
    // gives a name ending in id/thirdPrice, which becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
