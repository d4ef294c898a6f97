/*
 * Gives typed access to the order-information section of a ticket order: an item-button
 * LinearLayout, a content LinearLayout, a state ImageView and a Title header. Callers get an
 * instance from inflate or directly from bind, which finds four children by ID and only then calls
 * the private constructor. Any missing child aborts bind with an exception naming its ID, so a
 * returned binding never holds a null view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;

public final class CustomViewTicketOrderInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; bind fails with ClassCastException if the view under this ID is of
   * another class.
   */
  @NonNull
  public final LinearLayout orderInformationItemButton;

  @NonNull
  public final LinearLayout orderInformationLinear;

  @NonNull
  public final ImageView ticketOrderInformationButtonState;

  @NonNull
  public final Title title;

  private CustomViewTicketOrderInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderInformationItemButton,
      @NonNull LinearLayout orderInformationLinear,
      @NonNull ImageView ticketOrderInformationButtonState, @NonNull Title title) {
    this.rootView = rootView;
    this.orderInformationItemButton = orderInformationItemButton;
    this.orderInformationLinear = orderInformationLinear;
    this.ticketOrderInformationButtonState = ticketOrderInformationButtonState;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTicketOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned root is the layout's own; attaching, if asked,
   * follows with parent.addView, which needs parent to be non-null.
   */
  @NonNull
  public static CustomViewTicketOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_ticket_order_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketOrderInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id always names the lookup in progress, so the code after the block reports the child that
    // was missing.
    missingId: {
      id = R.id.orderInformationItemButton;
      LinearLayout orderInformationItemButton = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationItemButton == null) {
        break missingId;
      }

      id = R.id.orderInformationLinear;
      LinearLayout orderInformationLinear = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationLinear == null) {
        break missingId;
      }

      id = R.id.ticketOrderInformationButtonState;
      ImageView ticketOrderInformationButtonState = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderInformationButtonState == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root of the wrong type with every
      // child present throws ClassCastException at this point.
      return new CustomViewTicketOrderInformationBinding((LinearLayout) rootView,
          orderInformationItemButton, orderInformationLinear, ticketOrderInformationButtonState,
          title);
    }
    // Resolves the failed id to its full resource name for the message, for example one ending in
    // id/ticketOrderInformationButtonState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
