/*
 * Binds the LinearLayout root and the two TextViews orderNo and pnrCode of the
 * item_mp_order_detail_schedule_code layout. inflate creates the tree, and bind checks orderNo,
 * then pnrCode, before building the binding.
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

public final class ItemMpOrderDetailScheduleCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView pnrCode;

  private ItemMpOrderDetailScheduleCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderNo, @NonNull TextView pnrCode) {
    this.rootView = rootView;
    this.orderNo = orderNo;
    this.pnrCode = pnrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpOrderDetailScheduleCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpOrderDetailScheduleCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mp_order_detail_schedule_code, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpOrderDetailScheduleCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.orderNo;
      // A null result means no view with this id was found under rootView; a view of another class
      // would fail the TextView assignment instead.
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.pnrCode;
      TextView pnrCode = ViewBindings.findChildViewById(rootView, id);
      if (pnrCode == null) {
        break missingId;
      }

      return new ItemMpOrderDetailScheduleCodeBinding((LinearLayout) rootView, orderNo, pnrCode);
    }
    // If both are missing, only orderNo is named, because the block is left at the first failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
