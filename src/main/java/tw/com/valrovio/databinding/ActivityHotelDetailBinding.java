/*
 * Binds the activity_hotel_detail layout to typed final fields, so callers reach its views without
 * their own findViewById calls. Callers either go through inflate, which inflates the layout and
 * passes its root to bind, or call bind on a view tree that already exists. bind looks up each of
 * the 48 ids in a fixed order under that root. It builds the binding only when all of them are
 * found, and otherwise throws a NullPointerException naming the first id it could not find. After
 * construction an instance only holds references; the views keep their own state in the view tree.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.hotel.detail.CustomScrollView;
import tw.com.valrovio.ui.ticket.home.ShowViewPager;

/**
 * Final, with a private constructor, so every instance comes from bind and every field below has
 * already passed its null check.
 */
public final class ActivityHotelDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the given view to
   * ConstraintLayout, so a root of any other class fails with ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ImageView bigImageView;

  /**
   * bigImageView and bigImageViewShimmer are separate ids, each looked up and checked on its own
   * in bind, so the layout must keep both.
   */
  @NonNull
  public final ShimmerFrameLayout bigImageViewShimmer;

  /**
   * Declared as plain View, so bind accepts any view class under this id. The same holds for
   * detailViewPagerBlockView, the focus lines and viewPagerBottomLine.
   */
  @NonNull
  public final View blackView;

  /**
   * A Jetpack Compose host inside this view-based layout; nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView bottomActionBarView;

  @NonNull
  public final TextView confirmRightNowBtn;

  /**
   * Typed as ShowViewPager, so the view under this id must be that class or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShowViewPager detailViewPager;

  @NonNull
  public final View detailViewPagerBlockView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout filterLayoutLock;

  @NonNull
  public final TextView freeCancelBtn;

  /**
   * guideline and guideline1 are both Guideline, as are the three viewPagerGuideline fields.
   * Swapping any of them in the constructor call would still compile, so argument order is the
   * only thing keeping them apart.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView hasBreakfastBtn;

  @NonNull
  public final TextView hotelInformation;

  @NonNull
  public final TextView hotelNotice;

  @NonNull
  public final TextView hotelPrice;

  @NonNull
  public final TextView hotelTraffic;

  @NonNull
  public final View informationFocusLine;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView moreImageCount;

  @NonNull
  public final ConstraintLayout moreImageLayout;

  @NonNull
  public final TextView noBreakfastBtn;

  @NonNull
  public final ImageView noPhotoImageView;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final View noticeFocusLine;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final View priceFocusLine;

  @NonNull
  public final LinearLayout priceRemarkLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout roomTypeLayoutLock;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final ImageView smallImageView1;

  @NonNull
  public final ShimmerFrameLayout smallImageView1Shimmer;

  @NonNull
  public final ImageView smallImageView2;

  @NonNull
  public final ShimmerFrameLayout smallImageView2Shimmer;

  @NonNull
  public final ColaBarIcon spacerIcon;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final LinearLayout topFixLinear;

  @NonNull
  public final View trafficFocusLine;

  @NonNull
  public final View viewPagerBottomLine;

  @NonNull
  public final ConstraintLayout viewPagerBtnLayout;

  @NonNull
  public final LinearLayout viewPagerBtnLinear;

  @NonNull
  public final Guideline viewPagerGuideline1;

  @NonNull
  public final Guideline viewPagerGuideline2;

  @NonNull
  public final Guideline viewPagerGuideline3;

  /**
   * Takes one argument per field in the same order as the field list. The call in bind must match
   * this order exactly, because several neighbouring parameters share a type and the compiler
   * cannot catch a swap.
   */
  private ActivityHotelDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull ImageView bigImageView, @NonNull ShimmerFrameLayout bigImageViewShimmer,
      @NonNull View blackView, @NonNull ComposeView bottomActionBarView,
      @NonNull TextView confirmRightNowBtn, @NonNull ShowViewPager detailViewPager,
      @NonNull View detailViewPagerBlockView, @NonNull ImageView emptyImage,
      @NonNull ConstraintLayout emptyView, @NonNull ErrorView errorView,
      @NonNull LinearLayout filterLayoutLock, @NonNull TextView freeCancelBtn,
      @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull TextView hasBreakfastBtn, @NonNull TextView hotelInformation,
      @NonNull TextView hotelNotice, @NonNull TextView hotelPrice, @NonNull TextView hotelTraffic,
      @NonNull View informationFocusLine, @NonNull LinearLayout linear,
      @NonNull TextView moreImageCount, @NonNull ConstraintLayout moreImageLayout,
      @NonNull TextView noBreakfastBtn, @NonNull ImageView noPhotoImageView,
      @NonNull TextView normalPrice, @NonNull View noticeFocusLine,
      @NonNull ConstraintLayout photoLayout, @NonNull View priceFocusLine,
      @NonNull LinearLayout priceRemarkLayout, @NonNull TextView remark,
      @NonNull LinearLayout roomTypeLayoutLock, @NonNull CustomScrollView scrollView,
      @NonNull ImageView smallImageView1, @NonNull ShimmerFrameLayout smallImageView1Shimmer,
      @NonNull ImageView smallImageView2, @NonNull ShimmerFrameLayout smallImageView2Shimmer,
      @NonNull ColaBarIcon spacerIcon, @NonNull TextView specialPrice,
      @NonNull LinearLayout topFixLinear, @NonNull View trafficFocusLine,
      @NonNull View viewPagerBottomLine, @NonNull ConstraintLayout viewPagerBtnLayout,
      @NonNull LinearLayout viewPagerBtnLinear, @NonNull Guideline viewPagerGuideline1,
      @NonNull Guideline viewPagerGuideline2, @NonNull Guideline viewPagerGuideline3) {
    this.rootView = rootView;
    this.bar = bar;
    this.bigImageView = bigImageView;
    this.bigImageViewShimmer = bigImageViewShimmer;
    this.blackView = blackView;
    this.bottomActionBarView = bottomActionBarView;
    this.confirmRightNowBtn = confirmRightNowBtn;
    this.detailViewPager = detailViewPager;
    this.detailViewPagerBlockView = detailViewPagerBlockView;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.filterLayoutLock = filterLayoutLock;
    this.freeCancelBtn = freeCancelBtn;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.hasBreakfastBtn = hasBreakfastBtn;
    this.hotelInformation = hotelInformation;
    this.hotelNotice = hotelNotice;
    this.hotelPrice = hotelPrice;
    this.hotelTraffic = hotelTraffic;
    this.informationFocusLine = informationFocusLine;
    this.linear = linear;
    this.moreImageCount = moreImageCount;
    this.moreImageLayout = moreImageLayout;
    this.noBreakfastBtn = noBreakfastBtn;
    this.noPhotoImageView = noPhotoImageView;
    this.normalPrice = normalPrice;
    this.noticeFocusLine = noticeFocusLine;
    this.photoLayout = photoLayout;
    this.priceFocusLine = priceFocusLine;
    this.priceRemarkLayout = priceRemarkLayout;
    this.remark = remark;
    this.roomTypeLayoutLock = roomTypeLayoutLock;
    this.scrollView = scrollView;
    this.smallImageView1 = smallImageView1;
    this.smallImageView1Shimmer = smallImageView1Shimmer;
    this.smallImageView2 = smallImageView2;
    this.smallImageView2Shimmer = smallImageView2Shimmer;
    this.spacerIcon = spacerIcon;
    this.specialPrice = specialPrice;
    this.topFixLinear = topFixLinear;
    this.trafficFocusLine = trafficFocusLine;
    this.viewPagerBottomLine = viewPagerBottomLine;
    this.viewPagerBtnLayout = viewPagerBtnLayout;
    this.viewPagerBtnLinear = viewPagerBtnLinear;
    this.viewPagerGuideline1 = viewPagerGuideline1;
    this.viewPagerGuideline2 = viewPagerGuideline2;
    this.viewPagerGuideline3 = viewPagerGuideline3;
  }

  /**
   * Returns the ConstraintLayout rather than plain View, which narrows the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. LayoutInflater then creates no LayoutParams for the layout's root, and its
   * layout_ attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced by addView.
   * When it is false, parent may still be given so the inflater can build LayoutParams from the
   * root's layout_ attributes.
   */
  @NonNull
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. LayoutInflater returns the parent rather than the
    // layout's own root when attaching, and bind needs the layout's root to cast and search.
    View root = inflater.inflate(R.layout.activity_hotel_detail, parent, false);
    if (attachToParent) {
      // Attaching here instead of in inflate gives the same tree, while keeping root pointed at
      // the layout itself.
      parent.addView(root);
    }
    // The view is already in parent when bind runs, so a missing id throws after the attach,
    // leaving the inflated view added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all 48 ids below it, whether
   * inflated here or elsewhere. Lookups run from bar down to viewPagerGuideline3 in field order.
   */
  @NonNull
  public static ActivityHotelDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id still in "id" for the error message.
    int id;
    // Labelled block whose only exits are the return at its end or a break. The code after the
    // block therefore runs only when a lookup came back null.
    missingId: {
      id = R.id.bar;
      // findChildViewById is generic, so the result type comes from the local variable. A view
      // under this id of another class throws ClassCastException here instead of reaching the null
      // check.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bigImageView;
      ImageView bigImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }

      id = R.id.bigImageViewShimmer;
      ShimmerFrameLayout bigImageViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bigImageViewShimmer == null) {
        break missingId;
      }

      id = R.id.blackView;
      // A plain View local, so any view under blackView passes as long as the id exists.
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.bottomActionBarView;
      ComposeView bottomActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBarView == null) {
        break missingId;
      }

      id = R.id.confirmRightNowBtn;
      TextView confirmRightNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRightNowBtn == null) {
        break missingId;
      }

      id = R.id.detailViewPager;
      ShowViewPager detailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (detailViewPager == null) {
        break missingId;
      }

      id = R.id.detailViewPagerBlockView;
      View detailViewPagerBlockView = ViewBindings.findChildViewById(rootView, id);
      if (detailViewPagerBlockView == null) {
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

      id = R.id.filterLayoutLock;
      LinearLayout filterLayoutLock = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutLock == null) {
        break missingId;
      }

      id = R.id.freeCancelBtn;
      TextView freeCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeCancelBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline lookups count like any other. A layout that drops a guideline makes bind fail,
      // even though no code here uses its position.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.hasBreakfastBtn;
      TextView hasBreakfastBtn = ViewBindings.findChildViewById(rootView, id);
      if (hasBreakfastBtn == null) {
        break missingId;
      }

      id = R.id.hotelInformation;
      TextView hotelInformation = ViewBindings.findChildViewById(rootView, id);
      if (hotelInformation == null) {
        break missingId;
      }

      id = R.id.hotelNotice;
      TextView hotelNotice = ViewBindings.findChildViewById(rootView, id);
      if (hotelNotice == null) {
        break missingId;
      }

      id = R.id.hotelPrice;
      TextView hotelPrice = ViewBindings.findChildViewById(rootView, id);
      if (hotelPrice == null) {
        break missingId;
      }

      id = R.id.hotelTraffic;
      TextView hotelTraffic = ViewBindings.findChildViewById(rootView, id);
      if (hotelTraffic == null) {
        break missingId;
      }

      id = R.id.informationFocusLine;
      View informationFocusLine = ViewBindings.findChildViewById(rootView, id);
      if (informationFocusLine == null) {
        break missingId;
      }

      // For example, if linear were missing, every lookup from bar to informationFocusLine would
      // succeed, this one would return null, and the break would leave id set to R.id.linear.
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.moreImageCount;
      TextView moreImageCount = ViewBindings.findChildViewById(rootView, id);
      if (moreImageCount == null) {
        break missingId;
      }

      id = R.id.moreImageLayout;
      ConstraintLayout moreImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreImageLayout == null) {
        break missingId;
      }

      id = R.id.noBreakfastBtn;
      TextView noBreakfastBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBreakfastBtn == null) {
        break missingId;
      }

      id = R.id.noPhotoImageView;
      ImageView noPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoImageView == null) {
        break missingId;
      }

      id = R.id.normalPrice;
      TextView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.noticeFocusLine;
      View noticeFocusLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeFocusLine == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.priceFocusLine;
      View priceFocusLine = ViewBindings.findChildViewById(rootView, id);
      if (priceFocusLine == null) {
        break missingId;
      }

      id = R.id.priceRemarkLayout;
      LinearLayout priceRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceRemarkLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.roomTypeLayoutLock;
      LinearLayout roomTypeLayoutLock = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeLayoutLock == null) {
        break missingId;
      }

      // CustomScrollView is matched by type the same way, so the scrollView id must sit on that
      // class or a subclass.
      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smallImageView1;
      ImageView smallImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView1 == null) {
        break missingId;
      }

      id = R.id.smallImageView1Shimmer;
      ShimmerFrameLayout smallImageView1Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView1Shimmer == null) {
        break missingId;
      }

      id = R.id.smallImageView2;
      ImageView smallImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView2 == null) {
        break missingId;
      }

      id = R.id.smallImageView2Shimmer;
      ShimmerFrameLayout smallImageView2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView2Shimmer == null) {
        break missingId;
      }

      id = R.id.spacerIcon;
      ColaBarIcon spacerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spacerIcon == null) {
        break missingId;
      }

      id = R.id.specialPrice;
      TextView specialPrice = ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      id = R.id.topFixLinear;
      LinearLayout topFixLinear = ViewBindings.findChildViewById(rootView, id);
      if (topFixLinear == null) {
        break missingId;
      }

      id = R.id.trafficFocusLine;
      View trafficFocusLine = ViewBindings.findChildViewById(rootView, id);
      if (trafficFocusLine == null) {
        break missingId;
      }

      id = R.id.viewPagerBottomLine;
      View viewPagerBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBottomLine == null) {
        break missingId;
      }

      id = R.id.viewPagerBtnLayout;
      ConstraintLayout viewPagerBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBtnLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerBtnLinear;
      LinearLayout viewPagerBtnLinear = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBtnLinear == null) {
        break missingId;
      }

      id = R.id.viewPagerGuideline1;
      Guideline viewPagerGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGuideline1 == null) {
        break missingId;
      }

      id = R.id.viewPagerGuideline2;
      Guideline viewPagerGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGuideline2 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 48 checks passed, which is what the
      // @NonNull field annotations rely on.
      id = R.id.viewPagerGuideline3;
      Guideline viewPagerGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGuideline3 == null) {
        break missingId;
      }

      // The cast cannot be skipped, because rootView arrives as View but the constructor and
      // getRoot need ConstraintLayout.
      return new ActivityHotelDetailBinding((ConstraintLayout) rootView, bar, bigImageView,
          bigImageViewShimmer, blackView, bottomActionBarView, confirmRightNowBtn, detailViewPager,
          detailViewPagerBlockView, emptyImage, emptyView, errorView, filterLayoutLock,
          freeCancelBtn, guideline, guideline1, hasBreakfastBtn, hotelInformation, hotelNotice,
          hotelPrice, hotelTraffic, informationFocusLine, linear, moreImageCount, moreImageLayout,
          noBreakfastBtn, noPhotoImageView, normalPrice, noticeFocusLine, photoLayout,
          priceFocusLine, priceRemarkLayout, remark, roomTypeLayoutLock, scrollView,
          smallImageView1, smallImageView1Shimmer, smallImageView2, smallImageView2Shimmer,
          spacerIcon, specialPrice, topFixLinear, trafficFocusLine, viewPagerBottomLine,
          viewPagerBtnLayout, viewPagerBtnLinear, viewPagerGuideline1, viewPagerGuideline2,
          viewPagerGuideline3);
    }
    // id still holds the first id that failed, for example R.id.linear. getResourceName turns it
    // into the full package:type/entry name, so the message shows the readable id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout missing
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
