/*
 * Binds the normal-price item layout, whose root is a ConstraintLayout, and keeps every child view
 * the item needs in final, non-null fields: price texts, booking-rule, breakfast and promotion
 * rows with their icons, member labels, state text and icon, an order button, and a Guideline.
 * inflate inflates the layout and passes the root to bind, and bind can also be called on a view
 * that was already inflated. bind resolves the children one at a time in field order inside a
 * labeled block. The first lookup that returns null jumps to a single throw that names that view's
 * id, so a partly built binding is never returned. Callers then read and change these views
 * through the fields, while getRoot gives the view to attach or reuse.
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

public final class ItemHotelDetailPriceNormalPriceBinding implements ViewBinding {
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

  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout Guideline is a helper view that other children can be constrained against;
   * it is held here like any other child so code can reposition it.
   */
  @NonNull
  public final Guideline guideLineOrderBtn;

  @NonNull
  public final LinearLayout leftLayout;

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

  /**
   * Many parameters share a type, such as the many TextViews, and are matched only by position. A
   * swap in the call from bind would still compile but would bind the wrong views, so argument
   * order must follow this declaration.
   */
  private ItemHotelDetailPriceNormalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingRule, @NonNull ImageView bookingRuleImageView,
      @NonNull LinearLayout bookingRuleLayout, @NonNull TextView breakfastType,
      @NonNull ImageView breakfastTypeImageView, @NonNull LinearLayout breakfastTypeLayout,
      @NonNull CardView cardView, @NonNull Guideline guideLineOrderBtn,
      @NonNull LinearLayout leftLayout, @NonNull TextView loginMemberLabel,
      @NonNull CardView loginMemberLabelCardView, @NonNull TextView logoutMemberLabel,
      @NonNull TextView orderBtn, @NonNull TextView originalPrice, @NonNull TextView prefix,
      @NonNull TextView priceRemark, @NonNull TextView promotion,
      @NonNull ImageView promotionImageView, @NonNull LinearLayout promotionLayout,
      @NonNull TextView retailPrice, @NonNull TextView roomDescription,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout stateDescriptionLayout,
      @NonNull ImageView stateImageView, @NonNull TextView stateText,
      @NonNull ConstraintLayout topConstraintLayout) {
    this.rootView = rootView;
    this.bookingRule = bookingRule;
    this.bookingRuleImageView = bookingRuleImageView;
    this.bookingRuleLayout = bookingRuleLayout;
    this.breakfastType = breakfastType;
    this.breakfastTypeImageView = breakfastTypeImageView;
    this.breakfastTypeLayout = breakfastTypeLayout;
    this.cardView = cardView;
    this.guideLineOrderBtn = guideLineOrderBtn;
    this.leftLayout = leftLayout;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as the ConstraintLayout subtype, so callers need no cast to use ConstraintLayout
    // methods on the root.
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailPriceNormalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params come from the
    // layout alone, not from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailPriceNormalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams matching it; the false
    // flag defers attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.item_hotel_detail_price_normal_price, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailPriceNormalPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup leave with a single break, skipping the constructor
    // call. The id variable is assigned just before each lookup, so after a break it holds the
    // first missing view in declaration order; if bookingRule through cardView are all found but
    // guideLine_orderBtn is not, the error names guideLine_orderBtn.
    missingId: {
      id = R.id.bookingRule;
      // findChildViewById returns a generic view cast to the type of the variable, so a layout
      // whose view with this id has a different class fails with ClassCastException rather than
      // returning null.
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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideLine_orderBtn;
      // The resource id here is guideLine_orderBtn while the field is guideLineOrderBtn; renaming
      // the id in the layout needs this reference changed to match.
      Guideline guideLineOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineOrderBtn == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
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

      // Cast at this point in field order, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every earlier lookup has succeeded, never a missing-view
      // error for later ids.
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
      // A nested ConstraintLayout found inside the root, separate from rootLayout, which is the
      // root itself.
      ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstraintLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; it is the same object as
      // rootLayout.
      return new ItemHotelDetailPriceNormalPriceBinding((ConstraintLayout) rootView, bookingRule,
          bookingRuleImageView, bookingRuleLayout, breakfastType, breakfastTypeImageView,
          breakfastTypeLayout, cardView, guideLineOrderBtn, leftLayout, loginMemberLabel,
          loginMemberLabelCardView, logoutMemberLabel, orderBtn, originalPrice, prefix, priceRemark,
          promotion, promotionImageView, promotionLayout, retailPrice, roomDescription, rootLayout,
          stateDescriptionLayout, stateImageView, stateText, topConstraintLayout);
    }
    // Reached only by a break, with id naming the first view not found; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
