/*
 * Gives typed access to the pickup item layout, a LinearLayout root with thirteen required
 * children: a RadioButton, two ImageViews, three TextViews, an EditText, two TextFieldBorderViews,
 * two further LinearLayouts and two ConstraintLayouts. Either inflate method leads into bind, and
 * bind is the only caller of the private constructor, so every public field of a returned object
 * is a view that was found. bind searches the children one at a time in a fixed order and gives up
 * at the first one it cannot find, reporting its resource name.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.TextFieldBorderView;

public final class CustomViewTripDomesticOrderFillPickupItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind, so it is
   * the object a caller adds to or removes from a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cityDropdownImage;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final TextFieldBorderView inputChineseName;

  @NonNull
  public final TextFieldBorderView inputPhone;

  @NonNull
  public final TextView inputSelectedCity;

  @NonNull
  public final TextView inputSelectedZone;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout selectedCityClickLayout;

  @NonNull
  public final ConstraintLayout selectedZoneClickLayout;

  @NonNull
  public final ImageView zoneDropdownImage;

  /**
   * Several parameters share a type: three TextViews, two ImageViews, two ConstraintLayouts, two
   * TextFieldBorderViews and two LinearLayouts besides the root. A swapped argument at the call in
   * bind would still compile and bind a field to the wrong view, so the order must stay in step
   * with that call.
   */
  private CustomViewTripDomesticOrderFillPickupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cityDropdownImage, @NonNull LinearLayout clickLayout,
      @NonNull LinearLayout detailLayout, @NonNull EditText inputAddress,
      @NonNull TextFieldBorderView inputChineseName, @NonNull TextFieldBorderView inputPhone,
      @NonNull TextView inputSelectedCity, @NonNull TextView inputSelectedZone,
      @NonNull TextView label, @NonNull RadioButton radioButton,
      @NonNull ConstraintLayout selectedCityClickLayout,
      @NonNull ConstraintLayout selectedZoneClickLayout, @NonNull ImageView zoneDropdownImage) {
    this.rootView = rootView;
    this.cityDropdownImage = cityDropdownImage;
    this.clickLayout = clickLayout;
    this.detailLayout = detailLayout;
    this.inputAddress = inputAddress;
    this.inputChineseName = inputChineseName;
    this.inputPhone = inputPhone;
    this.inputSelectedCity = inputSelectedCity;
    this.inputSelectedZone = inputSelectedZone;
    this.label = label;
    this.radioButton = radioButton;
    this.selectedCityClickLayout = selectedCityClickLayout;
    this.selectedZoneClickLayout = selectedZoneClickLayout;
    this.zoneDropdownImage = zoneDropdownImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPickupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPickupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView below performs the attach when it is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_pickup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPickupItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Lookups run in a fixed order from cityDropdownImage to zoneDropdownImage; with inputPhone
    // missing, the first five are found, id is left at R.id.inputPhone, and the last seven are
    // never searched.
    missingId: {
      id = R.id.cityDropdownImage;
      ImageView cityDropdownImage = ViewBindings.findChildViewById(rootView, id);
      if (cityDropdownImage == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.inputChineseName;
      // The result type is taken from the local variable, so a view under this ID that is not a
      // TextFieldBorderView throws ClassCastException here rather than the missing-view exception.
      TextFieldBorderView inputChineseName = ViewBindings.findChildViewById(rootView, id);
      if (inputChineseName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextFieldBorderView inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputSelectedCity;
      TextView inputSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectedCity == null) {
        break missingId;
      }

      id = R.id.inputSelectedZone;
      TextView inputSelectedZone = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectedZone == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.selectedCityClickLayout;
      ConstraintLayout selectedCityClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedCityClickLayout == null) {
        break missingId;
      }

      id = R.id.selectedZoneClickLayout;
      ConstraintLayout selectedZoneClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedZoneClickLayout == null) {
        break missingId;
      }

      id = R.id.zoneDropdownImage;
      ImageView zoneDropdownImage = ViewBindings.findChildViewById(rootView, id);
      if (zoneDropdownImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even after all thirteen lookups have
      // succeeded.
      return new CustomViewTripDomesticOrderFillPickupItemBinding((LinearLayout) rootView,
          cityDropdownImage, clickLayout, detailLayout, inputAddress, inputChineseName, inputPhone,
          inputSelectedCity, inputSelectedZone, label, radioButton, selectedCityClickLayout,
          selectedZoneClickLayout, zoneDropdownImage);
    }
    // Only the first missing ID is reported, so fixing it may expose another missing view on the
    // next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
