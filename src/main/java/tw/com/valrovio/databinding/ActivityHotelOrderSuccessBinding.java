/*
 * Holds typed references to the views of the hotel order success layout, so callers can reach each
 * one without repeated lookups. Callers get an instance through either inflate overload, which
 * turns the layout resource into a view tree and hands its root to bind. They can also call bind
 * directly on a tree they already have. bind looks up every expected ID under the root and passes
 * them to the private constructor only when all are present; one absent ID ends the search with an
 * exception rather than a partly filled binding. After that the object is a read-only set of final
 * fields tied to that one view tree.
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
import tw.com.valrovio.ui.common.ColaBar;

/**
 * Each instance wraps exactly one inflated tree. Since all fields are final, binding a fresh tree
 * means calling bind or inflate again rather than reusing this object.
 */
public final class ActivityHotelOrderSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract hands out the
   * top-level ConstraintLayout rather than any of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Typed as the app's own ColaBar class, so the view carrying this ID in the layout must be that
   * class or a subclass, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView breakfastType;

  @NonNull
  public final LinearLayout breakfastTypeLayout;

  @NonNull
  public final TextView buyerInfo;

  @NonNull
  public final TextView checkInDate;

  @NonNull
  public final TextView checkOutDate;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout discountListLayout;

  @NonNull
  public final ImageView expandBtn;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linkItemLayout;

  @NonNull
  public final TextView nightCount;

  @NonNull
  public final ConstraintLayout orderButtonLayout;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderNow;

  /**
   * Declared as plain View rather than a widget type, so only View methods are available without a
   * cast; the same holds for separateLine2.
   */
  @NonNull
  public final View orderWhiteBackground;

  @NonNull
  public final TextView passengerNote;

  @NonNull
  public final LinearLayout paymentDetailLayout;

  @NonNull
  public final TextView paymentMemo;

  @NonNull
  public final LinearLayout paymentMemoLayout;

  @NonNull
  public final TextView preface;

  @NonNull
  public final TextView prefaceStrong;

  @NonNull
  public final TextView promoPrice;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final LinearLayout roomDataLayout;

  @NonNull
  public final TextView roomDescription;

  @NonNull
  public final LinearLayout roomDescriptionLayout;

  @NonNull
  public final TextView roomTypeAndNumber;

  @NonNull
  public final LinearLayout roomTypeAndNumberLayout;

  @NonNull
  public final View separateLine2;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePhoneNumber;

  /**
   * star1 through star5 are looked up one by one in bind, and all five must exist in the layout;
   * none of them is optional.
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
   * Private so that bind is the only way in; bind calls it only after every lookup succeeded,
   * which is what lets each field carry NonNull. Arguments are positional, so the parameter order
   * here must match the call in bind exactly. Swapping two views of the same type, such as
   * checkInDate and checkOutDate, would still compile but wire the wrong widgets.
   */
  private ActivityHotelOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ColaBar bar, @NonNull TextView breakfastType,
      @NonNull LinearLayout breakfastTypeLayout, @NonNull TextView buyerInfo,
      @NonNull TextView checkInDate, @NonNull TextView checkOutDate, @NonNull TextView confirm,
      @NonNull LinearLayout discountListLayout, @NonNull ImageView expandBtn,
      @NonNull LinearLayout expandLayout, @NonNull TextView hotelName,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linkItemLayout,
      @NonNull TextView nightCount, @NonNull ConstraintLayout orderButtonLayout,
      @NonNull LinearLayout orderInfoLayout, @NonNull ConstraintLayout orderLayout,
      @NonNull TextView orderNo, @NonNull TextView orderNow, @NonNull View orderWhiteBackground,
      @NonNull TextView passengerNote, @NonNull LinearLayout paymentDetailLayout,
      @NonNull TextView paymentMemo, @NonNull LinearLayout paymentMemoLayout,
      @NonNull TextView preface, @NonNull TextView prefaceStrong, @NonNull TextView promoPrice,
      @NonNull TextView retailPrice, @NonNull LinearLayout roomDataLayout,
      @NonNull TextView roomDescription, @NonNull LinearLayout roomDescriptionLayout,
      @NonNull TextView roomTypeAndNumber, @NonNull LinearLayout roomTypeAndNumberLayout,
      @NonNull View separateLine2, @NonNull LinearLayout serviceLayout,
      @NonNull TextView serviceName, @NonNull TextView servicePhoneNumber, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull TextView taxNote, @NonNull TextView totalPrice) {
    // Plain assignment with no checks of its own; the NonNull promise on every field rests
    // entirely on bind having rejected nulls before this runs.
    this.rootView = rootView;
    this.address = address;
    this.bar = bar;
    this.breakfastType = breakfastType;
    this.breakfastTypeLayout = breakfastTypeLayout;
    this.buyerInfo = buyerInfo;
    this.checkInDate = checkInDate;
    this.checkOutDate = checkOutDate;
    this.confirm = confirm;
    this.discountListLayout = discountListLayout;
    this.expandBtn = expandBtn;
    this.expandLayout = expandLayout;
    this.hotelName = hotelName;
    this.linearLayout = linearLayout;
    this.linkItemLayout = linkItemLayout;
    this.nightCount = nightCount;
    this.orderButtonLayout = orderButtonLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.orderLayout = orderLayout;
    this.orderNo = orderNo;
    this.orderNow = orderNow;
    this.orderWhiteBackground = orderWhiteBackground;
    this.passengerNote = passengerNote;
    this.paymentDetailLayout = paymentDetailLayout;
    this.paymentMemo = paymentMemo;
    this.paymentMemoLayout = paymentMemoLayout;
    this.preface = preface;
    this.prefaceStrong = prefaceStrong;
    this.promoPrice = promoPrice;
    this.retailPrice = retailPrice;
    this.roomDataLayout = roomDataLayout;
    this.roomDescription = roomDescription;
    this.roomDescriptionLayout = roomDescriptionLayout;
    this.roomTypeAndNumber = roomTypeAndNumber;
    this.roomTypeAndNumberLayout = roomTypeAndNumberLayout;
    this.separateLine2 = separateLine2;
    this.serviceLayout = serviceLayout;
    this.serviceName = serviceName;
    this.servicePhoneNumber = servicePhoneNumber;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.taxNote = taxNote;
    this.totalPrice = totalPrice;
  }

  /**
   * Returns the same root the binding was built from, which is the view to pass to setContentView
   * or to attach elsewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, LayoutInflater
   * does not build layout parameters for the root, and the returned root is detached, so the
   * caller must add it somewhere, for instance through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityHotelOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given without attaching to it, which lets the root's layout_ attributes be
   * read against that parent while leaving the actual insertion to the caller.
   */
  @NonNull
  public static ActivityHotelOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested, because LayoutInflater
    // returns the parent rather than the new view when it attaches. Inflating detached keeps root
    // pointing at the layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_hotel_order_success, parent, false);
    // Attachment is done by hand afterwards, so a true flag with a null parent fails here with a
    // NullPointerException; callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws only after the root has already been added to parent
    // whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. Lookups run
   * in field order, and that order decides which absent ID is reported. For example, if both star3
   * and taxNote were missing, the exception names star3 and taxNote is never checked.
   */
  @NonNull
  public static ActivityHotelOrderSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with break,
    // skipping the remaining lookups and the constructor call.
    missingId: {
      id = R.id.address;
      // ViewBindings.findChildViewById searches the views below rootView for this ID and returns
      // null when none matches. Its result is cast to the declared type on assignment, so a view
      // with the right ID but the wrong class throws ClassCastException here instead of reaching
      // the null check.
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

      id = R.id.buyerInfo;
      TextView buyerInfo = ViewBindings.findChildViewById(rootView, id);
      if (buyerInfo == null) {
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

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.discountListLayout;
      LinearLayout discountListLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountListLayout == null) {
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

      id = R.id.hotelName;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linkItemLayout;
      LinearLayout linkItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkItemLayout == null) {
        break missingId;
      }

      id = R.id.nightCount;
      TextView nightCount = ViewBindings.findChildViewById(rootView, id);
      if (nightCount == null) {
        break missingId;
      }

      id = R.id.orderButtonLayout;
      ConstraintLayout orderButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonLayout == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.orderNow;
      TextView orderNow = ViewBindings.findChildViewById(rootView, id);
      if (orderNow == null) {
        break missingId;
      }

      id = R.id.orderWhiteBackground;
      View orderWhiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (orderWhiteBackground == null) {
        break missingId;
      }

      id = R.id.passengerNote;
      TextView passengerNote = ViewBindings.findChildViewById(rootView, id);
      if (passengerNote == null) {
        break missingId;
      }

      id = R.id.paymentDetailLayout;
      LinearLayout paymentDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailLayout == null) {
        break missingId;
      }

      id = R.id.paymentMemo;
      TextView paymentMemo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMemo == null) {
        break missingId;
      }

      id = R.id.paymentMemoLayout;
      LinearLayout paymentMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMemoLayout == null) {
        break missingId;
      }

      id = R.id.preface;
      TextView preface = ViewBindings.findChildViewById(rootView, id);
      if (preface == null) {
        break missingId;
      }

      id = R.id.prefaceStrong;
      TextView prefaceStrong = ViewBindings.findChildViewById(rootView, id);
      if (prefaceStrong == null) {
        break missingId;
      }

      id = R.id.promoPrice;
      TextView promoPrice = ViewBindings.findChildViewById(rootView, id);
      if (promoPrice == null) {
        break missingId;
      }

      id = R.id.retailPrice;
      TextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.roomDataLayout;
      LinearLayout roomDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomDataLayout == null) {
        break missingId;
      }

      id = R.id.roomDescription;
      TextView roomDescription = ViewBindings.findChildViewById(rootView, id);
      if (roomDescription == null) {
        break missingId;
      }

      id = R.id.roomDescriptionLayout;
      LinearLayout roomDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.roomTypeAndNumber;
      TextView roomTypeAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeAndNumber == null) {
        break missingId;
      }

      id = R.id.roomTypeAndNumberLayout;
      LinearLayout roomTypeAndNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeAndNumberLayout == null) {
        break missingId;
      }

      id = R.id.separateLine2;
      View separateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separateLine2 == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.servicePhoneNumber;
      TextView servicePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneNumber == null) {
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

      // totalPrice is the last lookup; passing this check means every view was found, and
      // execution falls through to the constructor call.
      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast assumes the layout's top element
      // is a ConstraintLayout; a tree whose root is another ViewGroup would throw
      // ClassCastException here even with all children present.
      return new ActivityHotelOrderSuccessBinding((ConstraintLayout) rootView, address, bar,
          breakfastType, breakfastTypeLayout, buyerInfo, checkInDate, checkOutDate, confirm,
          discountListLayout, expandBtn, expandLayout, hotelName, linearLayout, linkItemLayout,
          nightCount, orderButtonLayout, orderInfoLayout, orderLayout, orderNo, orderNow,
          orderWhiteBackground, passengerNote, paymentDetailLayout, paymentMemo, paymentMemoLayout,
          preface, prefaceStrong, promoPrice, retailPrice, roomDataLayout, roomDescription,
          roomDescriptionLayout, roomTypeAndNumber, roomTypeAndNumberLayout, separateLine2,
          serviceLayout, serviceName, servicePhoneNumber, star1, star2, star3, star4, star5, taxNote,
          totalPrice);
    }
    // Reached only through a break, so id holds the ID that was not found. getResourceName turns
    // it into the package:type/entry form, so a missing total price view yields a message ending
    // in id/totalPrice. The local missingId shares its name with the block label, which Java
    // allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that wants to handle an incomplete
    // layout from bind or either inflate overload must catch that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
