/*
 * Exposes the contact-person layout's two FieldDropdownView children, primary and secondary,
 * together with its LinearLayout root. Whether built by inflating or from an existing view, the
 * binding is created only in bind, once both dropdowns are found. If either one is absent, bind
 * throws an exception that names it.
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
import tw.com.valrovio.ui.common.FieldDropdownView;

public final class CustomViewTripDomesticOrderFillContactPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldDropdownView primaryContactPerson;

  @NonNull
  public final FieldDropdownView secondaryContactPerson;

  private CustomViewTripDomesticOrderFillContactPersonBinding(@NonNull LinearLayout rootView,
      @NonNull FieldDropdownView primaryContactPerson,
      @NonNull FieldDropdownView secondaryContactPerson) {
    this.rootView = rootView;
    this.primaryContactPerson = primaryContactPerson;
    this.secondaryContactPerson = secondaryContactPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same view that bind received. After inflate(inflater) alone, that view has
    // no parent.
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillContactPersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with a null parent, which rules out attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillContactPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. It is added to parent below only if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_contact_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillContactPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // primaryContactPerson is checked before secondaryContactPerson, so if both are missing only
      // the primary id is reported.
      id = R.id.primaryContactPerson;
      FieldDropdownView primaryContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (primaryContactPerson == null) {
        break missingId;
      }

      id = R.id.secondaryContactPerson;
      FieldDropdownView secondaryContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContactPerson == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout, or this cast throws ClassCastException.
      return new CustomViewTripDomesticOrderFillContactPersonBinding((LinearLayout) rootView,
          primaryContactPerson, secondaryContactPerson);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
