/*
 * Wraps the buyer-info layout in a binding: a LinearLayout root with a noteText label and a
 * textFields container, all resolved once by id. Inflating and binding an existing view both go
 * through bind, so the same checks apply either way.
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

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderFillBuyerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout textFields;

  private CustomViewTripDomesticOrderFillBuyerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noteText, @NonNull LinearLayout textFields) {
    this.rootView = rootView;
    this.noteText = noteText;
    this.textFields = textFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillBuyerInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillBuyerInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens below, and only when asked
    // for.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_buyer_info, parent, false);
    // If the flag is true, parent is dereferenced directly, so it has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillBuyerInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, noteText then textFields. id is updated before each one so the
    // failure path names the right view.
    missingId: {
      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.textFields;
      LinearLayout textFields = ViewBindings.findChildViewById(rootView, id);
      if (textFields == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new CustomViewTripDomesticOrderFillBuyerInfoBinding((LinearLayout) rootView, noteText,
          textFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
