/*
 * Gives typed access to the delivery section of a ticket order: recipient name, phone, email and
 * address inputs, a RegisterZoneCustomView, a recipient header, an error layout with image and
 * text, and a title image and text. Callers inflate the layout with one of the inflate overloads,
 * which end in bind, or pass an existing root to bind. bind resolves eighteen child IDs in a fixed
 * order and builds the instance only when all are present; otherwise it throws with the first
 * missing ID. The root is held twice, as rootView and as buyerDataLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;
import tw.com.valrovio.ui.member.register.RegisterZoneCustomView;

public final class CustomViewTicketOrderDeliveryBinding implements ViewBinding {
  /**
   * Same object as buyerDataLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextInputLayout addressTitle;

  /**
   * Assigned from the root itself, not from a lookup, so hiding or styling it affects the whole
   * section.
   */
  @NonNull
  public final LinearLayout buyerDataLayout;

  @NonNull
  public final LinearLayout deliveryContentLayout;

  @NonNull
  public final EditText deliveryEmail;

  @NonNull
  public final EditText deliveryName;

  @NonNull
  public final TextInputLayout deliveryNameTitle;

  @NonNull
  public final RegisterZoneCustomView deliveryZoneCustomView;

  @NonNull
  public final TextView errorDeliveryText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final LinearLayout isNeedAddressLayout;

  @NonNull
  public final TextInputLayout isNeedEmailLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextInputLayout phoneTitle;

  @NonNull
  public final RelativeLayout recipientLayout;

  @NonNull
  public final Title recipientTitle;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private; every argument reaching it has passed a null check in bind, and rootView and
   * buyerDataLayout arrive as the same view.
   */
  private CustomViewTicketOrderDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText address, @NonNull TextInputLayout addressTitle,
      @NonNull LinearLayout buyerDataLayout, @NonNull LinearLayout deliveryContentLayout,
      @NonNull EditText deliveryEmail, @NonNull EditText deliveryName,
      @NonNull TextInputLayout deliveryNameTitle,
      @NonNull RegisterZoneCustomView deliveryZoneCustomView, @NonNull TextView errorDeliveryText,
      @NonNull ImageView errorImage, @NonNull RelativeLayout errorLayout,
      @NonNull LinearLayout isNeedAddressLayout, @NonNull TextInputLayout isNeedEmailLayout,
      @NonNull EditText phone, @NonNull TextInputLayout phoneTitle,
      @NonNull RelativeLayout recipientLayout, @NonNull Title recipientTitle,
      @NonNull ImageView titleImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.buyerDataLayout = buyerDataLayout;
    this.deliveryContentLayout = deliveryContentLayout;
    this.deliveryEmail = deliveryEmail;
    this.deliveryName = deliveryName;
    this.deliveryNameTitle = deliveryNameTitle;
    this.deliveryZoneCustomView = deliveryZoneCustomView;
    this.errorDeliveryText = errorDeliveryText;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.isNeedAddressLayout = isNeedAddressLayout;
    this.isNeedEmailLayout = isNeedEmailLayout;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.recipientLayout = recipientLayout;
    this.recipientTitle = recipientTitle;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the result is detached and its root layout params are not resolved
   * against any container; add getRoot() to a container yourself.
   */
  @NonNull
  public static CustomViewTicketOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false keeps the returned view as the layout root even when a parent is given;
   * the parent only supplies layout params. If attachToParent is true, parent must not be null,
   * since addView is then called on it.
   */
  @NonNull
  public static CustomViewTicketOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_ticket_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing child still throws after the root has joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketOrderDeliveryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup first writes its ID into id, so after a break the code below the block reports
    // exactly the view that was absent.
    missingId: {
      id = R.id.address;
      // The result is cast to the declared type on assignment; a view of another class under
      // R.id.address throws ClassCastException here instead of breaking out.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextInputLayout addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // This cast comes after two lookups: a root lacking address or addressTitle is reported as a
      // missing view before its type is checked, while a root that has both but is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout buyerDataLayout = (LinearLayout) rootView;

      id = R.id.deliveryContentLayout;
      LinearLayout deliveryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContentLayout == null) {
        break missingId;
      }

      id = R.id.deliveryEmail;
      EditText deliveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEmail == null) {
        break missingId;
      }

      id = R.id.deliveryName;
      EditText deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.deliveryNameTitle;
      TextInputLayout deliveryNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameTitle == null) {
        break missingId;
      }

      id = R.id.deliveryZoneCustomView;
      RegisterZoneCustomView deliveryZoneCustomView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryZoneCustomView == null) {
        break missingId;
      }

      id = R.id.errorDeliveryText;
      TextView errorDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (errorDeliveryText == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      // Example: if errorImage exists but errorLayout does not, id is R.id.errorLayout when the
      // break runs, the message ends with id/errorLayout, and the eight later lookups are skipped.
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.isNeedAddressLayout;
      LinearLayout isNeedAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (isNeedAddressLayout == null) {
        break missingId;
      }

      id = R.id.isNeedEmailLayout;
      TextInputLayout isNeedEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (isNeedEmailLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TextInputLayout phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.recipientLayout;
      RelativeLayout recipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientLayout == null) {
        break missingId;
      }

      id = R.id.recipientTitle;
      Title recipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipientTitle == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; rootView is cast again here, which cannot
      // fail because the same cast already passed above.
      return new CustomViewTicketOrderDeliveryBinding((LinearLayout) rootView, address, addressTitle,
          buyerDataLayout, deliveryContentLayout, deliveryEmail, deliveryName, deliveryNameTitle,
          deliveryZoneCustomView, errorDeliveryText, errorImage, errorLayout, isNeedAddressLayout,
          isNeedEmailLayout, phone, phoneTitle, recipientLayout, recipientTitle, titleImage,
          titleText);
    }
    // Only a break reaches this line; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding escapes: the method either returns a complete instance or throws
    // this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
