/*
 * Wraps the views of the activity_trip_domestic_order_select_date layout so callers reach each one
 * through a typed final field instead of looking it up by id. Either inflate overload builds the
 * layout and then passes its root to bind, and bind is the only place the private constructor is
 * called. bind looks up all fourteen child views in a fixed order, alphabetical by field name, and
 * fails on the first one it cannot find. As a result, every field of a returned instance is
 * non-null, and getRoot hands back the same root view that bind was given.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.DropdownView;
import tw.com.valrovio.ui.common.FullConfirmPrimaryPriceBar;
import tw.com.valrovio.ui.common.TitlePrimaryNextView;

public final class ActivityTripDomesticOrderSelectDateBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final View blackView;

  @NonNull
  public final ConstraintLayout bottomTotalPriceLayout;

  @NonNull
  public final DropdownView dateDropDownView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final DropdownView departureDropDownView;

  @NonNull
  public final LinearLayout departureLayout;

  @NonNull
  public final TitlePrimaryNextView departurePrimaryNextView;

  @NonNull
  public final FullConfirmPrimaryPriceBar priceBar;

  @NonNull
  public final View priceDetailBackground;

  @NonNull
  public final LinearLayout priceDetailLayout;

  @NonNull
  public final LinearLayout priceDetailList;

  @NonNull
  public final TextView priceNote;

  @NonNull
  public final LinearLayout tourOptionLayout;

  /**
   * Private, so bind is the only way to get an instance; it only stores references and does no
   * lookups or checks of its own.
   */
  private ActivityTripDomesticOrderSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull View blackView,
      @NonNull ConstraintLayout bottomTotalPriceLayout, @NonNull DropdownView dateDropDownView,
      @NonNull LinearLayout dateLayout, @NonNull DropdownView departureDropDownView,
      @NonNull LinearLayout departureLayout,
      @NonNull TitlePrimaryNextView departurePrimaryNextView,
      @NonNull FullConfirmPrimaryPriceBar priceBar, @NonNull View priceDetailBackground,
      @NonNull LinearLayout priceDetailLayout, @NonNull LinearLayout priceDetailList,
      @NonNull TextView priceNote, @NonNull LinearLayout tourOptionLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.blackView = blackView;
    this.bottomTotalPriceLayout = bottomTotalPriceLayout;
    this.dateDropDownView = dateDropDownView;
    this.dateLayout = dateLayout;
    this.departureDropDownView = departureDropDownView;
    this.departureLayout = departureLayout;
    this.departurePrimaryNextView = departurePrimaryNextView;
    this.priceBar = priceBar;
    this.priceDetailBackground = priceDetailBackground;
    this.priceDetailLayout = priceDetailLayout;
    this.priceDetailList = priceDetailList;
    this.priceNote = priceNote;
    this.tourOptionLayout = tourOptionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: no layout parameters are taken from a container and
   * the root is not attached anywhere.
   */
  @NonNull
  public static ActivityTripDomesticOrderSelectDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag on purpose: with true, LayoutInflater would return the
    // parent rather than the new layout, and bind needs the layout's own root. The parent is still
    // passed so the inflater can build layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_select_date, parent, false);
    // Attaching is done by hand instead; when attachToParent is true the parent must not be null,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child under rootView in declaration order and builds the binding only
   * when all fourteen are found; rootView must itself be a ConstraintLayout.
   */
  @NonNull
  public static ActivityTripDomesticOrderSelectDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both dateLayout and priceNote
      // were absent, the message names dateLayout, because its check runs first and the block is
      // left there.
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.blackView;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.bottomTotalPriceLayout;
      ConstraintLayout bottomTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTotalPriceLayout == null) {
        break missingId;
      }

      id = R.id.dateDropDownView;
      DropdownView dateDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (dateDropDownView == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.departureDropDownView;
      DropdownView departureDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (departureDropDownView == null) {
        break missingId;
      }

      id = R.id.departureLayout;
      LinearLayout departureLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departurePrimaryNextView;
      TitlePrimaryNextView departurePrimaryNextView = ViewBindings.findChildViewById(rootView, id);
      if (departurePrimaryNextView == null) {
        break missingId;
      }

      id = R.id.priceBar;
      FullConfirmPrimaryPriceBar priceBar = ViewBindings.findChildViewById(rootView, id);
      if (priceBar == null) {
        break missingId;
      }

      id = R.id.priceDetailBackground;
      View priceDetailBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailBackground == null) {
        break missingId;
      }

      id = R.id.priceDetailLayout;
      LinearLayout priceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLayout == null) {
        break missingId;
      }

      id = R.id.priceDetailList;
      LinearLayout priceDetailList = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailList == null) {
        break missingId;
      }

      id = R.id.priceNote;
      TextView priceNote = ViewBindings.findChildViewById(rootView, id);
      if (priceNote == null) {
        break missingId;
      }

      id = R.id.tourOptionLayout;
      LinearLayout tourOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourOptionLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // passed in is some other type.
      return new ActivityTripDomesticOrderSelectDateBinding((ConstraintLayout) rootView, bar,
          blackView, bottomTotalPriceLayout, dateDropDownView, dateLayout, departureDropDownView,
          departureLayout, departurePrimaryNextView, priceBar, priceDetailBackground,
          priceDetailLayout, priceDetailList, priceNote, tourOptionLayout);
    }
    // id still holds the last value assigned before the break, so this resolves the name of the
    // missing view in package:type/entry form, for example tw.com.valrovio:id/priceNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
