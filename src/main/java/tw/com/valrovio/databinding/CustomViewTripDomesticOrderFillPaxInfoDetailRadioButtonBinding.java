/*
 * Binds a radio-button row: a LinearLayout root holding a content TextView and a RadioButton.
 * Creating from scratch with inflate or from an existing view with bind leads to the same lookups.
 * The lookups must all succeed before the binding exists.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderFillPaxInfoDetailRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RadioButton radioButton;

  /**
   * The constructor is private, so only bind, after its checks, can create an instance.
   */
  private CustomViewTripDomesticOrderFillPaxInfoDetailRadioButtonBinding(
      @NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.content = content;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailRadioButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailRadioButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. The code below adds it only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_pax_info_detail_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailRadioButtonBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // content is resolved before radioButton. For example, if content exists and radioButton does
    // not, the block exits with id set to R.id.radioButton.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or the cast throws ClassCastException.
      return new CustomViewTripDomesticOrderFillPaxInfoDetailRadioButtonBinding((LinearLayout) rootView,
          content, radioButton);
    }
    // The stored id is translated to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
