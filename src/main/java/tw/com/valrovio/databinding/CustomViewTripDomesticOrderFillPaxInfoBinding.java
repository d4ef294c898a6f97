/*
 * Binds the passenger-info layout: a LinearLayout root with a contentLayout container, a
 * HeaderView header and an error TextView. The inflate overloads and direct binding all end in
 * bind. bind runs three id lookups in order and constructs the binding only when all three
 * succeed.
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
import tw.com.valrovio.ui.common.HeaderView;

public final class CustomViewTripDomesticOrderFillPaxInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HeaderView header;

  /**
   * This field is public and final, like the other view fields. The reference is fixed, but the
   * view it points to is not.
   */
  @NonNull
  public final TextView paxInfoErrorText;

  private CustomViewTripDomesticOrderFillPaxInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HeaderView header,
      @NonNull TextView paxInfoErrorText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.paxInfoErrorText = paxInfoErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given. Adding the view to parent is done by
    // hand below.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_pax_info, parent, false);
    // When attachToParent is true and parent is null, addView fails, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three lookups run here. For example, if contentLayout and header are found but
    // paxInfoErrorText is not, the break leaves id set to R.id.paxInfoErrorText.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.paxInfoErrorText;
      TextView paxInfoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (paxInfoErrorText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException.
      return new CustomViewTripDomesticOrderFillPaxInfoBinding((LinearLayout) rootView,
          contentLayout, header, paxInfoErrorText);
    }
    // The message reports the resource name rather than the raw integer, so a missing view can be
    // identified from the error alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
