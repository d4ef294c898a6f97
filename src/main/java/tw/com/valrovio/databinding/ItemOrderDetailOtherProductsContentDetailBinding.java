/*
 * Binds a LinearLayout-rooted tree from R.layout.item_order_detail_other_products_content_detail
 * that must contain a LinearLayout with id detailLayout. The inflate overloads create the tree and
 * hand it to bind, which checks for that one child and throws if it is absent.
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

public final class ItemOrderDetailOtherProductsContentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate child of the root found by id, not the root itself; bind looks it up below
   * rootView.
   */
  @NonNull
  public final LinearLayout detailLayout;

  private ItemOrderDetailOtherProductsContentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLayout) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailOtherProductsContentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailOtherProductsContentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this tree's root; the parent, when given, only
    // shapes its layout params until addView below.
    View root = inflater.inflate(R.layout.item_order_detail_other_products_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailOtherProductsContentDetailBinding bind(@NonNull View rootView) {
    // The result type is taken from the variable, so a view with this id that is not a
    // LinearLayout fails with a ClassCastException rather than returning null.
    LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, R.id.detailLayout);
    if (detailLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.detailLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the child check, so a wrong root type fails only once detailLayout
    // has been found.
    return new ItemOrderDetailOtherProductsContentDetailBinding((LinearLayout) rootView,
        detailLayout);
  }
}
