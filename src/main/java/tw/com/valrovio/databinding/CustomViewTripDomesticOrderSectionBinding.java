/*
 * Inflates the order section layout straight into a given parent and binds its container
 * LinearLayout and header ViewStub. Because the views are added to the parent during inflation,
 * bind runs on the parent, which becomes the root view. The only inflate method here requires a
 * parent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderSectionBinding implements ViewBinding {
  /**
   * Typed as View because the root is the caller's parent, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * When the stub is inflated it is replaced in its parent, and this field still refers to the
   * removed stub.
   */
  @NonNull
  public final ViewStub headerStub;

  private CustomViewTripDomesticOrderSectionBinding(@NonNull View rootView,
      @NonNull LinearLayout container, @NonNull ViewStub headerStub) {
    this.rootView = rootView;
    this.container = container;
    this.headerStub = headerStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent.
    inflater.inflate(R.layout.custom_view_trip_domestic_order_section, parent);
    // Binding the parent means the lookups search all of its children, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerStub;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      return new CustomViewTripDomesticOrderSectionBinding(rootView, container, headerStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
