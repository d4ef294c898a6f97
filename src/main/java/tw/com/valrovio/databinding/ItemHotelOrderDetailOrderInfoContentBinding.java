/*
 * Binds the item_hotel_order_detail_order_info_content layout, a LinearLayout root around one
 * required TextView, content. The inflate methods build the layout and pass it to bind, which
 * either returns the two references or throws naming the absent view.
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

public final class ItemHotelOrderDetailOrderInfoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  private ItemHotelOrderDetailOrderInfoContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelOrderDetailOrderInfoContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelOrderDetailOrderInfoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this item's root for bind; attaching, when asked
    // for, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_hotel_order_detail_order_info_content, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelOrderDetailOrderInfoContentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.content;
    TextView content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when content was found; a root that is not a LinearLayout makes this cast
    // throw.
    return new ItemHotelOrderDetailOrderInfoContentBinding((LinearLayout) rootView, content);
  }
}
