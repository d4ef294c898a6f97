/*
 * Binds the LinearLayout root and six TextViews of the item_mp_order_detail_price_paid layout.
 * bind checks the six ids one after another, from account to receiptTitle. It either returns a
 * binding with all of them set or throws NullPointerException naming the id where it stopped.
 * inflate only builds the tree first and, if asked, adds it to the parent.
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

public final class ItemMpOrderDetailPricePaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView paidPlan;

  @NonNull
  public final TextView paidPrice;

  @NonNull
  public final TextView paidTime;

  @NonNull
  public final TextView paidWay;

  @NonNull
  public final TextView receiptTitle;

  private ItemMpOrderDetailPricePaidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull TextView paidPlan, @NonNull TextView paidPrice,
      @NonNull TextView paidTime, @NonNull TextView paidWay, @NonNull TextView receiptTitle) {
    this.rootView = rootView;
    this.account = account;
    this.paidPlan = paidPlan;
    this.paidPrice = paidPrice;
    this.paidTime = paidTime;
    this.paidWay = paidWay;
    this.receiptTitle = receiptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpOrderDetailPricePaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpOrderDetailPricePaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the returned binding always
    // wraps the inflated root, never the parent.
    View root = inflater.inflate(R.layout.item_mp_order_detail_price_paid, parent, false);
    if (attachToParent) {
      // addView runs before bind, so when a required child is missing the root has already joined
      // the parent by the time the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpOrderDetailPricePaidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.paidPlan;
      TextView paidPlan = ViewBindings.findChildViewById(rootView, id);
      if (paidPlan == null) {
        break missingId;
      }

      id = R.id.paidPrice;
      TextView paidPrice = ViewBindings.findChildViewById(rootView, id);
      if (paidPrice == null) {
        break missingId;
      }

      id = R.id.paidTime;
      // Example: with account, paidPlan and paidPrice present and paidTime absent, the block is
      // left here with id = R.id.paidTime, and paidWay and receiptTitle are never looked up.
      TextView paidTime = ViewBindings.findChildViewById(rootView, id);
      if (paidTime == null) {
        break missingId;
      }

      id = R.id.paidWay;
      TextView paidWay = ViewBindings.findChildViewById(rootView, id);
      if (paidWay == null) {
        break missingId;
      }

      id = R.id.receiptTitle;
      TextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another
      // ViewGroup type.
      return new ItemMpOrderDetailPricePaidBinding((LinearLayout) rootView, account, paidPlan,
          paidPrice, paidTime, paidWay, receiptTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
