/*
 * Binds the pax info product layout, whose LinearLayout root contains a content LinearLayout and a
 * SubheaderView, to typed fields. An instance comes from inflate or straight from bind; bind
 * resolves contentLayout first, then subheader, and builds the object only once both exist.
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
import tw.com.valrovio.ui.common.SubheaderView;

public final class CustomViewTripDomesticOrderFillPaxInfoProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SubheaderView subheader;

  private CustomViewTripDomesticOrderFillPaxInfoProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SubheaderView subheader) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent, if present, still sets
    // the root's layout params; attaching happens only through addView.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_pax_info_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the root's children, not the root itself.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subheader;
      SubheaderView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      return new CustomViewTripDomesticOrderFillPaxInfoProductBinding((LinearLayout) rootView,
          contentLayout, subheader);
    }
    // getResourceName turns the failed ID into a name of the form package:id/entry, for example
    // the subheader entry when only subheader is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
