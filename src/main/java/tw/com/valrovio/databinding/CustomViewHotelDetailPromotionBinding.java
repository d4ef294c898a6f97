/*
 * Binds the hotel-detail promotion layout, a LinearLayout that holds a ColaBar, a close TextView
 * and an inner LinearLayout. The inflate overloads inflate the layout and hand the root to bind.
 * bind resolves the three children in order and throws for the first one it cannot find. The
 * binding keeps the found views in final fields, so callers read them from it.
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
import tw.com.valrovio.ui.common.ColaBar;

public final class CustomViewHotelDetailPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final LinearLayout promotionLinear;

  /**
   * Only bind calls this, after all three views have been found.
   */
  private CustomViewHotelDetailPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView closeBtn, @NonNull LinearLayout promotionLinear) {
    this.rootView = rootView;
    this.bar = bar;
    this.closeBtn = closeBtn;
    this.promotionLinear = promotionLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelDetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelDetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but the view is not attached here; attaching is done
    // below so that bind receives the new root and not parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_hotel_detail_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelDetailPromotionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Checks go bar, closeBtn, promotionLinear. If both closeBtn and promotionLinear are missing,
    // id is left at R.id.closeBtn and only that view is reported.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.promotionLinear;
      LinearLayout promotionLinear = ViewBindings.findChildViewById(rootView, id);
      if (promotionLinear == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; promotionLinear is a separate LinearLayout found
      // below it, not the root.
      return new CustomViewHotelDetailPromotionBinding((LinearLayout) rootView, bar, closeBtn,
          promotionLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
