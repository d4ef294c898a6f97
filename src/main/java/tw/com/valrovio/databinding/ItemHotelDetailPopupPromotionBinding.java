/*
 * Binds the item_hotel_detail_popup_promotion layout to a long and a short promotion text under a
 * LinearLayout root. inflate builds the tree and calls bind, which looks up promotionLongText and
 * then promotionShortText. The first one missing is reported through a NullPointerException
 * carrying its resource name. Otherwise bind returns a holder with both text views and the root.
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

public final class ItemHotelDetailPopupPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promotionLongText;

  @NonNull
  public final TextView promotionShortText;

  private ItemHotelDetailPopupPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promotionLongText, @NonNull TextView promotionShortText) {
    this.rootView = rootView;
    this.promotionLongText = promotionLongText;
    this.promotionShortText = promotionShortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailPopupPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailPopupPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but adding it to the parent is left to the
    // conditional addView. That addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hotel_detail_popup_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailPopupPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // promotionLongText is checked first, so it is the one named when both texts are absent.
      id = R.id.promotionLongText;
      TextView promotionLongText = ViewBindings.findChildViewById(rootView, id);
      if (promotionLongText == null) {
        break missingId;
      }

      id = R.id.promotionShortText;
      TextView promotionShortText = ViewBindings.findChildViewById(rootView, id);
      if (promotionShortText == null) {
        break missingId;
      }

      // Both text views are known to be non-null here, and the root must be a LinearLayout for the
      // cast to pass.
      return new ItemHotelDetailPopupPromotionBinding((LinearLayout) rootView, promotionLongText,
          promotionShortText);
    }
    // id still holds the failed lookup's id, so the message identifies exactly which promotion
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
