/*
 * Binds the ticket order delivery item, whose root is a RelativeLayout. bind finds two TextViews
 * and a RadioButton by id. The fourth public field is not a separate child; it refers to the root
 * object itself. As in the other bindings, bind either returns an instance with every field set or
 * throws a NullPointerException that names the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTicketOrderDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final RadioButton shippingMethodBtn;

  @NonNull
  public final TextView shippingMethodDescription;

  /**
   * This holds the same object as rootView, so getRoot() and this field can be used
   * interchangeably.
   */
  @NonNull
  public final RelativeLayout shippingMethodRadioButtonLayout;

  private ItemTicketOrderDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shippingMethod, @NonNull RadioButton shippingMethodBtn,
      @NonNull TextView shippingMethodDescription,
      @NonNull RelativeLayout shippingMethodRadioButtonLayout) {
    this.rootView = rootView;
    this.shippingMethod = shippingMethod;
    this.shippingMethodBtn = shippingMethodBtn;
    this.shippingMethodDescription = shippingMethodDescription;
    this.shippingMethodRadioButtonLayout = shippingMethodRadioButtonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated RelativeLayout is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a null parent together with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.item_ticket_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketOrderDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Only three lookups are made. The radio button layout needs none, so a layout missing that id
    // still binds.
    missingId: {
      id = R.id.shippingMethod;
      TextView shippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.shippingMethodBtn;
      RadioButton shippingMethodBtn = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodBtn == null) {
        break missingId;
      }

      id = R.id.shippingMethodDescription;
      TextView shippingMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodDescription == null) {
        break missingId;
      }

      // The radio button layout is the root view itself.
      RelativeLayout shippingMethodRadioButtonLayout = (RelativeLayout) rootView;

      // One cast object is passed twice, so changes made through shippingMethodRadioButtonLayout
      // also act on getRoot(). A root that is not a RelativeLayout throws ClassCastException on
      // the first cast.
      return new ItemTicketOrderDeliveryBinding((RelativeLayout) rootView, shippingMethod,
          shippingMethodBtn, shippingMethodDescription, shippingMethodRadioButtonLayout);
    }
    // Example: if shippingMethodBtn is absent, id still holds that id after the second check
    // breaks, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
