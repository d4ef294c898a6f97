/*
 * Gives typed access to the exchange section of a ticket order: a content layout, a passport
 * description text, its RelativeLayout, and a Title header. inflate builds the layout and passes
 * its root to bind, and bind can also wrap a root inflated elsewhere. bind checks four child IDs
 * in order and constructs the binding only when all exist; otherwise it throws naming the first
 * missing one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;

public final class CustomViewTicketOrderExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself by bind, so this is the same LinearLayout as getRoot().
   */
  @NonNull
  public final LinearLayout buyerDataLayout;

  @NonNull
  public final LinearLayout exchangeContentLayout;

  @NonNull
  public final TextView passportDescription;

  @NonNull
  public final RelativeLayout passportDescriptionLayout;

  @NonNull
  public final Title title;

  private CustomViewTicketOrderExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyerDataLayout, @NonNull LinearLayout exchangeContentLayout,
      @NonNull TextView passportDescription,
      @NonNull RelativeLayout passportDescriptionLayout, @NonNull Title title) {
    this.rootView = rootView;
    this.buyerDataLayout = buyerDataLayout;
    this.exchangeContentLayout = exchangeContentLayout;
    this.passportDescription = passportDescription;
    this.passportDescriptionLayout = passportDescriptionLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTicketOrderExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, so the root's layout params fit
   * parent while the return value stays the layout's root; attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static CustomViewTicketOrderExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_ticket_order_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketOrderExchangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException, not the
      // missing-view message.
      LinearLayout buyerDataLayout = (LinearLayout) rootView;

      id = R.id.exchangeContentLayout;
      LinearLayout exchangeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeContentLayout == null) {
        break missingId;
      }

      id = R.id.passportDescription;
      TextView passportDescription = ViewBindings.findChildViewById(rootView, id);
      if (passportDescription == null) {
        break missingId;
      }

      // Example: with exchangeContentLayout and passportDescription found but
      // passportDescriptionLayout absent, id holds R.id.passportDescriptionLayout when the break
      // runs and the title lookup never happens.
      id = R.id.passportDescriptionLayout;
      RelativeLayout passportDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (passportDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewTicketOrderExchangeBinding((LinearLayout) rootView, buyerDataLayout,
          exchangeContentLayout, passportDescription, passportDescriptionLayout, title);
    }
    // getResourceName yields the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
