/*
 * Binds a layout whose root is a LinearLayout and which holds a ShimmerFrameLayout and a TextView,
 * both required. Both inflate methods end in bind, which looks the two views up below the root in
 * order. It builds the binding only if both are found. Otherwise it throws a NullPointerException
 * naming the absent id.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class ItemHotelDetailPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final TextView promotionText;

  private ItemHotelDetailPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull TextView promotionText) {
    this.rootView = rootView;
    this.loadingShimmer = loadingShimmer;
    this.promotionText = promotionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hotel_detail_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names loadingShimmer rather than
      // promotionText.
      id = R.id.loadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.promotionText;
      TextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when the children exist.
      return new ItemHotelDetailPromotionBinding((LinearLayout) rootView, loadingShimmer,
          promotionText);
    }
    // For a missing promotionText, this gives tw.com.valrovio:id/promotionText as the name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
