/*
 * Wraps the views of the hotel price detail layout in one object, so callers reach each view
 * through a typed, non-null field instead of repeated lookups. A caller gets an instance from
 * inflate, which inflates the layout and hands its root to bind, or from bind directly with a root
 * that already holds the layout. bind resolves every child id in a fixed order and calls the
 * private constructor only when all of them were found, so a built instance never holds a null
 * view. Once built, the fields never change and all point into the single tree returned by
 * getRoot.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView;

/**
 * Holds one reference per bound view. Instances come only from bind, because the constructor is
 * private.
 */
public final class ActivityHotelPriceDetailBinding implements ViewBinding {
  /**
   * The root ConstraintLayout of the inflated tree. The same object is also exposed as
   * hotelDetailPriceDetailLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView breakfastType;

  @NonNull
  public final LinearLayout breakfastTypeLayout;

  @NonNull
  public final TextView checkInDate;

  @NonNull
  public final TextView checkOutDate;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView clearPromoCodeBtn;

  @NonNull
  public final ColaCoinsCustomView colaCoinsCustomView;

  @NonNull
  public final TextView colaCoinsDiscount;

  @NonNull
  public final LinearLayout colaCoinsDiscountLayout;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final LinearLayout emptyButtonLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView expandBtn;

  @NonNull
  public final LinearLayout expandLayout;

  /**
   * Not looked up by id: bind fills it with rootView cast to ConstraintLayout. It and getRoot
   * therefore return the same view, and changes made through either one affect the whole screen.
   */
  @NonNull
  public final ConstraintLayout hotelDetailPriceDetailLayout;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final TextView nightCount;

  @NonNull
  public final LinearLayout noteTextLayout;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final LinearLayout priceInfoLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView productNote;

  @NonNull
  public final TextView productNote2;

  /**
   * Typed as RelativeLayout, so only container and View methods are available through this field,
   * not those of a progress widget.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView promoCodeTextView;

  @NonNull
  public final LinearLayout promoEditLayout;

  @NonNull
  public final TextView promoErrorText;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final TextView promoPrice;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView promotionDescribe;

  /**
   * Typed as plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View promotionDescribeBottomLine;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final TextView roomCount;

  @NonNull
  public final LinearLayout roomCountLayout;

  @NonNull
  public final TextView roomNote;

  @NonNull
  public final TextView roomNote2;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final LinearLayout roomTitleLayout;

  /**
   * star1 to star5 are five separate fields rather than an array, so code that updates them must
   * name each one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView taxNote;

  @NonNull
  public final TextView totalPrice;

  /**
   * Takes every view already resolved by bind and stores it unchanged. It checks nothing itself,
   * so the non-null guarantee comes from bind rejecting any missing view first. The parameter
   * order must match the argument order in bind: many parameters share the type TextView, so a
   * swap would still compile.
   */
  private ActivityHotelPriceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ColaBar bar, @NonNull TextView breakfastType,
      @NonNull LinearLayout breakfastTypeLayout, @NonNull TextView checkInDate,
      @NonNull TextView checkOutDate, @NonNull ImageView chevron,
      @NonNull ImageView clearPromoCodeBtn, @NonNull ColaCoinsCustomView colaCoinsCustomView,
      @NonNull TextView colaCoinsDiscount, @NonNull LinearLayout colaCoinsDiscountLayout,
      @NonNull Button emptyButton, @NonNull LinearLayout emptyButtonLayout,
      @NonNull ImageView emptyImage, @NonNull ConstraintLayout emptyView,
      @NonNull ErrorView errorView, @NonNull ImageView expandBtn,
      @NonNull LinearLayout expandLayout, @NonNull ConstraintLayout hotelDetailPriceDetailLayout,
      @NonNull TextView hotelName, @NonNull TextView nightCount,
      @NonNull LinearLayout noteTextLayout, @NonNull TextView orderBtn,
      @NonNull LinearLayout priceInfoLayout, @NonNull LinearLayout productLayout,
      @NonNull TextView productNote, @NonNull TextView productNote2,
      @NonNull RelativeLayout progressBar, @NonNull TextView promoCodeTextView,
      @NonNull LinearLayout promoEditLayout, @NonNull TextView promoErrorText,
      @NonNull ImageView promoImage, @NonNull ConstraintLayout promoLayout,
      @NonNull TextView promoPrice, @NonNull TextView promoText,
      @NonNull TextView promotionDescribe, @NonNull View promotionDescribeBottomLine,
      @NonNull TextView remark, @NonNull LinearLayout remarkLayout,
      @NonNull TextView retailPrice, @NonNull TextView roomCount,
      @NonNull LinearLayout roomCountLayout, @NonNull TextView roomNote,
      @NonNull TextView roomNote2, @NonNull TextView roomTitle,
      @NonNull LinearLayout roomTitleLayout, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull TextView taxNote, @NonNull TextView totalPrice) {
    // Each field is assigned exactly once here, as the final modifiers require, and is never
    // replaced afterward.
    this.rootView = rootView;
    this.address = address;
    this.bar = bar;
    this.breakfastType = breakfastType;
    this.breakfastTypeLayout = breakfastTypeLayout;
    this.checkInDate = checkInDate;
    this.checkOutDate = checkOutDate;
    this.chevron = chevron;
    this.clearPromoCodeBtn = clearPromoCodeBtn;
    this.colaCoinsCustomView = colaCoinsCustomView;
    this.colaCoinsDiscount = colaCoinsDiscount;
    this.colaCoinsDiscountLayout = colaCoinsDiscountLayout;
    this.emptyButton = emptyButton;
    this.emptyButtonLayout = emptyButtonLayout;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.expandBtn = expandBtn;
    this.expandLayout = expandLayout;
    this.hotelDetailPriceDetailLayout = hotelDetailPriceDetailLayout;
    this.hotelName = hotelName;
    this.nightCount = nightCount;
    this.noteTextLayout = noteTextLayout;
    this.orderBtn = orderBtn;
    this.priceInfoLayout = priceInfoLayout;
    this.productLayout = productLayout;
    this.productNote = productNote;
    this.productNote2 = productNote2;
    this.progressBar = progressBar;
    this.promoCodeTextView = promoCodeTextView;
    this.promoEditLayout = promoEditLayout;
    this.promoErrorText = promoErrorText;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    this.promoPrice = promoPrice;
    this.promoText = promoText;
    this.promotionDescribe = promotionDescribe;
    this.promotionDescribeBottomLine = promotionDescribeBottomLine;
    this.remark = remark;
    this.remarkLayout = remarkLayout;
    this.retailPrice = retailPrice;
    this.roomCount = roomCount;
    this.roomCountLayout = roomCountLayout;
    this.roomNote = roomNote;
    this.roomNote2 = roomNote2;
    this.roomTitle = roomTitle;
    this.roomTitleLayout = roomTitleLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.taxNote = taxNote;
    this.totalPrice = totalPrice;
  }

  /**
   * Returns the same ConstraintLayout object on every call. It is the top of the tree that holds
   * all the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attach. The root gets no layout params from a
   * parent and is not added to any view group.
   */
  @NonNull
  public static ActivityHotelPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. If a required view id is
   * missing from the layout, it throws the same NullPointerException as bind. When attachToParent
   * is true, parent must not be null, because it is dereferenced directly.
   */
  @NonNull
  public static ActivityHotelPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit that
    // parent. The decision to attach is left to the next step.
    View root = inflater.inflate(R.layout.activity_hotel_price_detail, parent, false);
    // Adding the view here, rather than through the inflater, keeps root as the inflated view;
    // with attach set to true the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. The lookups search only below root, so whether root was added
    // to parent does not change their result.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in the order the fields are listed, and builds
   * the binding only when every lookup succeeds. Each id is stored in id before its lookup, so
   * when a lookup returns null the break leaves that id behind for the error message. rootView
   * must be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityHotelPriceDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if the layout has no view with R.id.hotelName, the lookups from address through
    // expandLayout succeed, id is set to R.id.hotelName, and that lookup returns null. The break
    // then jumps past the return to the throw with that id. Only the first missing view is
    // reported; ids after it are not checked.
    missingId: {
      id = R.id.address;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view
      // carries the id. The target type is inferred from the variable, so a view of another class
      // fails here with ClassCastException rather than with the missing-view error.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.breakfastType;
      TextView breakfastType = ViewBindings.findChildViewById(rootView, id);
      if (breakfastType == null) {
        break missingId;
      }

      id = R.id.breakfastTypeLayout;
      LinearLayout breakfastTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakfastTypeLayout == null) {
        break missingId;
      }

      id = R.id.checkInDate;
      TextView checkInDate = ViewBindings.findChildViewById(rootView, id);
      if (checkInDate == null) {
        break missingId;
      }

      id = R.id.checkOutDate;
      TextView checkOutDate = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDate == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.clearPromoCodeBtn;
      ImageView clearPromoCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearPromoCodeBtn == null) {
        break missingId;
      }

      id = R.id.colaCoinsCustomView;
      ColaCoinsCustomView colaCoinsCustomView = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsCustomView == null) {
        break missingId;
      }

      id = R.id.colaCoinsDiscount;
      TextView colaCoinsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsDiscount == null) {
        break missingId;
      }

      id = R.id.colaCoinsDiscountLayout;
      LinearLayout colaCoinsDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsDiscountLayout == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyButtonLayout;
      LinearLayout emptyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyButtonLayout == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      ImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      // The root itself is reused here rather than looked up, so this field needs no child with a
      // matching id and cannot trigger the missing-view error.
      ConstraintLayout hotelDetailPriceDetailLayout = (ConstraintLayout) rootView;

      id = R.id.hotelName;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.nightCount;
      TextView nightCount = ViewBindings.findChildViewById(rootView, id);
      if (nightCount == null) {
        break missingId;
      }

      id = R.id.noteTextLayout;
      LinearLayout noteTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTextLayout == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      TextView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.priceInfoLayout;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productNote;
      TextView productNote = ViewBindings.findChildViewById(rootView, id);
      if (productNote == null) {
        break missingId;
      }

      id = R.id.productNote2;
      TextView productNote2 = ViewBindings.findChildViewById(rootView, id);
      if (productNote2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoCodeTextView;
      TextView promoCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextView == null) {
        break missingId;
      }

      id = R.id.promoEditLayout;
      LinearLayout promoEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoEditLayout == null) {
        break missingId;
      }

      id = R.id.promoErrorText;
      TextView promoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (promoErrorText == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      ConstraintLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promoPrice;
      TextView promoPrice = ViewBindings.findChildViewById(rootView, id);
      if (promoPrice == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.promotionDescribe;
      TextView promotionDescribe = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescribe == null) {
        break missingId;
      }

      id = R.id.promotionDescribeBottomLine;
      View promotionDescribeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescribeBottomLine == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.retailPrice;
      TextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.roomCount;
      TextView roomCount = ViewBindings.findChildViewById(rootView, id);
      if (roomCount == null) {
        break missingId;
      }

      id = R.id.roomCountLayout;
      LinearLayout roomCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomCountLayout == null) {
        break missingId;
      }

      id = R.id.roomNote;
      TextView roomNote = ViewBindings.findChildViewById(rootView, id);
      if (roomNote == null) {
        break missingId;
      }

      id = R.id.roomNote2;
      TextView roomNote2 = ViewBindings.findChildViewById(rootView, id);
      if (roomNote2 == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.roomTitleLayout;
      LinearLayout roomTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleLayout == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.taxNote;
      TextView taxNote = ViewBindings.findChildViewById(rootView, id);
      if (taxNote == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when all the lookups above have succeeded. rootView is cast a second time for
      // the private root field, so both that field and hotelDetailPriceDetailLayout refer to one
      // object.
      return new ActivityHotelPriceDetailBinding((ConstraintLayout) rootView, address, bar,
          breakfastType, breakfastTypeLayout, checkInDate, checkOutDate, chevron, clearPromoCodeBtn,
          colaCoinsCustomView, colaCoinsDiscount, colaCoinsDiscountLayout, emptyButton,
          emptyButtonLayout, emptyImage, emptyView, errorView, expandBtn, expandLayout,
          hotelDetailPriceDetailLayout, hotelName, nightCount, noteTextLayout, orderBtn,
          priceInfoLayout, productLayout, productNote, productNote2, progressBar, promoCodeTextView,
          promoEditLayout, promoErrorText, promoImage, promoLayout, promoPrice, promoText,
          promotionDescribe, promotionDescribeBottomLine, remark, remarkLayout, retailPrice,
          roomCount, roomCountLayout, roomNote, roomNote2, roomTitle, roomTitleLayout, star1, star2,
          star3, star4, star5, taxNote, totalPrice);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a bare number. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw is the only exit from bind besides the return, so callers never receive a partly
    // filled binding. Here a NullPointerException signals a view missing from the layout, not a
    // null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
