/*
 * Wraps one inflated item layout whose root is a ConstraintLayout and exposes its descendant views
 * as typed final fields, plus the root itself. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated view to bind. Both paths end in bind, which
 * looks up every required view by id and only then calls the private constructor. A binding
 * therefore exists only when all lookups succeeded. A missing view ends the call with a
 * NullPointerException naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life, even when the views' contents change.
 */
public final class ItemHotelDetailPriceSpecialPriceItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it refers to the same object as the public
   * rootLayout field, since bind passes the root in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingRule;

  @NonNull
  public final ImageView bookingRuleImageView;

  @NonNull
  public final LinearLayout bookingRuleLayout;

  @NonNull
  public final TextView breakfastType;

  @NonNull
  public final ImageView breakfastTypeImageView;

  @NonNull
  public final LinearLayout breakfastTypeLayout;

  /**
   * Found under the id guideLine_orderBtn; the field name drops the underscore, so searching the
   * layout for guideLineOrderBtn will not find it.
   */
  @NonNull
  public final Guideline guideLineOrderBtn;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView loginMemberLabel;

  @NonNull
  public final CardView loginMemberLabelCardView;

  @NonNull
  public final TextView logoutMemberLabel;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView priceRemark;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final ImageView promotionImageView;

  @NonNull
  public final LinearLayout promotionLayout;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final TextView roomDescription;

  /**
   * Not a looked-up child: bind fills it by casting the root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout stateDescriptionLayout;

  @NonNull
  public final ImageView stateImageView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  private ItemHotelDetailPriceSpecialPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingRule, @NonNull ImageView bookingRuleImageView,
      @NonNull LinearLayout bookingRuleLayout, @NonNull TextView breakfastType,
      @NonNull ImageView breakfastTypeImageView, @NonNull LinearLayout breakfastTypeLayout,
      @NonNull Guideline guideLineOrderBtn, @NonNull LinearLayout leftLayout, @NonNull View line,
      @NonNull TextView loginMemberLabel, @NonNull CardView loginMemberLabelCardView,
      @NonNull TextView logoutMemberLabel, @NonNull TextView orderBtn,
      @NonNull TextView originalPrice, @NonNull TextView prefix, @NonNull TextView priceRemark,
      @NonNull TextView promotion, @NonNull ImageView promotionImageView,
      @NonNull LinearLayout promotionLayout, @NonNull TextView retailPrice,
      @NonNull TextView roomDescription, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout stateDescriptionLayout, @NonNull ImageView stateImageView,
      @NonNull TextView stateText, @NonNull ConstraintLayout topConstraintLayout) {
    this.rootView = rootView;
    this.bookingRule = bookingRule;
    this.bookingRuleImageView = bookingRuleImageView;
    this.bookingRuleLayout = bookingRuleLayout;
    this.breakfastType = breakfastType;
    this.breakfastTypeImageView = breakfastTypeImageView;
    this.breakfastTypeLayout = breakfastTypeLayout;
    this.guideLineOrderBtn = guideLineOrderBtn;
    this.leftLayout = leftLayout;
    this.line = line;
    this.loginMemberLabel = loginMemberLabel;
    this.loginMemberLabelCardView = loginMemberLabelCardView;
    this.logoutMemberLabel = logoutMemberLabel;
    this.orderBtn = orderBtn;
    this.originalPrice = originalPrice;
    this.prefix = prefix;
    this.priceRemark = priceRemark;
    this.promotion = promotion;
    this.promotionImageView = promotionImageView;
    this.promotionLayout = promotionLayout;
    this.retailPrice = retailPrice;
    this.roomDescription = roomDescription;
    this.rootLayout = rootLayout;
    this.stateDescriptionLayout = stateDescriptionLayout;
    this.stateImageView = stateImageView;
    this.stateText = stateText;
    this.topConstraintLayout = topConstraintLayout;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * constraint-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailPriceSpecialPriceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to build the root's layout
    // parameters; the caller supplies them when it later adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailPriceSpecialPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root; a given parent is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.item_hotel_detail_price_special_price_item, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent fails here with a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on views inflated elsewhere too, such as a recycled item view; rootView must be the
   * layout's own root, because lookups search only below it and the root is cast to
   * ConstraintLayout.
   */
  @NonNull
  public static ItemHotelDetailPriceSpecialPriceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves the block through break and skips the return; the only normal
    // exit is the return at the end of the block, so reaching the code after it always means a
    // view was missing.
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the id that failed;
      // lookups run in this order, so if several views are absent, only the first one here is
      // reported.
      id = R.id.bookingRule;
      TextView bookingRule = ViewBindings.findChildViewById(rootView, id);
      if (bookingRule == null) {
        break missingId;
      }

      id = R.id.bookingRuleImageView;
      ImageView bookingRuleImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookingRuleImageView == null) {
        break missingId;
      }

      id = R.id.bookingRuleLayout;
      LinearLayout bookingRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingRuleLayout == null) {
        break missingId;
      }

      id = R.id.breakfastType;
      TextView breakfastType = ViewBindings.findChildViewById(rootView, id);
      if (breakfastType == null) {
        break missingId;
      }

      id = R.id.breakfastTypeImageView;
      ImageView breakfastTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (breakfastTypeImageView == null) {
        break missingId;
      }

      id = R.id.breakfastTypeLayout;
      LinearLayout breakfastTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakfastTypeLayout == null) {
        break missingId;
      }

      id = R.id.guideLine_orderBtn;
      Guideline guideLineOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineOrderBtn == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loginMemberLabel;
      TextView loginMemberLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginMemberLabel == null) {
        break missingId;
      }

      id = R.id.loginMemberLabelCardView;
      CardView loginMemberLabelCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginMemberLabelCardView == null) {
        break missingId;
      }

      id = R.id.logoutMemberLabel;
      TextView logoutMemberLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoutMemberLabel == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      TextView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.priceRemark;
      TextView priceRemark = ViewBindings.findChildViewById(rootView, id);
      if (priceRemark == null) {
        break missingId;
      }

      id = R.id.promotion;
      TextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.promotionImageView;
      ImageView promotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageView == null) {
        break missingId;
      }

      id = R.id.promotionLayout;
      LinearLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.retailPrice;
      TextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.roomDescription;
      TextView roomDescription = ViewBindings.findChildViewById(rootView, id);
      if (roomDescription == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById searches the root's children
      // and never matches the root itself; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.stateDescriptionLayout;
      LinearLayout stateDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.stateImageView;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.topConstraintLayout;
      ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstraintLayout == null) {
        break missingId;
      }

      return new ItemHotelDetailPriceSpecialPriceItemBinding((ConstraintLayout) rootView, bookingRule,
          bookingRuleImageView, bookingRuleLayout, breakfastType, breakfastTypeImageView,
          breakfastTypeLayout, guideLineOrderBtn, leftLayout, line, loginMemberLabel,
          loginMemberLabelCardView, logoutMemberLabel, orderBtn, originalPrice, prefix, priceRemark,
          promotion, promotionImageView, promotionLayout, retailPrice, roomDescription, rootLayout,
          stateDescriptionLayout, stateImageView, stateText, topConstraintLayout);
    }
    // getResourceName gives the full name. If bookingRule is missing, the message reads "Missing
    // required view with ID: tw.com.valrovio:id/bookingRule".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, so bind never hands back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
