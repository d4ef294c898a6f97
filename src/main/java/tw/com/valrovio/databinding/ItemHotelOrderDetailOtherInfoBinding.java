/*
 * Binds the item_hotel_order_detail_other_info layout, a LinearLayout root with an ImageView
 * arrow, a LinearLayout otherInfoDetailLayout and a TextView title. The inflate methods create the
 * layout and call bind, which checks the three children in that order and constructs the binding
 * only when all are found; otherwise it throws with the name of the first absent ID.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelOrderDetailOtherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout otherInfoDetailLayout;

  @NonNull
  public final TextView title;

  private ItemHotelOrderDetailOtherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout otherInfoDetailLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.otherInfoDetailLayout = otherInfoDetailLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelOrderDetailOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelOrderDetailOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root, not the parent, is returned for bind; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_hotel_order_detail_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelOrderDetailOtherInfoBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported after the block.
    int id;
    // Lookups stop at the first null: with arrow present but otherInfoDetailLayout missing, title
    // is skipped and id holds R.id.otherInfoDetailLayout at the throw.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.otherInfoDetailLayout;
      LinearLayout otherInfoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoDetailLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // with all three children present.
      return new ItemHotelOrderDetailOtherInfoBinding((LinearLayout) rootView, arrow,
          otherInfoDetailLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
