/*
 * Wraps a layout tree whose root is a LinearLayout and exposes that root plus sixteen child views
 * as final fields, so callers reach them without repeated lookups. Either inflate overload builds
 * the tree from R.layout.item_mp_order_detail_top_info and hands it to bind. A caller can also
 * pass a tree it already has straight to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when every lookup succeeds; otherwise it throws, naming the first id
 * it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpOrderDetailTopInfoBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, because bind
   * calls the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final TextView atmAccount;

  @NonNull
  public final TextView atmBankNo;

  @NonNull
  public final LinearLayout atmLayout;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView eTicketBtn;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView scheduleBtn;

  @NonNull
  public final TextView subMsg;

  @NonNull
  public final ConstraintLayout subMsgLayout;

  @NonNull
  public final TextView topMsg;

  @NonNull
  public final ImageView topMsgIcon;

  @NonNull
  public final LinearLayout topMsgLayout;

  /**
   * Private, so instances come only through bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private ItemMpOrderDetailTopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atmAccount, @NonNull TextView atmBankNo, @NonNull LinearLayout atmLayout,
      @NonNull TextView copyBtn, @NonNull TextView eTicketBtn, @NonNull TextView orderCode,
      @NonNull TextView orderDate, @NonNull TextView orderNo, @NonNull TextView orderStatus,
      @NonNull TextView orderTitle, @NonNull TextView scheduleBtn, @NonNull TextView subMsg,
      @NonNull ConstraintLayout subMsgLayout, @NonNull TextView topMsg,
      @NonNull ImageView topMsgIcon, @NonNull LinearLayout topMsgLayout) {
    this.rootView = rootView;
    this.atmAccount = atmAccount;
    this.atmBankNo = atmBankNo;
    this.atmLayout = atmLayout;
    this.copyBtn = copyBtn;
    this.eTicketBtn = eTicketBtn;
    this.orderCode = orderCode;
    this.orderDate = orderDate;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.orderTitle = orderTitle;
    this.scheduleBtn = scheduleBtn;
    this.subMsg = subMsg;
    this.subMsgLayout = subMsgLayout;
    this.topMsg = topMsg;
    this.topMsgIcon = topMsgIcon;
    this.topMsgLayout = topMsgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ItemMpOrderDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpOrderDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with true returns the
    // parent rather than the new tree, and bind needs the tree's own root to cast and search. The
    // parent is still passed so the root's layout params are created for it.
    View root = inflater.inflate(R.layout.item_mp_order_detail_top_info, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for every required child and returns a binding only if all sixteen are
   * present.
   */
  @NonNull
  public static ItemMpOrderDetailTopInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw. For
    // example, if atmAccount and atmBankNo resolve but atmLayout does not, id is R.id.atmLayout at
    // the break, the message reports that name, and no later lookups run.
    missingId: {
      id = R.id.atmAccount;
      TextView atmAccount = ViewBindings.findChildViewById(rootView, id);
      if (atmAccount == null) {
        break missingId;
      }

      id = R.id.atmBankNo;
      TextView atmBankNo = ViewBindings.findChildViewById(rootView, id);
      if (atmBankNo == null) {
        break missingId;
      }

      id = R.id.atmLayout;
      LinearLayout atmLayout = ViewBindings.findChildViewById(rootView, id);
      if (atmLayout == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.eTicketBtn;
      TextView eTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (eTicketBtn == null) {
        break missingId;
      }

      id = R.id.orderCode;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.scheduleBtn;
      TextView scheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBtn == null) {
        break missingId;
      }

      id = R.id.subMsg;
      TextView subMsg = ViewBindings.findChildViewById(rootView, id);
      if (subMsg == null) {
        break missingId;
      }

      id = R.id.subMsgLayout;
      ConstraintLayout subMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (subMsgLayout == null) {
        break missingId;
      }

      id = R.id.topMsg;
      TextView topMsg = ViewBindings.findChildViewById(rootView, id);
      if (topMsg == null) {
        break missingId;
      }

      id = R.id.topMsgIcon;
      ImageView topMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (topMsgIcon == null) {
        break missingId;
      }

      id = R.id.topMsgLayout;
      LinearLayout topMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMsgLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen views are found; the cast still throws a ClassCastException
      // if rootView is not a LinearLayout.
      return new ItemMpOrderDetailTopInfoBinding((LinearLayout) rootView, atmAccount, atmBankNo,
          atmLayout, copyBtn, eTicketBtn, orderCode, orderDate, orderNo, orderStatus, orderTitle,
          scheduleBtn, subMsg, subMsgLayout, topMsg, topMsgIcon, topMsgLayout);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/entry, for example tw.com.valrovio:id/atmLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
