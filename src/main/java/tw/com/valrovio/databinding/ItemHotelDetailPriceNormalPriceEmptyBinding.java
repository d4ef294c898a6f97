/*
 * Binds the empty-state item layout, whose root LinearLayout is the empty view and holds one
 * message TextView. inflate inflates and hands off to bind; bind casts the root and finds the
 * message view, failing with the missing id's name if it is absent.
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

public final class ItemHotelDetailPriceNormalPriceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView emptyViewMsg;

  private ItemHotelDetailPriceNormalPriceEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView emptyViewMsg) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewMsg = emptyViewMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailPriceNormalPriceEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container LayoutParams are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailPriceNormalPriceEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView below.
    View root = inflater.inflate(R.layout.item_hotel_detail_price_normal_price_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailPriceNormalPriceEmptyBinding bind(@NonNull View rootView) {
    // The root itself is the empty view, so it is cast rather than looked up; a non-LinearLayout
    // root throws ClassCastException before the message lookup runs.
    LinearLayout emptyView = (LinearLayout) rootView;

    // With only one child to find, a plain throw replaces the labeled-block pattern used for
    // longer lookups.
    int id = R.id.emptyViewMsg;
    TextView emptyViewMsg = ViewBindings.findChildViewById(rootView, id);
    if (emptyViewMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemHotelDetailPriceNormalPriceEmptyBinding((LinearLayout) rootView, emptyView,
        emptyViewMsg);
  }
}
