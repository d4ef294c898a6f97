/*
 * Gives typed access to the views of the screen for choosing ticket dates, show times and
 * quantities. inflate inflates that layout and defers to bind. bind checks seventeen child views
 * in field order and stops at the first missing one. The root itself is not looked up. It is cast
 * and stored twice, once as the private root returned by getRoot and once as the public
 * rootLayout. A successful bind passes everything to the private constructor, so no public field
 * is ever null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.calendar.CalendarView;

public final class ActivityTicketSelectShoppingNumberBinding implements ViewBinding {
  /**
   * The inflated layout's top view, cast from the view given to bind. A root of any other class
   * fails with ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCart;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView goToCart;

  @NonNull
  public final LinearLayout linearFareNumberSelect;

  @NonNull
  public final FrameLayout onlyOneButton;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final RelativeLayout progressBarSelectNumber;

  /**
   * The same instance as rootView. Reading this field and calling getRoot give one object, so
   * changes made through either are visible through both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView selectDateButton;

  @NonNull
  public final TextView selectDateText;

  @NonNull
  public final TextView selectNumberTitle;

  @NonNull
  public final ConstraintLayout showTimeLayout;

  @NonNull
  public final Spinner showTimeSpinner;

  @NonNull
  public final TextView showTimeTextLayout;

  @NonNull
  public final TextView totalPriceNumberSelect;

  /**
   * Private, so instances exist only after bind has found every child view; argument order must
   * match the field list exactly, because several parameters share the type TextView.
   */
  private ActivityTicketSelectShoppingNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCart, @NonNull ColaBar bar, @NonNull LinearLayout bottomButtonLayout,
      @NonNull CalendarView calendarView, @NonNull ErrorView errorView,
      @NonNull TextView goToCart, @NonNull LinearLayout linearFareNumberSelect,
      @NonNull FrameLayout onlyOneButton, @NonNull TextView orderButton,
      @NonNull RelativeLayout progressBarSelectNumber, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView selectDateButton, @NonNull TextView selectDateText,
      @NonNull TextView selectNumberTitle, @NonNull ConstraintLayout showTimeLayout,
      @NonNull Spinner showTimeSpinner, @NonNull TextView showTimeTextLayout,
      @NonNull TextView totalPriceNumberSelect) {
    this.rootView = rootView;
    this.addCart = addCart;
    this.bar = bar;
    this.bottomButtonLayout = bottomButtonLayout;
    this.calendarView = calendarView;
    this.errorView = errorView;
    this.goToCart = goToCart;
    this.linearFareNumberSelect = linearFareNumberSelect;
    this.onlyOneButton = onlyOneButton;
    this.orderButton = orderButton;
    this.progressBarSelectNumber = progressBarSelectNumber;
    this.rootLayout = rootLayout;
    this.selectDateButton = selectDateButton;
    this.selectDateText = selectDateText;
    this.selectNumberTitle = selectNumberTitle;
    this.showTimeLayout = showTimeLayout;
    this.showTimeSpinner = showTimeSpinner;
    this.showTimeTextLayout = showTimeTextLayout;
    this.totalPriceNumberSelect = totalPriceNumberSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketSelectShoppingNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketSelectShoppingNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent, when present, only shapes the root's layout
    // parameters, and attaching is left to the branch below so root is added once at most.
    View root = inflater.inflate(R.layout.activity_ticket_select_shopping_number, parent, false);
    // Only this branch touches parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketSelectShoppingNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A rootView that is not a ViewGroup has no children to search, so this lookup returns null
      // and the error reports addCart.
      id = R.id.addCart;
      TextView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.goToCart;
      TextView goToCart = ViewBindings.findChildViewById(rootView, id);
      if (goToCart == null) {
        break missingId;
      }

      id = R.id.linearFareNumberSelect;
      LinearLayout linearFareNumberSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearFareNumberSelect == null) {
        break missingId;
      }

      id = R.id.onlyOneButton;
      FrameLayout onlyOneButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyOneButton == null) {
        break missingId;
      }

      id = R.id.orderButton;
      TextView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.progressBarSelectNumber;
      RelativeLayout progressBarSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSelectNumber == null) {
        break missingId;
      }

      // Not looked up, because the child search never matches rootView itself; the root is cast
      // instead. A root that is a ViewGroup but not a ConstraintLayout fails here with
      // ClassCastException, after the first ten lookups have already passed and before the
      // remaining seven run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selectDateButton;
      TextView selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      id = R.id.selectDateText;
      TextView selectDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectDateText == null) {
        break missingId;
      }

      id = R.id.selectNumberTitle;
      TextView selectNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectNumberTitle == null) {
        break missingId;
      }

      id = R.id.showTimeLayout;
      ConstraintLayout showTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTimeLayout == null) {
        break missingId;
      }

      id = R.id.showTimeSpinner;
      Spinner showTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (showTimeSpinner == null) {
        break missingId;
      }

      id = R.id.showTimeTextLayout;
      TextView showTimeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTimeTextLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceNumberSelect;
      TextView totalPriceNumberSelect = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceNumberSelect == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. rootView and rootLayout are passed as
      // the same object, filling both fields.
      return new ActivityTicketSelectShoppingNumberBinding((ConstraintLayout) rootView, addCart, bar,
          bottomButtonLayout, calendarView, errorView, goToCart, linearFareNumberSelect,
          onlyOneButton, orderButton, progressBarSelectNumber, rootLayout, selectDateButton,
          selectDateText, selectNumberTitle, showTimeLayout, showTimeSpinner, showTimeTextLayout,
          totalPriceNumberSelect);
    }
    // id names the first view not found in field order, e.g. "tw.com.valrovio:id/showTimeSpinner".
    // Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so the caller's stack shows bind rather than a later null
    // dereference when a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
