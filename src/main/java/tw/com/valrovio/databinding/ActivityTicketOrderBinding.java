/*
 * Binds the views of the ticket order screen layout to twenty typed public fields. These run from
 * the announcement block through the order sections to the total price view and the sendOrder
 * button. Both inflate overloads inflate R.layout.activity_ticket_order and pass the tree to bind,
 * which looks up each required child by ID in a fixed order and hands them all to the private
 * constructor. One field, ticketOrderActivityLayout, is not looked up but is the root itself, so
 * it and getRoot return the same ConstraintLayout. A missing ID makes bind throw, so no instance
 * exists with a null field.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView;
import tw.com.valrovio.ui.ticket.order.TicketOrderCustomer;
import tw.com.valrovio.ui.ticket.order.TicketOrderDelivery;
import tw.com.valrovio.ui.ticket.order.TicketOrderExchange;
import tw.com.valrovio.ui.ticket.order.TicketOrderInformation;
import tw.com.valrovio.ui.ticket.order.TicketOrderNote;
import tw.com.valrovio.ui.ticket.order.TicketOrderPromo;
import tw.com.valrovio.ui.ticket.order.TicketOrderSales;
import tw.com.valrovio.ui.ticket.order.TicketOrderTotalPrice;

public final class ActivityTicketOrderBinding implements ViewBinding {
  /**
   * Private reference to the root; ticketOrderActivityLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a WebView, so its content is set through WebView calls, unlike the TextView
   * announcementTitle.
   */
  @NonNull
  public final WebView announcementContent;

  @NonNull
  public final LinearLayout announcementLayout;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ColaCoinsCustomView colaCoinsCustomView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A CoordinatorLayout nested below the ConstraintLayout root, found by ID like the other
   * children.
   */
  @NonNull
  public final CoordinatorLayout orderView;

  /**
   * Uses the same progressBar ID name as the ticket list layout but is a RelativeLayout here, so
   * code written against one binding's field type does not carry over to the other.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button sendOrder;

  /**
   * Aliases the root rather than holding a separate child; changes through either reference affect
   * the same view.
   */
  @NonNull
  public final ConstraintLayout ticketOrderActivityLayout;

  @NonNull
  public final TicketOrderCustomer ticketOrderCustomer;

  @NonNull
  public final TicketOrderDelivery ticketOrderDelivery;

  @NonNull
  public final TicketOrderExchange ticketOrderExchange;

  @NonNull
  public final TicketOrderInformation ticketOrderInformation;

  @NonNull
  public final TicketOrderNote ticketOrderNote;

  @NonNull
  public final TicketOrderPromo ticketOrderPromo;

  @NonNull
  public final TicketOrderSales ticketOrderSales;

  @NonNull
  public final TicketOrderTotalPrice totalPriceView;

  /**
   * Only bind calls this, once every lookup has succeeded, so the references are stored without
   * checks; rootView and ticketOrderActivityLayout receive the same object.
   */
  private ActivityTicketOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView announcementContent, @NonNull LinearLayout announcementLayout,
      @NonNull TextView announcementTitle, @NonNull ColaBar bar,
      @NonNull ColaCoinsCustomView colaCoinsCustomView, @NonNull ErrorView errorView,
      @NonNull LinearLayout linearLayout2, @NonNull CoordinatorLayout orderView,
      @NonNull RelativeLayout progressBar, @NonNull NestedScrollView scrollView,
      @NonNull Button sendOrder, @NonNull ConstraintLayout ticketOrderActivityLayout,
      @NonNull TicketOrderCustomer ticketOrderCustomer,
      @NonNull TicketOrderDelivery ticketOrderDelivery,
      @NonNull TicketOrderExchange ticketOrderExchange,
      @NonNull TicketOrderInformation ticketOrderInformation, @NonNull TicketOrderNote ticketOrderNote,
      @NonNull TicketOrderPromo ticketOrderPromo, @NonNull TicketOrderSales ticketOrderSales,
      @NonNull TicketOrderTotalPrice totalPriceView) {
    this.rootView = rootView;
    this.announcementContent = announcementContent;
    this.announcementLayout = announcementLayout;
    this.announcementTitle = announcementTitle;
    this.bar = bar;
    this.colaCoinsCustomView = colaCoinsCustomView;
    this.errorView = errorView;
    this.linearLayout2 = linearLayout2;
    this.orderView = orderView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sendOrder = sendOrder;
    this.ticketOrderActivityLayout = ticketOrderActivityLayout;
    this.ticketOrderCustomer = ticketOrderCustomer;
    this.ticketOrderDelivery = ticketOrderDelivery;
    this.ticketOrderExchange = ticketOrderExchange;
    this.ticketOrderInformation = ticketOrderInformation;
    this.ticketOrderNote = ticketOrderNote;
    this.ticketOrderPromo = ticketOrderPromo;
    this.ticketOrderSales = ticketOrderSales;
    this.totalPriceView = totalPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no parent
    // LayoutParams to resolve against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from the parent
    // while attaching stays explicit below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_ticket_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTicketOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // The labeled block gives all failed lookups one exit: a break skips the return and lands on
    // the throw after the block.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that came
      // back null; every earlier ID in this sequence was found.
      id = R.id.announcementContent;
      WebView announcementContent = ViewBindings.findChildViewById(rootView, id);
      if (announcementContent == null) {
        break missingId;
      }

      id = R.id.announcementLayout;
      LinearLayout announcementLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementLayout == null) {
        break missingId;
      }

      id = R.id.announcementTitle;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.colaCoinsCustomView;
      ColaCoinsCustomView colaCoinsCustomView = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsCustomView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.orderView;
      CoordinatorLayout orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendOrder;
      Button sendOrder = ViewBindings.findChildViewById(rootView, id);
      if (sendOrder == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, since findChildViewById looks only
      // below the view it is given and would not match the root's own ID. The cast runs
      // mid-sequence, so a root that is not a ConstraintLayout throws ClassCastException before
      // the remaining lookups, even if later views are missing.
      ConstraintLayout ticketOrderActivityLayout = (ConstraintLayout) rootView;

      id = R.id.ticketOrderCustomer;
      TicketOrderCustomer ticketOrderCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderCustomer == null) {
        break missingId;
      }

      id = R.id.ticketOrderDelivery;
      TicketOrderDelivery ticketOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderDelivery == null) {
        break missingId;
      }

      id = R.id.ticketOrderExchange;
      TicketOrderExchange ticketOrderExchange = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderExchange == null) {
        break missingId;
      }

      id = R.id.ticketOrderInformation;
      TicketOrderInformation ticketOrderInformation = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderInformation == null) {
        break missingId;
      }

      id = R.id.ticketOrderNote;
      TicketOrderNote ticketOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderNote == null) {
        break missingId;
      }

      id = R.id.ticketOrderPromo;
      TicketOrderPromo ticketOrderPromo = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderPromo == null) {
        break missingId;
      }

      id = R.id.ticketOrderSales;
      TicketOrderSales ticketOrderSales = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderSales == null) {
        break missingId;
      }

      id = R.id.totalPriceView;
      TicketOrderTotalPrice totalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same object, so the
      // two fields are one view.
      return new ActivityTicketOrderBinding((ConstraintLayout) rootView, announcementContent,
          announcementLayout, announcementTitle, bar, colaCoinsCustomView, errorView, linearLayout2,
          orderView, progressBar, scrollView, sendOrder, ticketOrderActivityLayout,
          ticketOrderCustomer, ticketOrderDelivery, ticketOrderExchange, ticketOrderInformation,
          ticketOrderNote, ticketOrderPromo, ticketOrderSales, totalPriceView);
    }
    // Turns the numeric ID into its resource name for the message. For example, if only
    // ticketOrderNote is absent, every earlier lookup succeeds, id holds R.id.ticketOrderNote at
    // the break, and the message names package:id/ticketOrderNote; ticketOrderPromo,
    // ticketOrderSales and totalPriceView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
