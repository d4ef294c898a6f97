/*
 * Gives typed access to the fourteen views of the tour group departure date layout: a CardView, an
 * ImageView, seat count, price and state texts, and several LinearLayouts. The root here is a
 * ConstraintLayout, and both the final cast in bind and getRoot use that type. inflate builds the
 * layout and passes its root to bind, which finds each view before the private constructor runs,
 * so no public field of a returned binding is null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTourGroupDepartureDateBinding implements ViewBinding {
  /**
   * Stored after the cast to ConstraintLayout. getRoot returns it as that type, so callers need no
   * cast of their own.
   */
  private final ConstraintLayout rootView;

  public final TextView appProductText;

  public final LinearLayout appSpecify;

  /**
   * Typed and cast as a LinearLayout, so the layout must give this id a LinearLayout.
   */
  public final LinearLayout arrowRightImage;

  public final LinearLayout clickLayout;

  public final CardView dateLayout;

  public final TextView guaranteeMemo;

  public final ImageView icon;

  public final TextView price;

  public final TextView salableSeats;

  public final TextView standbySeats;

  public final TextView state;

  public final LinearLayout subLayout;

  public final TextView title;

  public final TextView totalSeats;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked for null.
   */
  private ItemTourGroupDepartureDateBinding(ConstraintLayout rootView, TextView appProductText,
      LinearLayout appSpecify, LinearLayout arrowRightImage, LinearLayout clickLayout,
      CardView dateLayout, TextView guaranteeMemo, ImageView icon, TextView price,
      TextView salableSeats, TextView standbySeats, TextView state, LinearLayout subLayout,
      TextView title, TextView totalSeats) {
    this.rootView = rootView;
    this.appProductText = appProductText;
    this.appSpecify = appSpecify;
    this.arrowRightImage = arrowRightImage;
    this.clickLayout = clickLayout;
    this.dateLayout = dateLayout;
    this.guaranteeMemo = guaranteeMemo;
    this.icon = icon;
    this.price = price;
    this.salableSeats = salableSeats;
    this.standbySeats = standbySeats;
    this.state = state;
    this.subLayout = subLayout;
    this.title = title;
    this.totalSeats = totalSeats;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root takes no parent layout params and
   * the caller must place it.
   */
  public static ItemTourGroupDepartureDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTourGroupDepartureDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false. The parent serves only to build layout params, and attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_group_departure_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. A LinearLayout root would pass every lookup and still
   * fail at the return cast with ClassCastException.
   */
  public static ItemTourGroupDepartureDateBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.appProductText;
      TextView appProductText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appProductText == null) {
        break missingId;
      }

      id = R.id.appSpecify;
      LinearLayout appSpecify = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appSpecify == null) {
        break missingId;
      }

      id = R.id.arrowRightImage;
      LinearLayout arrowRightImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (arrowRightImage == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      LinearLayout clickLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      // The cast requires a CardView from androidx.cardview under this id. Any other view type
      // throws ClassCastException here, not the missing-view exception.
      CardView dateLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.guaranteeMemo;
      TextView guaranteeMemo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guaranteeMemo == null) {
        break missingId;
      }

      id = R.id.icon;
      // The view under this id must be an ImageView or a subclass of it for the cast to succeed.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      id = R.id.state;
      TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.subLayout;
      LinearLayout subLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups have found a view.
      return new ItemTourGroupDepartureDateBinding((ConstraintLayout) rootView, appProductText,
          appSpecify, arrowRightImage, clickLayout, dateLayout, guaranteeMemo, icon, price,
          salableSeats, standbySeats, state, subLayout, title, totalSeats);
    }
    // If state and title are both absent, the first ten lookups pass and the break at state leaves
    // id as R.id.state. The message names only that id, ending in id/state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
