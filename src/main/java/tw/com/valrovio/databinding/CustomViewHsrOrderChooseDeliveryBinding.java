/*
 * Binds the custom_view_hsr_order_choose_delivery layout. The layout has a LinearLayout root and
 * twenty-two child views: EditText fields with TextInputLayout companions, two RadioButtons, a
 * store Spinner, store text views, a RegisterZoneCustomView, three separator views and several
 * nested layouts. inflate creates the tree and calls bind. bind finds each child by ID in
 * declaration order and, only if all are present, passes them to the private constructor. The
 * resulting object holds every view in a public final field, so callers reach children without
 * their own lookups, and a layout lacking any of them fails at bind time with a
 * NullPointerException naming the first missing ID.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.member.register.RegisterZoneCustomView;

/**
 * Instances are immutable holders: each field is assigned once in the constructor and is non-null
 * because bind refuses to build one otherwise.
 */
public final class CustomViewHsrOrderChooseDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextInputLayout addressError;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressText;

  /**
   * Held as the RegisterZoneCustomView type itself, so its own public methods are reachable from
   * this field without further casts.
   */
  @NonNull
  public final RegisterZoneCustomView deliveryZoneCustomView;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameError;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberError;

  @NonNull
  public final LinearLayout postMailLayout;

  @NonNull
  public final TextView postNote;

  @NonNull
  public final RadioButton postRadioButton;

  /**
   * The three separator fields are typed as plain View, so only View methods such as visibility
   * changes apply to them.
   */
  @NonNull
  public final View separateLine;

  @NonNull
  public final View separateLine2;

  @NonNull
  public final View separateLine3;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeBusinessHours;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final RadioButton storeRadioButton;

  @NonNull
  public final Spinner storeSpinner;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Only bind calls this. The parameter order must match the argument order in bind's final call;
   * with twenty-three arguments of overlapping types, a swapped pair would still compile.
   */
  private CustomViewHsrOrderChooseDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText address, @NonNull TextInputLayout addressError,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressText,
      @NonNull RegisterZoneCustomView deliveryZoneCustomView, @NonNull EditText name,
      @NonNull TextInputLayout nameError, @NonNull EditText phoneNumber,
      @NonNull TextInputLayout phoneNumberError, @NonNull LinearLayout postMailLayout,
      @NonNull TextView postNote, @NonNull RadioButton postRadioButton,
      @NonNull View separateLine, @NonNull View separateLine2, @NonNull View separateLine3,
      @NonNull TextView storeAddress, @NonNull TextView storeBusinessHours,
      @NonNull LinearLayout storeLayout, @NonNull TextView storeName,
      @NonNull RadioButton storeRadioButton, @NonNull Spinner storeSpinner,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressError = addressError;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.deliveryZoneCustomView = deliveryZoneCustomView;
    this.name = name;
    this.nameError = nameError;
    this.phoneNumber = phoneNumber;
    this.phoneNumberError = phoneNumberError;
    this.postMailLayout = postMailLayout;
    this.postNote = postNote;
    this.postRadioButton = postRadioButton;
    this.separateLine = separateLine;
    this.separateLine2 = separateLine2;
    this.separateLine3 = separateLine3;
    this.storeAddress = storeAddress;
    this.storeBusinessHours = storeBusinessHours;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
    this.storeRadioButton = storeRadioButton;
    this.storeSpinner = storeSpinner;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrOrderChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrOrderChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // requires. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_hsr_order_choose_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrOrderChooseDeliveryBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it still names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the shared throw after it. Checks run top to
    // bottom, so only the first missing view in this order is reported even if several are absent.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views under rootView, excluding rootView itself.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressError;
      TextInputLayout addressError = ViewBindings.findChildViewById(rootView, id);
      if (addressError == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.deliveryZoneCustomView;
      // The generic lookup result is cast to RegisterZoneCustomView at this assignment. A
      // different view class under this ID throws ClassCastException here rather than taking the
      // missing-view path.
      RegisterZoneCustomView deliveryZoneCustomView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryZoneCustomView == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameError;
      TextInputLayout nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberError;
      TextInputLayout phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.postMailLayout;
      LinearLayout postMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMailLayout == null) {
        break missingId;
      }

      id = R.id.postNote;
      TextView postNote = ViewBindings.findChildViewById(rootView, id);
      if (postNote == null) {
        break missingId;
      }

      id = R.id.postRadioButton;
      RadioButton postRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (postRadioButton == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.separateLine2;
      View separateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separateLine2 == null) {
        break missingId;
      }

      id = R.id.separateLine3;
      View separateLine3 = ViewBindings.findChildViewById(rootView, id);
      if (separateLine3 == null) {
        break missingId;
      }

      id = R.id.storeAddress;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.storeBusinessHours;
      TextView storeBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (storeBusinessHours == null) {
        break missingId;
      }

      id = R.id.storeLayout;
      LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storeRadioButton;
      RadioButton storeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (storeRadioButton == null) {
        break missingId;
      }

      id = R.id.storeSpinner;
      Spinner storeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storeSpinner == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The root must be a LinearLayout,
      // otherwise the cast throws ClassCastException.
      return new CustomViewHsrOrderChooseDeliveryBinding((LinearLayout) rootView, address,
          addressError, addressLayout, addressText, deliveryZoneCustomView, name, nameError,
          phoneNumber, phoneNumberError, postMailLayout, postNote, postRadioButton, separateLine,
          separateLine2, separateLine3, storeAddress, storeBusinessHours, storeLayout, storeName,
          storeRadioButton, storeSpinner, titleLayout);
    }
    // Converts the failing numeric ID to its resource name. If storeSpinner were absent while
    // everything before it was present, the message would name storeSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
