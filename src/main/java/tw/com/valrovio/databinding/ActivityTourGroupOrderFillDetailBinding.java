/*
 * Binds the activity_tour_group_order_fill_detail layout to typed, final references, so callers
 * reach each view through a field instead of a lookup by id. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind, or directly through bind when
 * the view tree already exists. bind looks up each id beneath the root in a fixed order and stops
 * at the first lookup that returns null, then throws an exception naming that id. Only when every
 * lookup succeeds does it call the private constructor, which stores the views. The root
 * ConstraintLayout is kept privately and returned by getRoot.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.Title;

/**
 * Instances are immutable holders: every view reference is fixed once the private constructor
 * runs, and both inflate overloads end in bind, so no binding can exist with a missing view.
 */
public final class ActivityTourGroupOrderFillDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; it is the very object passed
   * to bind, cast to ConstraintLayout, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the view found beneath the root under the R.id constant of the same
   * name, already cast to its declared type; the reference cannot be reassigned, but callers may
   * change the view it points to.
   */
  @NonNull
  public final TextView appPromoDiscount;

  @NonNull
  public final LinearLayout appPromoLayout;

  @NonNull
  public final TextView appPromoTitle;

  /**
   * Typed as the app's own ColaBar class, so the view under id bar must be a ColaBar or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException before its null
   * check runs.
   */
  @NonNull
  public final ColaBar bar;

  /**
   * Declared as plain View, so any view class under this id satisfies bind; callers get only View
   * methods on it unless they cast.
   */
  @NonNull
  public final View blackView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout buyerInfoLayout;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final RelativeLayout buyerNameLayout;

  /**
   * buyerTitle, orderRequireTitle, passengerTitle and roomRepresentTitle all share the Title type,
   * so swapping them in the constructor call still compiles; only the argument order keeps each
   * field on its own view.
   */
  @NonNull
  public final Title buyerTitle;

  @NonNull
  public final TextView colaCoinsDiscount;

  @NonNull
  public final ConstraintLayout colaCoinsDiscountLayout;

  /**
   * Typed as MaterialButton, so the element under id confirm must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final LinearLayout editEmailLayout;

  @NonNull
  public final LinearLayout editMobileLayout;

  @NonNull
  public final LinearLayout editPhoneLayout;

  /**
   * The email, mobile, phone and phoneZone ids each come as an EditText plus two TextViews ending
   * in Error and Text. Each is looked up on its own, so a layout that drops any single one of them
   * fails bind even when its siblings are present.
   */
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextView emailText;

  /**
   * Typed as the app's ErrorView and required like every other field, so a layout variant without
   * this id cannot be bound by this class.
   */
  @NonNull
  public final ErrorView errorView;

  /**
   * The id has the generic name linearLayout, so the field name gives no hint of where it sits;
   * check R.id.linearLayout in the layout XML before changing how it is used.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final TextView mobileError;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout orderRequireLayout;

  @NonNull
  public final Title orderRequireTitle;

  @NonNull
  public final EditText otherRequireText;

  @NonNull
  public final Title passengerTitle;

  @NonNull
  public final LinearLayout passengersLayout;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final LinearLayout phoneNoLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final EditText phoneZoneEditText;

  @NonNull
  public final TextView phoneZoneError;

  @NonNull
  public final TextView phoneZoneText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final ConstraintLayout priceDetailClickLayout;

  @NonNull
  public final LinearLayout priceDetailLayout;

  @NonNull
  public final LinearLayout priceDetailList;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * The view under id progressBar is a RelativeLayout, so callers work with it through ViewGroup
   * and RelativeLayout methods such as setVisibility, not through any progress API.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView promoCountText;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final TextView redeemMode;

  @NonNull
  public final LinearLayout roomRepresentLayout;

  @NonNull
  public final Title roomRepresentTitle;

  /**
   * Typed as NestedScrollView, so scroll calls such as scrollTo and smoothScrollTo are available
   * without a cast; the element must be that class or a subclass.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selectedRequireContent;

  @NonNull
  public final LinearLayout selectedRequireLayout;

  @NonNull
  public final TextView selectedRequireTitle;

  /**
   * Uses ShimmerFrameLayout from the Shimmer library, so that library must stay on the classpath
   * both for this class to compile and for the type check in bind to pass.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView textCount;

  /**
   * The field name follows the id waringText exactly, and the lookup in bind uses R.id.waringText,
   * so renaming either one means renaming the other.
   */
  @NonNull
  public final TextView waringText;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   * Parameters are matched by position, and because many share a type, the argument list in bind
   * must keep exactly this order.
   */
  private ActivityTourGroupOrderFillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appPromoDiscount, @NonNull LinearLayout appPromoLayout,
      @NonNull TextView appPromoTitle, @NonNull ColaBar bar, @NonNull View blackView,
      @NonNull View bottomDivider, @NonNull LinearLayout buyerInfoLayout,
      @NonNull TextView buyerName, @NonNull RelativeLayout buyerNameLayout,
      @NonNull Title buyerTitle, @NonNull TextView colaCoinsDiscount,
      @NonNull ConstraintLayout colaCoinsDiscountLayout, @NonNull MaterialButton confirm,
      @NonNull TextView discountTitle, @NonNull ImageView editBtn,
      @NonNull LinearLayout editEmailLayout, @NonNull LinearLayout editMobileLayout,
      @NonNull LinearLayout editPhoneLayout, @NonNull EditText emailEditText,
      @NonNull TextView emailError, @NonNull TextView emailText, @NonNull ErrorView errorView,
      @NonNull LinearLayout linearLayout, @NonNull EditText mobileEditText,
      @NonNull TextView mobileError, @NonNull TextView mobileText, @NonNull ImageView moreIcon,
      @NonNull LinearLayout orderRequireLayout, @NonNull Title orderRequireTitle,
      @NonNull EditText otherRequireText, @NonNull Title passengerTitle,
      @NonNull LinearLayout passengersLayout, @NonNull EditText phoneEditText,
      @NonNull TextView phoneError, @NonNull LinearLayout phoneNoLayout,
      @NonNull TextView phoneText, @NonNull TextView phoneTitle,
      @NonNull EditText phoneZoneEditText, @NonNull TextView phoneZoneError,
      @NonNull TextView phoneZoneText, @NonNull TextView price, @NonNull TextView priceDetail,
      @NonNull ConstraintLayout priceDetailClickLayout,
      @NonNull LinearLayout priceDetailLayout, @NonNull LinearLayout priceDetailList,
      @NonNull LinearLayout priceLayout, @NonNull RelativeLayout progressBar,
      @NonNull TextView promoCountText, @NonNull LinearLayout promoLayout,
      @NonNull TextView redeemMode, @NonNull LinearLayout roomRepresentLayout,
      @NonNull Title roomRepresentTitle, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout selectedRequireContent, @NonNull LinearLayout selectedRequireLayout,
      @NonNull TextView selectedRequireTitle, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView textCount, @NonNull TextView waringText) {
    // Plain assignments with no checks or copies: the binding holds the same view objects that
    // live in the inflated tree, so changes made through a field show on screen directly.
    this.rootView = rootView;
    this.appPromoDiscount = appPromoDiscount;
    this.appPromoLayout = appPromoLayout;
    this.appPromoTitle = appPromoTitle;
    this.bar = bar;
    this.blackView = blackView;
    this.bottomDivider = bottomDivider;
    this.buyerInfoLayout = buyerInfoLayout;
    this.buyerName = buyerName;
    this.buyerNameLayout = buyerNameLayout;
    this.buyerTitle = buyerTitle;
    this.colaCoinsDiscount = colaCoinsDiscount;
    this.colaCoinsDiscountLayout = colaCoinsDiscountLayout;
    this.confirm = confirm;
    this.discountTitle = discountTitle;
    this.editBtn = editBtn;
    this.editEmailLayout = editEmailLayout;
    this.editMobileLayout = editMobileLayout;
    this.editPhoneLayout = editPhoneLayout;
    this.emailEditText = emailEditText;
    this.emailError = emailError;
    this.emailText = emailText;
    this.errorView = errorView;
    this.linearLayout = linearLayout;
    this.mobileEditText = mobileEditText;
    this.mobileError = mobileError;
    this.mobileText = mobileText;
    this.moreIcon = moreIcon;
    this.orderRequireLayout = orderRequireLayout;
    this.orderRequireTitle = orderRequireTitle;
    this.otherRequireText = otherRequireText;
    this.passengerTitle = passengerTitle;
    this.passengersLayout = passengersLayout;
    this.phoneEditText = phoneEditText;
    this.phoneError = phoneError;
    this.phoneNoLayout = phoneNoLayout;
    this.phoneText = phoneText;
    this.phoneTitle = phoneTitle;
    this.phoneZoneEditText = phoneZoneEditText;
    this.phoneZoneError = phoneZoneError;
    this.phoneZoneText = phoneZoneText;
    this.price = price;
    this.priceDetail = priceDetail;
    this.priceDetailClickLayout = priceDetailClickLayout;
    this.priceDetailLayout = priceDetailLayout;
    this.priceDetailList = priceDetailList;
    this.priceLayout = priceLayout;
    this.progressBar = progressBar;
    this.promoCountText = promoCountText;
    this.promoLayout = promoLayout;
    this.redeemMode = redeemMode;
    this.roomRepresentLayout = roomRepresentLayout;
    this.roomRepresentTitle = roomRepresentTitle;
    this.scrollView = scrollView;
    this.selectedRequireContent = selectedRequireContent;
    this.selectedRequireLayout = selectedRequireLayout;
    this.selectedRequireTitle = selectedRequireTitle;
    this.shimmerContainer = shimmerContainer;
    this.textCount = textCount;
    this.waringText = waringText;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, narrowed to ConstraintLayout so
   * callers need no cast; repeated calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With a null parent, LayoutInflater creates no
   * layout params for the root, so the layout attributes on the root element are not turned into
   * params here.
   */
  @NonNull
  public static ActivityTourGroupOrderFillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; passing null then throws a NullPointerException after inflation has already
   * happened.
   */
  @NonNull
  public static ActivityTourGroupOrderFillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach: with true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then receive
    // the wrong view. Passing parent still lets the inflater build layout params that fit the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_tour_group_order_fill_detail, parent, false);
    // Attaching by hand keeps the inflated root as the value that reaches bind. For example, a
    // FrameLayout parent with true adds the ConstraintLayout to the FrameLayout and still binds
    // the ConstraintLayout, not the FrameLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate either returns a complete binding or fails.
    // When attachToParent was true, the root has already been added to parent by the time bind
    // runs.
    return bind(root);
  }

  /**
   * Works on an existing tree as well as a freshly inflated one. rootView must be a
   * ConstraintLayout, but that cast comes last, so a root of another type fails with a
   * ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityTourGroupOrderFillDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block stands in for a flag or nested ifs: each lookup writes its id into the
    // shared variable first, so a break carries the right id out with no extra bookkeeping.
    missingId: {
      // The id must be assigned before the lookup, not after, or a failed lookup would report the
      // previous view's id. Lookups run in field-name order, so if both price and waringText are
      // missing, only price is named.
      id = R.id.appPromoDiscount;
      // ViewBindings.findChildViewById searches the children beneath rootView. The result is cast
      // to the variable's type, so a view of the wrong class under this id throws
      // ClassCastException instead of yielding null.
      TextView appPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (appPromoDiscount == null) {
        break missingId;
      }

      id = R.id.appPromoLayout;
      LinearLayout appPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appPromoLayout == null) {
        break missingId;
      }

      id = R.id.appPromoTitle;
      TextView appPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (appPromoTitle == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.blackView;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.buyerInfoLayout;
      LinearLayout buyerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerInfoLayout == null) {
        break missingId;
      }

      id = R.id.buyerName;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.buyerNameLayout;
      RelativeLayout buyerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameLayout == null) {
        break missingId;
      }

      id = R.id.buyerTitle;
      Title buyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerTitle == null) {
        break missingId;
      }

      id = R.id.colaCoinsDiscount;
      TextView colaCoinsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsDiscount == null) {
        break missingId;
      }

      id = R.id.colaCoinsDiscountLayout;
      ConstraintLayout colaCoinsDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsDiscountLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editEmailLayout;
      LinearLayout editEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (editEmailLayout == null) {
        break missingId;
      }

      id = R.id.editMobileLayout;
      LinearLayout editMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMobileLayout == null) {
        break missingId;
      }

      id = R.id.editPhoneLayout;
      LinearLayout editPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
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

      id = R.id.mobileEditText;
      EditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.mobileError;
      TextView mobileError = ViewBindings.findChildViewById(rootView, id);
      if (mobileError == null) {
        break missingId;
      }

      id = R.id.mobileText;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.orderRequireLayout;
      LinearLayout orderRequireLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRequireLayout == null) {
        break missingId;
      }

      id = R.id.orderRequireTitle;
      Title orderRequireTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderRequireTitle == null) {
        break missingId;
      }

      id = R.id.otherRequireText;
      EditText otherRequireText = ViewBindings.findChildViewById(rootView, id);
      if (otherRequireText == null) {
        break missingId;
      }

      id = R.id.passengerTitle;
      Title passengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerTitle == null) {
        break missingId;
      }

      id = R.id.passengersLayout;
      LinearLayout passengersLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengersLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneError;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.phoneNoLayout;
      LinearLayout phoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phoneZoneEditText;
      EditText phoneZoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneZoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneZoneError;
      TextView phoneZoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneZoneError == null) {
        break missingId;
      }

      id = R.id.phoneZoneText;
      TextView phoneZoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneZoneText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDetail;
      TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
        break missingId;
      }

      id = R.id.priceDetailClickLayout;
      ConstraintLayout priceDetailClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailClickLayout == null) {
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

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoCountText;
      TextView promoCountText = ViewBindings.findChildViewById(rootView, id);
      if (promoCountText == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.redeemMode;
      TextView redeemMode = ViewBindings.findChildViewById(rootView, id);
      if (redeemMode == null) {
        break missingId;
      }

      id = R.id.roomRepresentLayout;
      LinearLayout roomRepresentLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomRepresentLayout == null) {
        break missingId;
      }

      id = R.id.roomRepresentTitle;
      Title roomRepresentTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomRepresentTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedRequireContent;
      LinearLayout selectedRequireContent = ViewBindings.findChildViewById(rootView, id);
      if (selectedRequireContent == null) {
        break missingId;
      }

      id = R.id.selectedRequireLayout;
      LinearLayout selectedRequireLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedRequireLayout == null) {
        break missingId;
      }

      id = R.id.selectedRequireTitle;
      TextView selectedRequireTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedRequireTitle == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // Last lookup in the sequence; passing this check means every required view was found
      // beneath rootView.
      id = R.id.waringText;
      TextView waringText = ViewBindings.findChildViewById(rootView, id);
      if (waringText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups. The
      // arguments must follow the constructor's parameter order exactly, since the compiler
      // accepts any swap between two views of the same type.
      return new ActivityTourGroupOrderFillDetailBinding((ConstraintLayout) rootView,
          appPromoDiscount, appPromoLayout, appPromoTitle, bar, blackView, bottomDivider,
          buyerInfoLayout, buyerName, buyerNameLayout, buyerTitle, colaCoinsDiscount,
          colaCoinsDiscountLayout, confirm, discountTitle, editBtn, editEmailLayout,
          editMobileLayout, editPhoneLayout, emailEditText, emailError, emailText, errorView,
          linearLayout, mobileEditText, mobileError, mobileText, moreIcon, orderRequireLayout,
          orderRequireTitle, otherRequireText, passengerTitle, passengersLayout, phoneEditText,
          phoneError, phoneNoLayout, phoneText, phoneTitle, phoneZoneEditText, phoneZoneError,
          phoneZoneText, price, priceDetail, priceDetailClickLayout, priceDetailLayout,
          priceDetailList, priceLayout, progressBar, promoCountText, promoLayout, redeemMode,
          roomRepresentLayout, roomRepresentTitle, scrollView, selectedRequireContent,
          selectedRequireLayout, selectedRequireTitle, shimmerContainer, textCount, waringText);
    }
    // This line is reached only through a break, so id holds the lookup that returned null.
    // getResourceName gives the full name, so a missing price view reports
    // "tw.com.valrovio:id/price" and points straight at the layout id to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's non-null return contract: callers never receive null and need no
    // null check, but they must expect this NullPointerException whenever the layout and this
    // class disagree about an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
