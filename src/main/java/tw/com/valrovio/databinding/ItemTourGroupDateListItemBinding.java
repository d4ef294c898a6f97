/*
 * Gives typed access to the sixteen views of the tour group date list item layout, among them seat
 * counts, price, group id and three LinearLayouts. An instance comes only from bind, which is
 * called directly on an existing view or through inflate after the layout is built. bind finds
 * every view before calling the private constructor, so each public field is non-null once an
 * instance exists. The root is a LinearLayout, and getRoot returns it as that type.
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

public final class ItemTourGroupDateListItemBinding implements ViewBinding {
  /**
   * Holds the view that bind received, after its cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView appProductText;

  public final LinearLayout appSpecify;

  /**
   * Declared as plain View, so a view of any type with this id satisfies bind.
   */
  public final View bigSeparateLine;

  public final TextView button;

  public final TextView detail;

  public final LinearLayout detailClickLayout;

  public final TextView groupId;

  public final TextView guaranteeMemo;

  public final TextView price;

  public final LinearLayout priceLayout;

  public final TextView salableSeats;

  public final TextView standbySeats;

  public final TextView subTitle;

  public final TextView title;

  public final TextView totalSeats;

  public final LinearLayout tourClickLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemTourGroupDateListItemBinding(LinearLayout rootView, TextView appProductText,
      LinearLayout appSpecify, View bigSeparateLine, TextView button, TextView detail,
      LinearLayout detailClickLayout, TextView groupId, TextView guaranteeMemo, TextView price,
      LinearLayout priceLayout, TextView salableSeats, TextView standbySeats, TextView subTitle,
      TextView title, TextView totalSeats, LinearLayout tourClickLayout) {
    this.rootView = rootView;
    this.appProductText = appProductText;
    this.appSpecify = appSpecify;
    this.bigSeparateLine = bigSeparateLine;
    this.button = button;
    this.detail = detail;
    this.detailClickLayout = detailClickLayout;
    this.groupId = groupId;
    this.guaranteeMemo = guaranteeMemo;
    this.price = price;
    this.priceLayout = priceLayout;
    this.salableSeats = salableSeats;
    this.standbySeats = standbySeats;
    this.subTitle = subTitle;
    this.title = title;
    this.totalSeats = totalSeats;
    this.tourClickLayout = tourClickLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  public static ItemTourGroupDateListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTourGroupDateListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is given only so the inflater can
    // build layout params for the root, and attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tour_group_date_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the exception is thrown with the
    // root already in parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and that cast happens only at the return, after all sixteen
   * lookups succeed. A wrong root type therefore shows up as ClassCastException, and a missing
   * child as NullPointerException.
   */
  public static ItemTourGroupDateListItemBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.appProductText;
      // Each cast assumes the layout gives this id the declared widget type. A mismatch throws
      // ClassCastException on that line, not the missing-view message.
      TextView appProductText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appProductText == null) {
        break missingId;
      }

      id = R.id.appSpecify;
      LinearLayout appSpecify = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appSpecify == null) {
        break missingId;
      }

      id = R.id.bigSeparateLine;
      // No cast is made, because the field is a plain View.
      View bigSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (bigSeparateLine == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detailClickLayout;
      LinearLayout detailClickLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailClickLayout == null) {
        break missingId;
      }

      id = R.id.groupId;
      TextView groupId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupId == null) {
        break missingId;
      }

      id = R.id.guaranteeMemo;
      TextView guaranteeMemo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guaranteeMemo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.salableSeats;
      TextView salableSeats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salableSeats == null) {
        break missingId;
      }

      id = R.id.standbySeats;
      TextView standbySeats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (standbySeats == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Lookups go in this fixed order and the first miss ends them, so if both title and
      // totalSeats are absent, only title is named.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalSeats;
      TextView totalSeats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalSeats == null) {
        break missingId;
      }

      id = R.id.tourClickLayout;
      LinearLayout tourClickLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tourClickLayout == null) {
        break missingId;
      }

      return new ItemTourGroupDateListItemBinding((LinearLayout) rootView, appProductText,
          appSpecify, bigSeparateLine, button, detail, detailClickLayout, groupId, guaranteeMemo,
          price, priceLayout, salableSeats, standbySeats, subTitle, title, totalSeats,
          tourClickLayout);
    }
    // If only guaranteeMemo is absent, the first seven lookups pass and the break leaves id as
    // R.id.guaranteeMemo. The message then ends with a resource name ending in id/guaranteeMemo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
