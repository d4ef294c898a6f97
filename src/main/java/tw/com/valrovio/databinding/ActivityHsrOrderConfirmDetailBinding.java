/*
 * Gives typed access to the views of the activity_hsr_order_confirm_detail layout. inflate creates
 * the tree and delegates to bind; bind resolves twenty-nine children by ID, takes the root itself
 * as the thirtieth public view, and only then calls the private constructor. The constructor just
 * stores the references, so every field is non-null and fixed for the binding's lifetime, and
 * getRoot returns the same ConstraintLayout that hsrOrderConfirmView holds. Nothing here sets
 * text, listeners or visibility; callers do that through the public fields.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.hsr.order.step1.HsrOrderChooseDeliveryCustomView;

public final class ActivityHsrOrderConfirmDetailBinding implements ViewBinding {
  /**
   * Private root, held twice: here for getRoot and again in the public hsrOrderConfirmView field,
   * since bind passes the same cast object for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ImageView clearPromoCode;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final HsrOrderChooseDeliveryCustomView deliveryCustomView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView goToCoupon;

  /**
   * Not found by lookup like its siblings: it is the root of the layout, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout hsrOrderConfirmView;

  @NonNull
  public final LinearLayout otherTimeLayout;

  @NonNull
  public final TextView postMailPrice;

  @NonNull
  public final LinearLayout postMailPriceLayout;

  @NonNull
  public final LinearLayout priceDetailLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout priceProcessLayout;

  /**
   * Declared as plain View, so callers get only View methods on it; the same goes for
   * separationLine.
   */
  @NonNull
  public final View priceSeparateLine;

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
  public final TextView promoText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView seatNote;

  @NonNull
  public final View separationLine;

  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketTotalPrice;

  @NonNull
  public final LinearLayout timeListLayout;

  /**
   * Takes thirty-one arguments in field order; since they are positional and several share a type,
   * such as the many TextView prices, swapping two in the call in bind would still compile yet
   * bind the wrong views.
   */
  private ActivityHsrOrderConfirmDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull ImageView clearPromoCode, @NonNull Button confirm,
      @NonNull TextView couponPrice,
      @NonNull HsrOrderChooseDeliveryCustomView deliveryCustomView, @NonNull ErrorView errorView,
      @NonNull TextView finalPrice, @NonNull ImageView goToCoupon,
      @NonNull ConstraintLayout hsrOrderConfirmView, @NonNull LinearLayout otherTimeLayout,
      @NonNull TextView postMailPrice, @NonNull LinearLayout postMailPriceLayout,
      @NonNull LinearLayout priceDetailLayout, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout priceProcessLayout, @NonNull View priceSeparateLine,
      @NonNull RelativeLayout progressBar, @NonNull TextView promoCodeTextView,
      @NonNull LinearLayout promoEditLayout, @NonNull TextView promoErrorText,
      @NonNull ImageView promoImage, @NonNull ConstraintLayout promoLayout,
      @NonNull TextView promoText, @NonNull ScrollView scrollView, @NonNull TextView seatNote,
      @NonNull View separationLine, @NonNull LinearLayout ticketLayout,
      @NonNull TextView ticketPrice, @NonNull TextView ticketTotalPrice,
      @NonNull LinearLayout timeListLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.clearPromoCode = clearPromoCode;
    this.confirm = confirm;
    this.couponPrice = couponPrice;
    this.deliveryCustomView = deliveryCustomView;
    this.errorView = errorView;
    this.finalPrice = finalPrice;
    this.goToCoupon = goToCoupon;
    this.hsrOrderConfirmView = hsrOrderConfirmView;
    this.otherTimeLayout = otherTimeLayout;
    this.postMailPrice = postMailPrice;
    this.postMailPriceLayout = postMailPriceLayout;
    this.priceDetailLayout = priceDetailLayout;
    this.priceLayout = priceLayout;
    this.priceProcessLayout = priceProcessLayout;
    this.priceSeparateLine = priceSeparateLine;
    this.progressBar = progressBar;
    this.promoCodeTextView = promoCodeTextView;
    this.promoEditLayout = promoEditLayout;
    this.promoErrorText = promoErrorText;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    this.promoText = promoText;
    this.scrollView = scrollView;
    this.seatNote = seatNote;
    this.separationLine = separationLine;
    this.ticketLayout = ticketLayout;
    this.ticketPrice = ticketPrice;
    this.ticketTotalPrice = ticketTotalPrice;
    this.timeListLayout = timeListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; with inflate that is the layout root even when
    // attachToParent has added it to parent.
    return rootView;
  }

  @NonNull
  public static ActivityHsrOrderConfirmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to add
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsrOrderConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_hsr_order_confirm_detail, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException; the view is added before bind runs, so if a child is missing the tree
    // is still attached to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees only the inflated layout root, not parent, so its lookups never reach views that
    // belong to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHsrOrderConfirmDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.bar;
      // Lookups run in field order and stop at the first failure, so if both bar and confirm are
      // missing, only bar is reported.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.clearPromoCode;
      ImageView clearPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (clearPromoCode == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.deliveryCustomView;
      // The generic result of findChildViewById takes the variable's type, so a view with this ID
      // but of another class throws ClassCastException here instead of taking the missing-ID path.
      HsrOrderChooseDeliveryCustomView deliveryCustomView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCustomView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.goToCoupon;
      ImageView goToCoupon = ViewBindings.findChildViewById(rootView, id);
      if (goToCoupon == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException after bar through goToCoupon have been found
      // but before the remaining IDs are checked.
      ConstraintLayout hsrOrderConfirmView1 = (ConstraintLayout) rootView;

      id = R.id.otherTimeLayout;
      LinearLayout otherTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherTimeLayout == null) {
        break missingId;
      }

      id = R.id.postMailPrice;
      TextView postMailPrice = ViewBindings.findChildViewById(rootView, id);
      if (postMailPrice == null) {
        break missingId;
      }

      id = R.id.postMailPriceLayout;
      LinearLayout postMailPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMailPriceLayout == null) {
        break missingId;
      }

      id = R.id.priceDetailLayout;
      LinearLayout priceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceProcessLayout;
      LinearLayout priceProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceProcessLayout == null) {
        break missingId;
      }

      id = R.id.priceSeparateLine;
      View priceSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (priceSeparateLine == null) {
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

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seatNote;
      TextView seatNote = ViewBindings.findChildViewById(rootView, id);
      if (seatNote == null) {
        break missingId;
      }

      id = R.id.separationLine;
      View separationLine = ViewBindings.findChildViewById(rootView, id);
      if (separationLine == null) {
        break missingId;
      }

      id = R.id.ticketLayout;
      LinearLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticketTotalPrice;
      TextView ticketTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalPrice == null) {
        break missingId;
      }

      id = R.id.timeListLayout;
      LinearLayout timeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeListLayout == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it and hsrOrderConfirmView1 refer
      // to the same object.
      return new ActivityHsrOrderConfirmDetailBinding((ConstraintLayout) rootView, bar,
          clearPromoCode, confirm, couponPrice, deliveryCustomView, errorView, finalPrice,
          goToCoupon, hsrOrderConfirmView1, otherTimeLayout, postMailPrice, postMailPriceLayout,
          priceDetailLayout, priceLayout, priceProcessLayout, priceSeparateLine, progressBar,
          promoCodeTextView, promoEditLayout, promoErrorText, promoImage, promoLayout, promoText,
          scrollView, seatNote, separationLine, ticketLayout, ticketPrice, ticketTotalPrice,
          timeListLayout);
    }
    // id still holds the ID whose lookup broke out, e.g. a missing timeListLayout gives a message
    // ending in "id/timeListLayout"; the exception type is NullPointerException even though
    // nothing was dereferenced, so callers handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
