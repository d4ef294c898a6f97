/*
 * Binds the order-total layout and exposes ten child views as final fields. Among them are price
 * and fee text views, their two wrapping RelativeLayouts, an agreement check box with its text,
 * and a Title. The inflate methods produce the root and delegate to bind. bind resolves all ten
 * children by ID before anything is constructed. Callers get either a fully populated,
 * unchangeable binding or an exception naming the first child the layout lacked.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;

public final class CustomViewTicketOrderTotalPriceBinding implements ViewBinding {
  /**
   * Private root view, returned only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox memberAgreeOrderTerms;

  @NonNull
  public final TextView memberAgreeOrderTermsText;

  @NonNull
  public final TextView ticketColaCoin;

  @NonNull
  public final RelativeLayout ticketColaCoinLayout;

  @NonNull
  public final TextView ticketDelivery;

  @NonNull
  public final TextView ticketPromo;

  @NonNull
  public final RelativeLayout ticketPromoLayout;

  @NonNull
  public final TextView ticketRetailPrice;

  @NonNull
  public final TextView ticketTotal;

  @NonNull
  public final Title title;

  private CustomViewTicketOrderTotalPriceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox memberAgreeOrderTerms, @NonNull TextView memberAgreeOrderTermsText,
      @NonNull TextView ticketColaCoin, @NonNull RelativeLayout ticketColaCoinLayout,
      @NonNull TextView ticketDelivery, @NonNull TextView ticketPromo,
      @NonNull RelativeLayout ticketPromoLayout, @NonNull TextView ticketRetailPrice,
      @NonNull TextView ticketTotal, @NonNull Title title) {
    this.rootView = rootView;
    this.memberAgreeOrderTerms = memberAgreeOrderTerms;
    this.memberAgreeOrderTermsText = memberAgreeOrderTermsText;
    this.ticketColaCoin = ticketColaCoin;
    this.ticketColaCoinLayout = ticketColaCoinLayout;
    this.ticketDelivery = ticketDelivery;
    this.ticketPromo = ticketPromo;
    this.ticketPromoLayout = ticketPromoLayout;
    this.ticketRetailPrice = ticketRetailPrice;
    this.ticketTotal = ticketTotal;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTicketOrderTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form that passes a null parent and false, so the returned root is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTicketOrderTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build layout params for
    // the root and still return the root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.custom_view_ticket_order_total_price, parent, false);
    // With attachToParent true, parent is dereferenced here, so it must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root handed to bind is the same view that was just added to parent, so getRoot on the
    // result is that attached view.
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketOrderTotalPriceBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    // The ten lookups follow field order and id is reassigned before each one. On break, id names
    // the first failure: if ticketColaCoin and ticketTotal are both absent, only ticketColaCoin is
    // reported, because lookups stop there.
    missingId: {
      id = R.id.memberAgreeOrderTerms;
      CheckBox memberAgreeOrderTerms = ViewBindings.findChildViewById(rootView, id);
      if (memberAgreeOrderTerms == null) {
        break missingId;
      }

      id = R.id.memberAgreeOrderTermsText;
      TextView memberAgreeOrderTermsText = ViewBindings.findChildViewById(rootView, id);
      if (memberAgreeOrderTermsText == null) {
        break missingId;
      }

      id = R.id.ticketColaCoin;
      TextView ticketColaCoin = ViewBindings.findChildViewById(rootView, id);
      if (ticketColaCoin == null) {
        break missingId;
      }

      id = R.id.ticketColaCoinLayout;
      RelativeLayout ticketColaCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketColaCoinLayout == null) {
        break missingId;
      }

      id = R.id.ticketDelivery;
      TextView ticketDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ticketDelivery == null) {
        break missingId;
      }

      id = R.id.ticketPromo;
      TextView ticketPromo = ViewBindings.findChildViewById(rootView, id);
      if (ticketPromo == null) {
        break missingId;
      }

      id = R.id.ticketPromoLayout;
      RelativeLayout ticketPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketPromoLayout == null) {
        break missingId;
      }

      id = R.id.ticketRetailPrice;
      TextView ticketRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketRetailPrice == null) {
        break missingId;
      }

      id = R.id.ticketTotal;
      TextView ticketTotal = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotal == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The root must be a LinearLayout, or a
      // ClassCastException is raised here.
      return new CustomViewTicketOrderTotalPriceBinding((LinearLayout) rootView,
          memberAgreeOrderTerms, memberAgreeOrderTermsText, ticketColaCoin, ticketColaCoinLayout,
          ticketDelivery, ticketPromo, ticketPromoLayout, ticketRetailPrice, ticketTotal, title);
    }
    // The resource name is resolved from the same rootView's resources, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
