/*
 * Binds a detail section: a ConstraintLayout root holding a contentLayout container and a
 * SubheaderView header. Each inflate path ends in bind. bind resolves both children by id and
 * throws on the first one it cannot find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.SubheaderView;

public final class CustomViewTripDomesticOrderFillPaxInfoDetailDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SubheaderView header;

  /**
   * The constructor only stores references. Because it is private, every instance has passed the
   * checks in bind.
   */
  private CustomViewTripDomesticOrderFillPaxInfoDetailDetailBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull SubheaderView header) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the section is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater. The code below decides, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_pax_info_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailDetailBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // contentLayout is searched before header, so with both absent the error names
      // contentLayout.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header;
      SubheaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException.
      return new CustomViewTripDomesticOrderFillPaxInfoDetailDetailBinding((ConstraintLayout) rootView,
          contentLayout, header);
    }
    // The message shows the resource name for the id left from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
