/*
 * Holds typed references to the views of the hotel order screen's layout so callers can reach them
 * without their own ID lookups. A caller either inflates the layout through one of the inflate
 * overloads or wraps an already inflated tree with bind, and both routes end in bind. bind looks
 * up every required child by ID, checks each for null, and only then calls the private
 * constructor, which stores each view in a final field. getRoot hands back the layout's root,
 * which the caller then uses as the screen's content view or attaches to a parent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.hotel.order.HotelOrderOtherRequirementCustomView;
import tw.com.valrovio.ui.hotel.order.HotelOrderRoomerInfoCustomView;

/**
 * Each instance is fixed to one inflated view tree: all fields are final and set once, so a new
 * tree (for example after the screen is recreated) needs a new instance from inflate or bind.
 */
public final class ActivityHotelOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root object here and to the public rootView
   * field, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout allBuyerNote2Layout;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout buyerDataLayout;

  /**
   * Email is held as two views, an EditText and a TextInputLayout, found under separate IDs; code
   * that shows errors or hints can use the TextInputLayout, while text is read from the EditText.
   */
  @NonNull
  public final EditText buyerEmailEditText;

  @NonNull
  public final TextInputLayout buyerEmailInput;

  @NonNull
  public final TextView buyerEmailTextView;

  @NonNull
  public final LinearLayout buyerModifyDataLayout;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView buyerNote;

  @NonNull
  public final TextView buyerNote2;

  @NonNull
  public final ConstraintLayout buyerNoteExpandLayout;

  /**
   * Same two-view pairing as the email fields, for the phone number.
   */
  @NonNull
  public final EditText buyerPhoneNumberEditText;

  @NonNull
  public final TextInputLayout buyerPhoneNumberInput;

  @NonNull
  public final TextView buyerPhoneNumberTextView;

  @NonNull
  public final ImageView cacheGoneImage;

  @NonNull
  public final TextView cacheGoneText;

  @NonNull
  public final ConstraintLayout cacheGoneView;

  @NonNull
  public final TextView colaCoinsDiscount;

  @NonNull
  public final LinearLayout colaCoinsDiscountLayout;

  @NonNull
  public final TextView contactErrorTextView;

  @NonNull
  public final Spinner contactMethodSpinner;

  @NonNull
  public final ImageView editBuyerDataBtn;

  @NonNull
  public final ImageView expandBtn;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView hideBuyInfo;

  @NonNull
  public final CheckBox orderCheckBox;

  @NonNull
  public final TextView orderMemo;

  @NonNull
  public final TextView orderNoteTextView;

  /**
   * A custom view class from the hotel order package; bind's lookup only succeeds if the view
   * under this ID is that class.
   */
  @NonNull
  public final HotelOrderOtherRequirementCustomView otherRequestCustomView;

  @NonNull
  public final LinearLayout priceInfoLayout;

  @NonNull
  public final TextView priceMemo;

  @NonNull
  public final TextView promoPrice;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final HotelOrderRoomerInfoCustomView roomerInfoCustomView;

  /**
   * Not found by ID: bind fills it with the root view itself, cast to ConstraintLayout, so it is
   * always the same object as rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button searchAgainButton;

  @NonNull
  public final TextView sendOrder;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final ConstraintLayout singleLineBuyerNote2Layout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout transitionLayout;

  /**
   * Typed as plain View, so any view class placed under this ID satisfies the lookup.
   */
  @NonNull
  public final View transparentView;

  /**
   * Private, so bind is the only path that creates an instance, and the non-null promise on every
   * field rests entirely on bind's checks.
   */
  private ActivityHotelOrderBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout allBuyerNote2Layout, @NonNull ColaBar bar,
      @NonNull LinearLayout buyerDataLayout, @NonNull EditText buyerEmailEditText,
      @NonNull TextInputLayout buyerEmailInput, @NonNull TextView buyerEmailTextView,
      @NonNull LinearLayout buyerModifyDataLayout, @NonNull TextView buyerName,
      @NonNull TextView buyerNote, @NonNull TextView buyerNote2,
      @NonNull ConstraintLayout buyerNoteExpandLayout, @NonNull EditText buyerPhoneNumberEditText,
      @NonNull TextInputLayout buyerPhoneNumberInput, @NonNull TextView buyerPhoneNumberTextView,
      @NonNull ImageView cacheGoneImage, @NonNull TextView cacheGoneText,
      @NonNull ConstraintLayout cacheGoneView, @NonNull TextView colaCoinsDiscount,
      @NonNull LinearLayout colaCoinsDiscountLayout, @NonNull TextView contactErrorTextView,
      @NonNull Spinner contactMethodSpinner, @NonNull ImageView editBuyerDataBtn,
      @NonNull ImageView expandBtn, @NonNull LinearLayout expandLayout,
      @NonNull TextView hideBuyInfo, @NonNull CheckBox orderCheckBox,
      @NonNull TextView orderMemo, @NonNull TextView orderNoteTextView,
      @NonNull HotelOrderOtherRequirementCustomView otherRequestCustomView,
      @NonNull LinearLayout priceInfoLayout, @NonNull TextView priceMemo,
      @NonNull TextView promoPrice, @NonNull TextView retailPrice,
      @NonNull HotelOrderRoomerInfoCustomView roomerInfoCustomView, @NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull Button searchAgainButton, @NonNull TextView sendOrder,
      @NonNull TextView showDetail, @NonNull ConstraintLayout singleLineBuyerNote2Layout,
      @NonNull TextView totalPrice, @NonNull LinearLayout transitionLayout,
      @NonNull View transparentView) {
    // Many parameters share a type (TextView, LinearLayout, ConstraintLayout), so swapping two
    // arguments in the call from bind would still compile and would silently bind the wrong views;
    // argument order must match the parameter list exactly.
    this.rootView_ = rootView_;
    this.allBuyerNote2Layout = allBuyerNote2Layout;
    this.bar = bar;
    this.buyerDataLayout = buyerDataLayout;
    this.buyerEmailEditText = buyerEmailEditText;
    this.buyerEmailInput = buyerEmailInput;
    this.buyerEmailTextView = buyerEmailTextView;
    this.buyerModifyDataLayout = buyerModifyDataLayout;
    this.buyerName = buyerName;
    this.buyerNote = buyerNote;
    this.buyerNote2 = buyerNote2;
    this.buyerNoteExpandLayout = buyerNoteExpandLayout;
    this.buyerPhoneNumberEditText = buyerPhoneNumberEditText;
    this.buyerPhoneNumberInput = buyerPhoneNumberInput;
    this.buyerPhoneNumberTextView = buyerPhoneNumberTextView;
    this.cacheGoneImage = cacheGoneImage;
    this.cacheGoneText = cacheGoneText;
    this.cacheGoneView = cacheGoneView;
    this.colaCoinsDiscount = colaCoinsDiscount;
    this.colaCoinsDiscountLayout = colaCoinsDiscountLayout;
    this.contactErrorTextView = contactErrorTextView;
    this.contactMethodSpinner = contactMethodSpinner;
    this.editBuyerDataBtn = editBuyerDataBtn;
    this.expandBtn = expandBtn;
    this.expandLayout = expandLayout;
    this.hideBuyInfo = hideBuyInfo;
    this.orderCheckBox = orderCheckBox;
    this.orderMemo = orderMemo;
    this.orderNoteTextView = orderNoteTextView;
    this.otherRequestCustomView = otherRequestCustomView;
    this.priceInfoLayout = priceInfoLayout;
    this.priceMemo = priceMemo;
    this.promoPrice = promoPrice;
    this.retailPrice = retailPrice;
    this.roomerInfoCustomView = roomerInfoCustomView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.searchAgainButton = searchAgainButton;
    this.sendOrder = sendOrder;
    this.showDetail = showDetail;
    this.singleLineBuyerNote2Layout = singleLineBuyerNote2Layout;
    this.totalPrice = totalPrice;
    this.transitionLayout = transitionLayout;
    this.transparentView = transparentView;
  }

  /**
   * Satisfies the ViewBinding contract; when inflate attached the root to a parent, this is still
   * the inflated root, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityHotelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so layout_ attributes
    // on the XML root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the parent, when given, is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_hotel_order, parent, false);
    // A caller that passes attachToParent as true must also pass a non-null parent, since
    // parent.addView is called directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation is followed by the same checks as any bind call, so a layout missing a required ID
    // fails here too.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains every ID listed below; the result is
   * either a fully populated binding or an exception, never a partial one.
   */
  @NonNull
  public static ActivityHotelOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return and
    // lands on the throw after the block, with id still holding the ID that was just tried.
    missingId: {
      // id is assigned before each lookup rather than after, which is what lets the code after the
      // block name the view that was not found.
      id = R.id.allBuyerNote2Layout;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID; its generic result is cast to the declared local type, so a view of another class
      // under this ID throws ClassCastException instead of reaching the null check.
      ConstraintLayout allBuyerNote2Layout = ViewBindings.findChildViewById(rootView, id);
      if (allBuyerNote2Layout == null) {
        break missingId;
      }

      id = R.id.bar;
      // ColaBar is an app class from the common UI package; the lookup checks the view's class as
      // well as its presence.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buyerDataLayout;
      LinearLayout buyerDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerDataLayout == null) {
        break missingId;
      }

      id = R.id.buyerEmailEditText;
      EditText buyerEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (buyerEmailEditText == null) {
        break missingId;
      }

      id = R.id.buyerEmailInput;
      TextInputLayout buyerEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (buyerEmailInput == null) {
        break missingId;
      }

      id = R.id.buyerEmailTextView;
      TextView buyerEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyerEmailTextView == null) {
        break missingId;
      }

      id = R.id.buyerModifyDataLayout;
      LinearLayout buyerModifyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerModifyDataLayout == null) {
        break missingId;
      }

      id = R.id.buyerName;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.buyerNote;
      TextView buyerNote = ViewBindings.findChildViewById(rootView, id);
      if (buyerNote == null) {
        break missingId;
      }

      id = R.id.buyerNote2;
      TextView buyerNote2 = ViewBindings.findChildViewById(rootView, id);
      if (buyerNote2 == null) {
        break missingId;
      }

      id = R.id.buyerNoteExpandLayout;
      ConstraintLayout buyerNoteExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerNoteExpandLayout == null) {
        break missingId;
      }

      id = R.id.buyerPhoneNumberEditText;
      EditText buyerPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (buyerPhoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.buyerPhoneNumberInput;
      TextInputLayout buyerPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (buyerPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.buyerPhoneNumberTextView;
      TextView buyerPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyerPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.cacheGoneImage;
      ImageView cacheGoneImage = ViewBindings.findChildViewById(rootView, id);
      if (cacheGoneImage == null) {
        break missingId;
      }

      id = R.id.cacheGoneText;
      TextView cacheGoneText = ViewBindings.findChildViewById(rootView, id);
      if (cacheGoneText == null) {
        break missingId;
      }

      id = R.id.cacheGoneView;
      ConstraintLayout cacheGoneView = ViewBindings.findChildViewById(rootView, id);
      if (cacheGoneView == null) {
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

      id = R.id.contactErrorTextView;
      TextView contactErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactErrorTextView == null) {
        break missingId;
      }

      id = R.id.contactMethodSpinner;
      Spinner contactMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contactMethodSpinner == null) {
        break missingId;
      }

      id = R.id.editBuyerDataBtn;
      ImageView editBuyerDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBuyerDataBtn == null) {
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

      id = R.id.hideBuyInfo;
      TextView hideBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (hideBuyInfo == null) {
        break missingId;
      }

      id = R.id.orderCheckBox;
      CheckBox orderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (orderCheckBox == null) {
        break missingId;
      }

      id = R.id.orderMemo;
      TextView orderMemo = ViewBindings.findChildViewById(rootView, id);
      if (orderMemo == null) {
        break missingId;
      }

      id = R.id.orderNoteTextView;
      TextView orderNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteTextView == null) {
        break missingId;
      }

      id = R.id.otherRequestCustomView;
      // Like the other custom views, a view of the wrong class under this ID fails with
      // ClassCastException rather than the missing-view message.
      HotelOrderOtherRequirementCustomView otherRequestCustomView = ViewBindings.findChildViewById(rootView, id);
      if (otherRequestCustomView == null) {
        break missingId;
      }

      id = R.id.priceInfoLayout;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.priceMemo;
      TextView priceMemo = ViewBindings.findChildViewById(rootView, id);
      if (priceMemo == null) {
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

      id = R.id.roomerInfoCustomView;
      HotelOrderRoomerInfoCustomView roomerInfoCustomView = ViewBindings.findChildViewById(rootView, id);
      if (roomerInfoCustomView == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout therefore throws
      // NullPointerException if any earlier ID is missing, and ClassCastException here if all
      // earlier IDs were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // Lookups resume after the cast, so a missing scrollView or any later ID still leads to the
      // missing-view exception.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchAgainButton;
      Button searchAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainButton == null) {
        break missingId;
      }

      id = R.id.sendOrder;
      TextView sendOrder = ViewBindings.findChildViewById(rootView, id);
      if (sendOrder == null) {
        break missingId;
      }

      id = R.id.showDetail;
      TextView showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.singleLineBuyerNote2Layout;
      ConstraintLayout singleLineBuyerNote2Layout = ViewBindings.findChildViewById(rootView, id);
      if (singleLineBuyerNote2Layout == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.transitionLayout;
      LinearLayout transitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitionLayout == null) {
        break missingId;
      }

      id = R.id.transparentView;
      // Because the type is View, only a missing ID can stop this lookup; any class is accepted.
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      // The cast root is passed twice, first as rootView_ for getRoot and again near the end as
      // the public rootView field.
      return new ActivityHotelOrderBinding((ConstraintLayout) rootView, allBuyerNote2Layout, bar,
          buyerDataLayout, buyerEmailEditText, buyerEmailInput, buyerEmailTextView,
          buyerModifyDataLayout, buyerName, buyerNote, buyerNote2, buyerNoteExpandLayout,
          buyerPhoneNumberEditText, buyerPhoneNumberInput, buyerPhoneNumberTextView,
          cacheGoneImage, cacheGoneText, cacheGoneView, colaCoinsDiscount, colaCoinsDiscountLayout,
          contactErrorTextView, contactMethodSpinner, editBuyerDataBtn, expandBtn, expandLayout,
          hideBuyInfo, orderCheckBox, orderMemo, orderNoteTextView, otherRequestCustomView,
          priceInfoLayout, priceMemo, promoPrice, retailPrice, roomerInfoCustomView, rootView_,
          scrollView, searchAgainButton, sendOrder, showDetail, singleLineBuyerNote2Layout,
          totalPrice, transitionLayout, transparentView);
    }
    // Reached only through a break. If, say, every view up to bar was found but bar was not, id
    // equals R.id.bar and getResourceName returns its full resource name, ending in id/bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so a caller
    // that wants to tell a missing view from other failures has to read the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
