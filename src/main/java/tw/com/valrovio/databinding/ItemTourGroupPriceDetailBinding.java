/*
 * Binds one price-detail row and keeps the five text views it needs: room type, unit price, count,
 * item total and pax detail. inflate loads the layout resource and forwards the root to bind. bind
 * resolves the IDs one by one in that order. It constructs the holder only when none is missing;
 * otherwise it throws NullPointerException.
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

/**
 * Every public field is final and non-null; instances come only from bind.
 */
public final class ItemTourGroupPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomType;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView itemTotalPrice;

  @NonNull
  public final TextView paxDetail;

  private ItemTourGroupPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomType, @NonNull TextView price, @NonNull TextView count,
      @NonNull TextView itemTotalPrice, @NonNull TextView paxDetail) {
    this.rootView = rootView;
    this.roomType = roomType;
    this.price = price;
    this.count = count;
    this.itemTotalPrice = itemTotalPrice;
    this.paxDetail = paxDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, because false delays attaching until the
    // check below.
    View root = inflater.inflate(R.layout.item_tour_group_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupPriceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. If count is the first missing view, roomType and price are
    // found, then control leaves the block with id equal to R.id.count, and itemTotalPrice and
    // paxDetail are never looked up.
    missingId: {
      id = R.id.roomType;
      TextView roomType = ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.itemTotalPrice;
      TextView itemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      id = R.id.paxDetail;
      TextView paxDetail = ViewBindings.findChildViewById(rootView, id);
      if (paxDetail == null) {
        break missingId;
      }

      // All five references are known non-null here; the LinearLayout cast throws
      // ClassCastException for any other root class.
      return new ItemTourGroupPriceDetailBinding((LinearLayout) rootView, roomType, price, count,
          itemTotalPrice, paxDetail);
    }
    // Converts the failed ID into its resource name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
