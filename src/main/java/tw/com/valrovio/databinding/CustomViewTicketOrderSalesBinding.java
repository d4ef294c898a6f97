/*
 * Binds the sales layout, whose root is a LinearLayout, to two children: an InputItem and a Title.
 * The inflate methods create the tree and pass its root to bind. bind looks up both children and
 * only then builds the immutable binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.InputItem;
import tw.com.valrovio.ui.common.Title;

public final class CustomViewTicketOrderSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputItem ticketOrderSalesSpinner;

  @NonNull
  public final Title title;

  private CustomViewTicketOrderSalesBinding(@NonNull LinearLayout rootView,
      @NonNull InputItem ticketOrderSalesSpinner, @NonNull Title title) {
    this.rootView = rootView;
    this.ticketOrderSalesSpinner = ticketOrderSalesSpinner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTicketOrderSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTicketOrderSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false here, so the inflater returns the layout root; the manual
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.custom_view_ticket_order_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketOrderSalesBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    // The spinner is checked before the title, so if both are missing only ticketOrderSalesSpinner
    // is reported.
    missingId: {
      id = R.id.ticketOrderSalesSpinner;
      InputItem ticketOrderSalesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderSalesSpinner == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomViewTicketOrderSalesBinding((LinearLayout) rootView, ticketOrderSalesSpinner,
          title);
    }
    // Converts the last tried ID into a resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
