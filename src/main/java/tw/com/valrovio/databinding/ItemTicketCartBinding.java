/*
 * Binds the item_ticket_cart layout: a LinearLayout root with twelve children, made up of five
 * TextViews, two Buttons, a CheckBox, an ImageView, a plain View and two nested LinearLayouts.
 * inflate creates the tree and delegates to bind. bind resolves the twelve children one after
 * another and builds the binding only when all are found. Any gap aborts with a
 * NullPointerException that names the first missing ID. Every field is final and set once in the
 * constructor, so a binding always points at the views of the tree it was built from.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTicketCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartItemDate;

  @NonNull
  public final Button cartItemDelete;

  @NonNull
  public final LinearLayout cartItemFareLayout;

  @NonNull
  public final TextView cartItemMemo;

  @NonNull
  public final Button cartItemModify;

  @NonNull
  public final TextView cartItemShowTime;

  @NonNull
  public final TextView cartItemTitleName;

  @NonNull
  public final TextView cartItemTotalPrice;

  /**
   * Typed as a plain View, so bind accepts any widget type that carries this ID.
   */
  @NonNull
  public final View separationLine;

  @NonNull
  public final LinearLayout ticketCartCheckLinear;

  @NonNull
  public final CheckBox ticketCartItemCheckBox;

  @NonNull
  public final ImageView ticketItemPic;

  private ItemTicketCartBinding(@NonNull LinearLayout rootView, @NonNull TextView cartItemDate,
      @NonNull Button cartItemDelete, @NonNull LinearLayout cartItemFareLayout,
      @NonNull TextView cartItemMemo, @NonNull Button cartItemModify,
      @NonNull TextView cartItemShowTime, @NonNull TextView cartItemTitleName,
      @NonNull TextView cartItemTotalPrice, @NonNull View separationLine,
      @NonNull LinearLayout ticketCartCheckLinear, @NonNull CheckBox ticketCartItemCheckBox,
      @NonNull ImageView ticketItemPic) {
    this.rootView = rootView;
    this.cartItemDate = cartItemDate;
    this.cartItemDelete = cartItemDelete;
    this.cartItemFareLayout = cartItemFareLayout;
    this.cartItemMemo = cartItemMemo;
    this.cartItemModify = cartItemModify;
    this.cartItemShowTime = cartItemShowTime;
    this.cartItemTitleName = cartItemTitleName;
    this.cartItemTotalPrice = cartItemTotalPrice;
    this.separationLine = separationLine;
    this.ticketCartCheckLinear = ticketCartCheckLinear;
    this.ticketCartItemCheckBox = ticketCartItemCheckBox;
    this.ticketItemPic = ticketItemPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens on the next line,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups follow the order of the constructor's parameters, so when several children are
      // absent the earliest one in that order is the one reported.
      id = R.id.cartItemDate;
      TextView cartItemDate = ViewBindings.findChildViewById(rootView, id);
      if (cartItemDate == null) {
        break missingId;
      }

      id = R.id.cartItemDelete;
      Button cartItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (cartItemDelete == null) {
        break missingId;
      }

      id = R.id.cartItemFareLayout;
      // The generic lookup result is cast on assignment, so a view with this ID but another type
      // throws ClassCastException instead of producing null.
      LinearLayout cartItemFareLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartItemFareLayout == null) {
        break missingId;
      }

      id = R.id.cartItemMemo;
      TextView cartItemMemo = ViewBindings.findChildViewById(rootView, id);
      if (cartItemMemo == null) {
        break missingId;
      }

      id = R.id.cartItemModify;
      Button cartItemModify = ViewBindings.findChildViewById(rootView, id);
      if (cartItemModify == null) {
        break missingId;
      }

      id = R.id.cartItemShowTime;
      TextView cartItemShowTime = ViewBindings.findChildViewById(rootView, id);
      if (cartItemShowTime == null) {
        break missingId;
      }

      id = R.id.cartItemTitleName;
      TextView cartItemTitleName = ViewBindings.findChildViewById(rootView, id);
      if (cartItemTitleName == null) {
        break missingId;
      }

      id = R.id.cartItemTotalPrice;
      TextView cartItemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartItemTotalPrice == null) {
        break missingId;
      }

      id = R.id.separationLine;
      // Because the target type is View, this lookup can fail only when no view has this ID, never
      // because of a type mismatch.
      View separationLine = ViewBindings.findChildViewById(rootView, id);
      if (separationLine == null) {
        break missingId;
      }

      id = R.id.ticketCartCheckLinear;
      LinearLayout ticketCartCheckLinear = ViewBindings.findChildViewById(rootView, id);
      if (ticketCartCheckLinear == null) {
        break missingId;
      }

      id = R.id.ticketCartItemCheckBox;
      CheckBox ticketCartItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ticketCartItemCheckBox == null) {
        break missingId;
      }

      id = R.id.ticketItemPic;
      ImageView ticketItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemPic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups pass, so a missing child is
      // reported before any wrong root type.
      return new ItemTicketCartBinding((LinearLayout) rootView, cartItemDate, cartItemDelete,
          cartItemFareLayout, cartItemMemo, cartItemModify, cartItemShowTime, cartItemTitleName,
          cartItemTotalPrice, separationLine, ticketCartCheckLinear, ticketCartItemCheckBox,
          ticketItemPic);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
