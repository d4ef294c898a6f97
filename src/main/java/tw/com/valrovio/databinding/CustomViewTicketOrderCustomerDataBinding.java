/*
 * Gives typed access to the views of the customer-data section of a ticket order: name, mobile,
 * email, phone, phone zone and extension inputs, each with its TextInputLayout, plus a Title
 * header. The two inflate methods build the layout and hand its root to bind, while bind on its
 * own wraps a root that was inflated elsewhere. bind looks up every required child before the
 * private constructor runs, so an instance exists only when all thirteen lookups succeed. Every
 * field is final, so a binding keeps the same views for its whole life.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;

public final class CustomViewTicketOrderCustomerDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same LinearLayout in buyerDataLayout as well.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind casts the root into it, so it and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout buyerDataLayout;

  @NonNull
  public final EditText customerEmail;

  @NonNull
  public final TextInputLayout customerEmailLayout;

  @NonNull
  public final EditText customerMobileNo;

  @NonNull
  public final TextInputLayout customerMobileNoLayout;

  @NonNull
  public final EditText customerName;

  @NonNull
  public final TextInputLayout customerNameLayout;

  @NonNull
  public final EditText customerPhone;

  @NonNull
  public final EditText customerPhoneExt;

  @NonNull
  public final TextInputLayout customerPhoneExtLayout;

  @NonNull
  public final TextInputLayout customerPhoneLayout;

  @NonNull
  public final EditText customerPhoneZone;

  @NonNull
  public final TextInputLayout customerPhoneZoneLayout;

  @NonNull
  public final Title title;

  /**
   * Private, so callers go through bind, which has already checked each argument for null.
   */
  private CustomViewTicketOrderCustomerDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyerDataLayout, @NonNull EditText customerEmail,
      @NonNull TextInputLayout customerEmailLayout, @NonNull EditText customerMobileNo,
      @NonNull TextInputLayout customerMobileNoLayout, @NonNull EditText customerName,
      @NonNull TextInputLayout customerNameLayout, @NonNull EditText customerPhone,
      @NonNull EditText customerPhoneExt, @NonNull TextInputLayout customerPhoneExtLayout,
      @NonNull TextInputLayout customerPhoneLayout, @NonNull EditText customerPhoneZone,
      @NonNull TextInputLayout customerPhoneZoneLayout, @NonNull Title title) {
    this.rootView = rootView;
    this.buyerDataLayout = buyerDataLayout;
    this.customerEmail = customerEmail;
    this.customerEmailLayout = customerEmailLayout;
    this.customerMobileNo = customerMobileNo;
    this.customerMobileNoLayout = customerMobileNoLayout;
    this.customerName = customerName;
    this.customerNameLayout = customerNameLayout;
    this.customerPhone = customerPhone;
    this.customerPhoneExt = customerPhoneExt;
    this.customerPhoneExtLayout = customerPhoneExtLayout;
    this.customerPhoneLayout = customerPhoneLayout;
    this.customerPhoneZone = customerPhoneZone;
    this.customerPhoneZoneLayout = customerPhoneZoneLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CustomViewTicketOrderCustomerDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the parent shape the root's layout params while inflate still
   * returns the layout's own root, and attaching is then done by hand. attachToParent true needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static CustomViewTicketOrderCustomerDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_ticket_order_customer_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketOrderCustomerDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view message.
      LinearLayout buyerDataLayout = (LinearLayout) rootView;
      id = R.id.customerEmail;
      // findChildViewById searches below the root; its generic result is cast on assignment, so a
      // view of another class under this ID throws ClassCastException.
      EditText customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customerEmailLayout;
      TextInputLayout customerEmailLayout = ViewBindings.findChildViewById(rootView, id);
      // Example: with customerEmail present but customerEmailLayout absent, id now equals
      // R.id.customerEmailLayout, the break happens here, the message names that ID and later
      // lookups are never tried.
      if (customerEmailLayout == null) {
        break missingId;
      }

      id = R.id.customerMobileNo;
      EditText customerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (customerMobileNo == null) {
        break missingId;
      }

      id = R.id.customerMobileNoLayout;
      TextInputLayout customerMobileNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerMobileNoLayout == null) {
        break missingId;
      }

      id = R.id.customerName;
      EditText customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerNameLayout;
      TextInputLayout customerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNameLayout == null) {
        break missingId;
      }

      id = R.id.customerPhone;
      EditText customerPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.customerPhoneExt;
      EditText customerPhoneExt = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneExt == null) {
        break missingId;
      }

      id = R.id.customerPhoneExtLayout;
      TextInputLayout customerPhoneExtLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneExtLayout == null) {
        break missingId;
      }

      id = R.id.customerPhoneLayout;
      TextInputLayout customerPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneLayout == null) {
        break missingId;
      }

      id = R.id.customerPhoneZone;
      EditText customerPhoneZone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneZone == null) {
        break missingId;
      }

      id = R.id.customerPhoneZoneLayout;
      TextInputLayout customerPhoneZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneZoneLayout == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass, so no field of the result is null.
      return new CustomViewTicketOrderCustomerDataBinding((LinearLayout) rootView, buyerDataLayout,
          customerEmail, customerEmailLayout, customerMobileNo, customerMobileNoLayout,
          customerName, customerNameLayout, customerPhone, customerPhoneExt,
          customerPhoneExtLayout, customerPhoneLayout, customerPhoneZone, customerPhoneZoneLayout,
          title);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in
    // id/customerName, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
