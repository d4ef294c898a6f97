/*
 * Binds the custom_view_order_detail_other_products layout, rooted in a ConstraintLayout, to final
 * fields for two LinearLayouts, otherProductsContentLayout and otherProductsLinkLayout. Both
 * inflate overloads end in bind, which finds the two children by id and throws a
 * NullPointerException with the resource name of whichever is found missing first.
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

public final class CustomViewOrderDetailOtherProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout otherProductsContentLayout;

  @NonNull
  public final LinearLayout otherProductsLinkLayout;

  private CustomViewOrderDetailOtherProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout otherProductsContentLayout,
      @NonNull LinearLayout otherProductsLinkLayout) {
    this.rootView = rootView;
    this.otherProductsContentLayout = otherProductsContentLayout;
    this.otherProductsLinkLayout = otherProductsLinkLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewOrderDetailOtherProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewOrderDetailOtherProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root LayoutParams suited to that parent and
    // returns the ConstraintLayout root itself. A null parent leaves the root's layout_ attributes
    // without LayoutParams.
    View root = inflater.inflate(R.layout.custom_view_order_detail_other_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewOrderDetailOtherProductsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure message names the right child. With the content layout
    // present but the link layout absent, it holds R.id.otherProductsLinkLayout at the break.
    int id;
    missingId: {
      id = R.id.otherProductsContentLayout;
      LinearLayout otherProductsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherProductsContentLayout == null) {
        break missingId;
      }

      id = R.id.otherProductsLinkLayout;
      LinearLayout otherProductsLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherProductsLinkLayout == null) {
        break missingId;
      }

      // Both lookups succeeded here; rootView must be a ConstraintLayout or the cast throws a
      // ClassCastException.
      return new CustomViewOrderDetailOtherProductsBinding((ConstraintLayout) rootView,
          otherProductsContentLayout, otherProductsLinkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
