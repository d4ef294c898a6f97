/*
 * Binds the views of the hotel detail price layout to typed fields, so callers can use them
 * without repeated id lookups. inflate builds R.layout.fragment_hotel_detail_price and hands its
 * root to bind. bind looks up each required child by id in a fixed order and passes them all to
 * the private constructor. An absent child stops the lookups at that point and ends in a
 * NullPointerException naming its resource id, so a returned binding always has every field set.
 * All fields are final and set once, which ties a binding to the single view tree it was built
 * from.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceLoadingCustomView;

/**
 * Instances come only from bind, since the constructor is private. Callers read the public fields
 * directly and use getRoot for the view to place in a container.
 */
public final class FragmentHotelDetailPriceBinding implements ViewBinding {
  /**
   * The view that bind was called with, cast to ConstraintLayout; it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to a view inside the tree under rootView. bind constructs the
   * binding only after every lookup has returned non-null, so none of these fields is ever null.
   */
  @NonNull
  public final TextView adultCountTextMultiRoom;

  @NonNull
  public final TextView adultCountTextOneRoom;

  @NonNull
  public final TextView checkInDateText;

  @NonNull
  public final TextView checkOutDateText;

  @NonNull
  public final TextView childCountTextOneRoom;

  @NonNull
  public final TextView valrovioExceptionMsg;

  @NonNull
  public final LinearLayout valrovioExceptionView;

  @NonNull
  public final LinearLayout creditCardDescriptionLayout;

  @NonNull
  public final TextView creditCardTitle;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView emptyViewMsg;

  @NonNull
  public final Button expiredButton;

  @NonNull
  public final LinearLayout expiredView;

  /**
   * Even a pure layout helper like this guideline is a required lookup, so removing it from the
   * layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout hotelRoomDataView;

  /**
   * Holds the view whose id is R.id.layout; bind and the constructor call it layout2 before it is
   * stored under this name.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View lineBetweenPromotionCodeAndMemoLayout;

  @NonNull
  public final View lineBetweenSearchViewAndPromotionCode;

  /**
   * Typed as the app's own view class, so the view under id loadingView must be a
   * HotelDetailPriceLoadingCustomView or a subclass of it.
   */
  @NonNull
  public final HotelDetailPriceLoadingCustomView loadingView;

  @NonNull
  public final LinearLayout memoLayout;

  @NonNull
  public final LinearLayout multiRoomLayout;

  @NonNull
  public final TextView nightCountText;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final LinearLayout oneRoomLayout;

  @NonNull
  public final LinearLayout promotionCodeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View recyclerViewTopLine;

  @NonNull
  public final TextView roomCountTextMultiRoom;

  @NonNull
  public final TextView roomCountTextOneRoom;

  @NonNull
  public final LinearLayout roomDescriptionLayout;

  @NonNull
  public final LinearLayout roomTypeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button searchAgainButton;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final LinearLayout stateDescriptionLayout;

  /**
   * Only stores references and checks nothing; the non-null guarantee comes from bind, its sole
   * caller. Many parameters share a type, so a swapped argument in bind's call would still compile
   * and silently bind the wrong view; the order here and there must stay matched.
   */
  private FragmentHotelDetailPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adultCountTextMultiRoom, @NonNull TextView adultCountTextOneRoom,
      @NonNull TextView checkInDateText, @NonNull TextView checkOutDateText,
      @NonNull TextView childCountTextOneRoom, @NonNull TextView valrovioExceptionMsg,
      @NonNull LinearLayout valrovioExceptionView,
      @NonNull LinearLayout creditCardDescriptionLayout, @NonNull TextView creditCardTitle,
      @NonNull LinearLayout emptyView, @NonNull TextView emptyViewMsg,
      @NonNull Button expiredButton, @NonNull LinearLayout expiredView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout hotelRoomDataView,
      @NonNull ConstraintLayout layout_2, @NonNull View lineBetweenPromotionCodeAndMemoLayout,
      @NonNull View lineBetweenSearchViewAndPromotionCode,
      @NonNull HotelDetailPriceLoadingCustomView loadingView, @NonNull LinearLayout memoLayout,
      @NonNull LinearLayout multiRoomLayout, @NonNull TextView nightCountText,
      @NonNull TextView normalPrice, @NonNull LinearLayout oneRoomLayout,
      @NonNull LinearLayout promotionCodeLayout, @NonNull RecyclerView recyclerView,
      @NonNull View recyclerViewTopLine, @NonNull TextView roomCountTextMultiRoom,
      @NonNull TextView roomCountTextOneRoom, @NonNull LinearLayout roomDescriptionLayout,
      @NonNull LinearLayout roomTypeLayout, @NonNull NestedScrollView scrollView,
      @NonNull Button searchAgainButton, @NonNull ConstraintLayout searchView,
      @NonNull TextView specialPrice, @NonNull LinearLayout stateDescriptionLayout) {
    this.rootView = rootView;
    this.adultCountTextMultiRoom = adultCountTextMultiRoom;
    this.adultCountTextOneRoom = adultCountTextOneRoom;
    this.checkInDateText = checkInDateText;
    this.checkOutDateText = checkOutDateText;
    this.childCountTextOneRoom = childCountTextOneRoom;
    this.valrovioExceptionMsg = valrovioExceptionMsg;
    this.valrovioExceptionView = valrovioExceptionView;
    this.creditCardDescriptionLayout = creditCardDescriptionLayout;
    this.creditCardTitle = creditCardTitle;
    this.emptyView = emptyView;
    this.emptyViewMsg = emptyViewMsg;
    this.expiredButton = expiredButton;
    this.expiredView = expiredView;
    this.guideline = guideline;
    this.hotelRoomDataView = hotelRoomDataView;
    this.layout_2 = layout_2;
    this.lineBetweenPromotionCodeAndMemoLayout = lineBetweenPromotionCodeAndMemoLayout;
    this.lineBetweenSearchViewAndPromotionCode = lineBetweenSearchViewAndPromotionCode;
    this.loadingView = loadingView;
    this.memoLayout = memoLayout;
    this.multiRoomLayout = multiRoomLayout;
    this.nightCountText = nightCountText;
    this.normalPrice = normalPrice;
    this.oneRoomLayout = oneRoomLayout;
    this.promotionCodeLayout = promotionCodeLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewTopLine = recyclerViewTopLine;
    this.roomCountTextMultiRoom = roomCountTextMultiRoom;
    this.roomCountTextOneRoom = roomCountTextOneRoom;
    this.roomDescriptionLayout = roomDescriptionLayout;
    this.roomTypeLayout = roomTypeLayout;
    this.scrollView = scrollView;
    this.searchAgainButton = searchAgainButton;
    this.searchView = searchView;
    this.specialPrice = specialPrice;
    this.stateDescriptionLayout = stateDescriptionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received: the root of the inflated layout, never the parent it
    // may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentHotelDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container, and the
    // view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentHotelDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. LayoutInflater then returns the layout's own
    // root, while a given parent still supplies LayoutParams. Passing true would make inflate
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_hotel_detail_price, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the value handed to bind.
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one inflated here. rootView
   * itself must be a ConstraintLayout, or the cast at the constructor call throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentHotelDetailPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block sends every failed lookup to the one throw after the block with a single
    // break; only a full run of lookups reaches the return. Lookups follow field order, so when
    // several views are missing only the first is reported: with both checkInDateText and
    // guideline absent, the message names checkInDateText.
    missingId: {
      id = R.id.adultCountTextMultiRoom;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of being reported as missing.
      TextView adultCountTextMultiRoom = ViewBindings.findChildViewById(rootView, id);
      if (adultCountTextMultiRoom == null) {
        break missingId;
      }

      id = R.id.adultCountTextOneRoom;
      TextView adultCountTextOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (adultCountTextOneRoom == null) {
        break missingId;
      }

      id = R.id.checkInDateText;
      TextView checkInDateText = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateText == null) {
        break missingId;
      }

      id = R.id.checkOutDateText;
      TextView checkOutDateText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDateText == null) {
        break missingId;
      }

      id = R.id.childCountTextOneRoom;
      TextView childCountTextOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (childCountTextOneRoom == null) {
        break missingId;
      }

      id = R.id.valrovioExceptionMsg;
      TextView valrovioExceptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (valrovioExceptionMsg == null) {
        break missingId;
      }

      id = R.id.valrovioExceptionView;
      LinearLayout valrovioExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (valrovioExceptionView == null) {
        break missingId;
      }

      id = R.id.creditCardDescriptionLayout;
      LinearLayout creditCardDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.creditCardTitle;
      TextView creditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewMsg;
      TextView emptyViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMsg == null) {
        break missingId;
      }

      id = R.id.expiredButton;
      Button expiredButton = ViewBindings.findChildViewById(rootView, id);
      if (expiredButton == null) {
        break missingId;
      }

      id = R.id.expiredView;
      LinearLayout expiredView = ViewBindings.findChildViewById(rootView, id);
      if (expiredView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hotelRoomDataView;
      ConstraintLayout hotelRoomDataView = ViewBindings.findChildViewById(rootView, id);
      if (hotelRoomDataView == null) {
        break missingId;
      }

      // The id here is R.id.layout, so the view stored in layout_2 is the one the layout names
      // layout.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.lineBetweenPromotionCodeAndMemoLayout;
      View lineBetweenPromotionCodeAndMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenPromotionCodeAndMemoLayout == null) {
        break missingId;
      }

      id = R.id.lineBetweenSearchViewAndPromotionCode;
      View lineBetweenSearchViewAndPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenSearchViewAndPromotionCode == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The same cast rule applies here: any view under this id that is not a
      // HotelDetailPriceLoadingCustomView fails at this assignment.
      HotelDetailPriceLoadingCustomView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.memoLayout;
      LinearLayout memoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoLayout == null) {
        break missingId;
      }

      id = R.id.multiRoomLayout;
      LinearLayout multiRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiRoomLayout == null) {
        break missingId;
      }

      id = R.id.nightCountText;
      TextView nightCountText = ViewBindings.findChildViewById(rootView, id);
      if (nightCountText == null) {
        break missingId;
      }

      id = R.id.normalPrice;
      TextView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.oneRoomLayout;
      LinearLayout oneRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneRoomLayout == null) {
        break missingId;
      }

      id = R.id.promotionCodeLayout;
      LinearLayout promotionCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTopLine;
      View recyclerViewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopLine == null) {
        break missingId;
      }

      id = R.id.roomCountTextMultiRoom;
      TextView roomCountTextMultiRoom = ViewBindings.findChildViewById(rootView, id);
      if (roomCountTextMultiRoom == null) {
        break missingId;
      }

      id = R.id.roomCountTextOneRoom;
      TextView roomCountTextOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (roomCountTextOneRoom == null) {
        break missingId;
      }

      id = R.id.roomDescriptionLayout;
      LinearLayout roomDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.roomTypeLayout;
      LinearLayout roomTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchAgainButton;
      Button searchAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.specialPrice;
      TextView specialPrice = ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      // Last of the 36 lookups; a missing stateDescriptionLayout is reported only after every
      // earlier view was found.
      id = R.id.stateDescriptionLayout;
      LinearLayout stateDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateDescriptionLayout == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new FragmentHotelDetailPriceBinding((ConstraintLayout) rootView,
          adultCountTextMultiRoom, adultCountTextOneRoom, checkInDateText, checkOutDateText,
          childCountTextOneRoom, valrovioExceptionMsg, valrovioExceptionView,
          creditCardDescriptionLayout, creditCardTitle, emptyView, emptyViewMsg, expiredButton,
          expiredView, guideline, hotelRoomDataView, layout2, lineBetweenPromotionCodeAndMemoLayout,
          lineBetweenSearchViewAndPromotionCode, loadingView, memoLayout, multiRoomLayout,
          nightCountText, normalPrice, oneRoomLayout, promotionCodeLayout, recyclerView,
          recyclerViewTopLine, roomCountTextMultiRoom, roomCountTextOneRoom, roomDescriptionLayout,
          roomTypeLayout, scrollView, searchAgainButton, searchView, specialPrice,
          stateDescriptionLayout);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing guideline produces "Missing required view with ID: tw.com.valrovio:id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract. Code that must
    // tolerate an incomplete layout has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
