/*
 * Binds one order information content row: a LinearLayout root holding a FlexboxLayout and three
 * TextViews. inflate creates the view and passes it to bind. bind resolves the four children by id
 * in a set order and returns a binding only when all are found; otherwise it throws a
 * NullPointerException built from the missing id's resource name. getRoot returns the LinearLayout
 * that bind received.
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

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemTicketOrderInformationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This id is labelFlexboxLayout, not the itemLabelFlexboxLayout id used by the list item
   * bindings, so a layout carrying only the other id fails this lookup.
   */
  @NonNull
  public final FlexboxLayout labelFlexboxLayout;

  @NonNull
  public final TextView orderInformationItemPrice;

  /**
   * This field and orderInformationItemPrice are different required ids, so a layout must define
   * both for bind to succeed.
   */
  @NonNull
  public final TextView orderInformationItemTicketPrice;

  @NonNull
  public final TextView orderInformationItemTicketType;

  private ItemTicketOrderInformationContentBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout labelFlexboxLayout, @NonNull TextView orderInformationItemPrice,
      @NonNull TextView orderInformationItemTicketPrice,
      @NonNull TextView orderInformationItemTicketType) {
    this.rootView = rootView;
    this.labelFlexboxLayout = labelFlexboxLayout;
    this.orderInformationItemPrice = orderInformationItemPrice;
    this.orderInformationItemTicketPrice = orderInformationItemTicketPrice;
    this.orderInformationItemTicketType = orderInformationItemTicketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketOrderInformationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketOrderInformationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and addView below does. A true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_ticket_order_information_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketOrderInformationContentBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its id before the lookup, so a break leaves the id of the first missing
    // child for the error line.
    missingId: {
      id = R.id.labelFlexboxLayout;
      FlexboxLayout labelFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.orderInformationItemPrice;
      TextView orderInformationItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationItemPrice == null) {
        break missingId;
      }

      id = R.id.orderInformationItemTicketPrice;
      // A child with this id that is not a TextView fails here with ClassCastException and never
      // reaches the missing-view message.
      TextView orderInformationItemTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationItemTicketPrice == null) {
        break missingId;
      }

      id = R.id.orderInformationItemTicketType;
      TextView orderInformationItemTicketType = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationItemTicketType == null) {
        break missingId;
      }

      // The root is cast instead of found by id, so a root that is not a LinearLayout throws
      // ClassCastException here after all lookups pass.
      return new ItemTicketOrderInformationContentBinding((LinearLayout) rootView,
          labelFlexboxLayout, orderInformationItemPrice, orderInformationItemTicketPrice,
          orderInformationItemTicketType);
    }
    // Example: with labelFlexboxLayout present and orderInformationItemPrice missing, the second
    // check breaks and the message names the orderInformationItemPrice id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
