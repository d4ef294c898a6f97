/*
 * Wraps the price detail layout, a LinearLayout root with eight required children, four
 * LinearLayouts and four TextViews. Inflation and binding share one path: inflate builds the view
 * tree, then bind resolves the eight children in order. bind either returns a fully populated
 * instance or throws, naming the first child it could not find.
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

public final class CustomViewTripDomesticOrderFillPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addOnPrice;

  @NonNull
  public final LinearLayout addOnPriceLayout;

  @NonNull
  public final TextView colaCoinDiscount;

  @NonNull
  public final LinearLayout colaCoinsLayout;

  @NonNull
  public final TextView colaCoinsRemark;

  @NonNull
  public final LinearLayout priceDetailListLayout;

  @NonNull
  public final TextView promo;

  @NonNull
  public final LinearLayout promoLayout;

  /**
   * Four parameters are TextViews and four are LinearLayouts, so a swapped argument at the call in
   * bind would still compile; keep the order in step with the field list.
   */
  private CustomViewTripDomesticOrderFillPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addOnPrice, @NonNull LinearLayout addOnPriceLayout,
      @NonNull TextView colaCoinDiscount, @NonNull LinearLayout colaCoinsLayout,
      @NonNull TextView colaCoinsRemark, @NonNull LinearLayout priceDetailListLayout,
      @NonNull TextView promo, @NonNull LinearLayout promoLayout) {
    this.rootView = rootView;
    this.addOnPrice = addOnPrice;
    this.addOnPriceLayout = addOnPriceLayout;
    this.colaCoinDiscount = colaCoinDiscount;
    this.colaCoinsLayout = colaCoinsLayout;
    this.colaCoinsRemark = colaCoinsRemark;
    this.priceDetailListLayout = priceDetailListLayout;
    this.promo = promo;
    this.promoLayout = promoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPriceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPriceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater still builds layout params from the root's XML attributes even
    // though it does not attach; addView then adds the root with those params.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPriceDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // A failed lookup breaks out with id set to that child; for example, when promo is absent, the
    // first six children were found and promoLayout is skipped.
    missingId: {
      id = R.id.addOnPrice;
      TextView addOnPrice = ViewBindings.findChildViewById(rootView, id);
      if (addOnPrice == null) {
        break missingId;
      }

      id = R.id.addOnPriceLayout;
      LinearLayout addOnPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOnPriceLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinDiscount;
      // The result type is fixed by the local variable, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view exception.
      TextView colaCoinDiscount = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinDiscount == null) {
        break missingId;
      }

      id = R.id.colaCoinsLayout;
      LinearLayout colaCoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinsRemark;
      TextView colaCoinsRemark = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsRemark == null) {
        break missingId;
      }

      id = R.id.priceDetailListLayout;
      LinearLayout priceDetailListLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailListLayout == null) {
        break missingId;
      }

      id = R.id.promo;
      TextView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      // The lookups never match the root itself; here it is only cast, and it must be a
      // LinearLayout.
      return new CustomViewTripDomesticOrderFillPriceDetailBinding((LinearLayout) rootView,
          addOnPrice, addOnPriceLayout, colaCoinDiscount, colaCoinsLayout, colaCoinsRemark,
          priceDetailListLayout, promo, promoLayout);
    }
    // getResourceName gives a package:id/entry name for the failed ID; an ID unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
