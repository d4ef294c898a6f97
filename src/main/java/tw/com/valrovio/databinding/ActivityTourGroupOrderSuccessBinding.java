/*
 * Binds the activity_tour_group_order_success layout, the largest of these bindings, with
 * twenty-five required child views under a ConstraintLayout root. The inflate overloads create the
 * view tree and hand it to bind. bind walks the twenty-five IDs in alphabetical order and gives up
 * at the first one with no matching child; otherwise it passes them all to the private
 * constructor, which copies each into a public final field. Because construction is all or
 * nothing, code using the fields needs no null checks, but a layout that lacks any one of these
 * IDs makes bind throw.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTourGroupOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * The only FrameLayout field. bind's typed lookup throws ClassCastException if the view under
   * this ID is of another class.
   */
  @NonNull
  public final FrameLayout confirmBtnLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as MaterialButton, so the view under R.id.orderBtn must be that class or a subclass of
   * it.
   */
  @NonNull
  public final MaterialButton orderBtn;

  @NonNull
  public final TextView orderNoTitle;

  @NonNull
  public final LinearLayout orderNotesLayout;

  @NonNull
  public final TextView orderRemarkText;

  /**
   * priceDetailLayout and priceDetailList are both LinearLayouts. Only their IDs keep them apart,
   * so the layout must give each ID to the intended container.
   */
  @NonNull
  public final LinearLayout priceDetailLayout;

  @NonNull
  public final LinearLayout priceDetailList;

  @NonNull
  public final TextView priceRemarkText;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final LinearLayout productDetailLayout;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final TextView productNameTitle;

  /**
   * Declared as a RelativeLayout, so only RelativeLayout methods are available through this field.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView promoDiscount;

  @NonNull
  public final LinearLayout promoDiscountLayout;

  @NonNull
  public final TextView promoDiscountName;

  @NonNull
  public final ImageView purpleLine;

  @NonNull
  public final TextView salesDetailText;

  @NonNull
  public final LinearLayout salesLayout;

  @NonNull
  public final TextView statusBanner;

  /**
   * totalPrice, a TextView, and totalPriceLayout, a RelativeLayout, are looked up separately. Each
   * is found on its own among the root's children and their subtrees.
   */
  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final RelativeLayout totalPriceLayout;

  /**
   * Takes the root plus twenty-five views in the order bind collects them. With ten TextView and
   * eight LinearLayout parameters, swapping two neighbours of the same type would still compile
   * and cross the fields, so the single call in bind must match this parameter list.
   */
  private ActivityTourGroupOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull FrameLayout confirmBtnLayout,
      @NonNull ErrorView errorView, @NonNull LinearLayout linearLayout,
      @NonNull MaterialButton orderBtn, @NonNull TextView orderNoTitle,
      @NonNull LinearLayout orderNotesLayout, @NonNull TextView orderRemarkText,
      @NonNull LinearLayout priceDetailLayout, @NonNull LinearLayout priceDetailList,
      @NonNull TextView priceRemarkText, @NonNull TextView priceTitle,
      @NonNull LinearLayout productDetailLayout, @NonNull LinearLayout productInfoLayout,
      @NonNull TextView productNameTitle, @NonNull RelativeLayout progressBar,
      @NonNull TextView promoDiscount, @NonNull LinearLayout promoDiscountLayout,
      @NonNull TextView promoDiscountName, @NonNull ImageView purpleLine,
      @NonNull TextView salesDetailText, @NonNull LinearLayout salesLayout,
      @NonNull TextView statusBanner, @NonNull TextView totalPrice,
      @NonNull RelativeLayout totalPriceLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirmBtnLayout = confirmBtnLayout;
    this.errorView = errorView;
    this.linearLayout = linearLayout;
    this.orderBtn = orderBtn;
    this.orderNoTitle = orderNoTitle;
    this.orderNotesLayout = orderNotesLayout;
    this.orderRemarkText = orderRemarkText;
    this.priceDetailLayout = priceDetailLayout;
    this.priceDetailList = priceDetailList;
    this.priceRemarkText = priceRemarkText;
    this.priceTitle = priceTitle;
    this.productDetailLayout = productDetailLayout;
    this.productInfoLayout = productInfoLayout;
    this.productNameTitle = productNameTitle;
    this.progressBar = progressBar;
    this.promoDiscount = promoDiscount;
    this.promoDiscountLayout = promoDiscountLayout;
    this.promoDiscountName = promoDiscountName;
    this.purpleLine = purpleLine;
    this.salesDetailText = salesDetailText;
    this.salesLayout = salesLayout;
    this.statusBanner = statusBanner;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
  }

  /**
   * Returns the ConstraintLayout stored by bind, which is the same object that was passed to bind,
   * not one of its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is detached, and its XML layout attributes do not become
   * layout params.
   */
  @NonNull
  public static ActivityTourGroupOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the View handed to bind is always the layout root; a non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_tour_group_order_success, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupOrderSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Only the first failure among the twenty-five lookups is reported. If both priceTitle and
    // statusBanner were absent, the message names priceTitle because it is checked earlier, and
    // statusBanner is never looked up.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirmBtnLayout;
      // Each lookup is typed. A view under R.id.confirmBtnLayout that is not a FrameLayout throws
      // ClassCastException on this assignment instead of being reported through missingId.
      FrameLayout confirmBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      MaterialButton orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.orderNoTitle;
      TextView orderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTitle == null) {
        break missingId;
      }

      id = R.id.orderNotesLayout;
      LinearLayout orderNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNotesLayout == null) {
        break missingId;
      }

      id = R.id.orderRemarkText;
      TextView orderRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarkText == null) {
        break missingId;
      }

      id = R.id.priceDetailLayout;
      LinearLayout priceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLayout == null) {
        break missingId;
      }

      id = R.id.priceDetailList;
      LinearLayout priceDetailList = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailList == null) {
        break missingId;
      }

      id = R.id.priceRemarkText;
      TextView priceRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (priceRemarkText == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.productDetailLayout;
      LinearLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNameTitle;
      TextView productNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (productNameTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoDiscount;
      TextView promoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (promoDiscount == null) {
        break missingId;
      }

      id = R.id.promoDiscountLayout;
      LinearLayout promoDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoDiscountLayout == null) {
        break missingId;
      }

      id = R.id.promoDiscountName;
      TextView promoDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (promoDiscountName == null) {
        break missingId;
      }

      id = R.id.purpleLine;
      ImageView purpleLine = ViewBindings.findChildViewById(rootView, id);
      if (purpleLine == null) {
        break missingId;
      }

      id = R.id.salesDetailText;
      TextView salesDetailText = ViewBindings.findChildViewById(rootView, id);
      if (salesDetailText == null) {
        break missingId;
      }

      id = R.id.salesLayout;
      LinearLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.statusBanner;
      TextView statusBanner = ViewBindings.findChildViewById(rootView, id);
      if (statusBanner == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceLayout;
      RelativeLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The ConstraintLayout cast is
      // the last check, and it throws ClassCastException for a root of another class.
      return new ActivityTourGroupOrderSuccessBinding((ConstraintLayout) rootView, bar,
          confirmBtnLayout, errorView, linearLayout, orderBtn, orderNoTitle, orderNotesLayout,
          orderRemarkText, priceDetailLayout, priceDetailList, priceRemarkText, priceTitle,
          productDetailLayout, productInfoLayout, productNameTitle, progressBar, promoDiscount,
          promoDiscountLayout, promoDiscountName, purpleLine, salesDetailText, salesLayout,
          statusBanner, totalPrice, totalPriceLayout);
    }
    // getResourceName yields the full package:type/entry form, so a missing totalPriceLayout gives
    // a message ending in id/totalPriceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
