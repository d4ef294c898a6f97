/*
 * Inflates the custom_view_tour_group_schedule_introduce layout, or wraps a view tree already
 * inflated from it, and exposes its LinearLayout root plus 36 child views as final public fields.
 * Both inflate overloads end in bind, which is the only code that builds an instance. bind looks
 * each child up by ID under the root, casts the root to LinearLayout and passes everything to the
 * private constructor. Callers then read the fields or call getRoot to place the tree on screen.
 * Nothing is looked up again later, so each field keeps pointing at the view found at bind time,
 * even if the tree changes afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class CustomViewTourGroupScheduleIntroduceBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object that was passed to bind. It is private, so callers
   * reach it through getRoot, which returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below stays non-null for the whole life of the binding. bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final LinearLayout availablePromotionEntry;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bankInfo;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup. Every other
   * field needs a view of its declared class or a subclass.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout departureDateContentView;

  @NonNull
  public final RecyclerView departureDateRecycleView;

  @NonNull
  public final TextView departureDateTitle;

  @NonNull
  public final LinearLayout departureDateTitleView;

  @NonNull
  public final ImageView goToTraceList;

  @NonNull
  public final TextView guaranteeMemo;

  @NonNull
  public final LinearLayout hotelClickLayout;

  @NonNull
  public final LinearLayout isCanJoinClickLayout;

  @NonNull
  public final ImageView isCanJoinImage;

  @NonNull
  public final TextView isCanJoinRemark;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final LinearLayout moreDepartureDateClickLayout;

  @NonNull
  public final TextView originalPriceLastText;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceDetailClickLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout promoAreaLayout;

  @NonNull
  public final LinearLayout promotionClickLayout;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final TextView promotionText;

  @NonNull
  public final LinearLayout scheduleOutlineClickLayout;

  @NonNull
  public final TextView scheduleOutlineFinalText;

  @NonNull
  public final TextView scheduleOutlineRemark;

  @NonNull
  public final TextView scheduleOutlineText;

  @NonNull
  public final TextView seatInfo;

  @NonNull
  public final LinearLayout summaryLinear;

  @NonNull
  public final FlexboxLayout tagFlexLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topPhoto;

  @NonNull
  public final TextView tourCode;

  @NonNull
  public final TextView tourDayInfo;

  @NonNull
  public final ImageView worldHeritageImage;

  /**
   * Private, so bind is its only caller and every instance holds views found under one root.
   * Parameters follow the field order, which is alphabetical by ID after rootView. Many parameters
   * share a type, so swapping two arguments in bind still compiles and would silently bind views
   * to the wrong fields.
   */
  private CustomViewTourGroupScheduleIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availablePromotionEntry, @NonNull ImageView back,
      @NonNull LinearLayout bankInfo, @NonNull View bottomView,
      @NonNull LinearLayout departureDateContentView,
      @NonNull RecyclerView departureDateRecycleView, @NonNull TextView departureDateTitle,
      @NonNull LinearLayout departureDateTitleView, @NonNull ImageView goToTraceList,
      @NonNull TextView guaranteeMemo, @NonNull LinearLayout hotelClickLayout,
      @NonNull LinearLayout isCanJoinClickLayout, @NonNull ImageView isCanJoinImage,
      @NonNull TextView isCanJoinRemark, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull LinearLayout moreDepartureDateClickLayout, @NonNull TextView originalPriceLastText,
      @NonNull TextView price, @NonNull LinearLayout priceDetailClickLayout,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout promoAreaLayout,
      @NonNull LinearLayout promotionClickLayout, @NonNull ImageView promotionImage,
      @NonNull TextView promotionText, @NonNull LinearLayout scheduleOutlineClickLayout,
      @NonNull TextView scheduleOutlineFinalText, @NonNull TextView scheduleOutlineRemark,
      @NonNull TextView scheduleOutlineText, @NonNull TextView seatInfo,
      @NonNull LinearLayout summaryLinear, @NonNull FlexboxLayout tagFlexLayout,
      @NonNull TextView title, @NonNull ImageView topPhoto, @NonNull TextView tourCode,
      @NonNull TextView tourDayInfo, @NonNull ImageView worldHeritageImage) {
    // The fields are final, so these references never change. Binding a different tree needs a new
    // instance from bind.
    this.rootView = rootView;
    this.availablePromotionEntry = availablePromotionEntry;
    this.back = back;
    this.bankInfo = bankInfo;
    this.bottomView = bottomView;
    this.departureDateContentView = departureDateContentView;
    this.departureDateRecycleView = departureDateRecycleView;
    this.departureDateTitle = departureDateTitle;
    this.departureDateTitleView = departureDateTitleView;
    this.goToTraceList = goToTraceList;
    this.guaranteeMemo = guaranteeMemo;
    this.hotelClickLayout = hotelClickLayout;
    this.isCanJoinClickLayout = isCanJoinClickLayout;
    this.isCanJoinImage = isCanJoinImage;
    this.isCanJoinRemark = isCanJoinRemark;
    this.loadingShimmer = loadingShimmer;
    this.moreDepartureDateClickLayout = moreDepartureDateClickLayout;
    this.originalPriceLastText = originalPriceLastText;
    this.price = price;
    this.priceDetailClickLayout = priceDetailClickLayout;
    this.priceLayout = priceLayout;
    this.promoAreaLayout = promoAreaLayout;
    this.promotionClickLayout = promotionClickLayout;
    this.promotionImage = promotionImage;
    this.promotionText = promotionText;
    this.scheduleOutlineClickLayout = scheduleOutlineClickLayout;
    this.scheduleOutlineFinalText = scheduleOutlineFinalText;
    this.scheduleOutlineRemark = scheduleOutlineRemark;
    this.scheduleOutlineText = scheduleOutlineText;
    this.seatInfo = seatInfo;
    this.summaryLinear = summaryLinear;
    this.tagFlexLayout = tagFlexLayout;
    this.title = title;
    this.topPhoto = topPhoto;
    this.tourCode = tourCode;
    this.tourDayInfo = tourDayInfo;
    this.worldHeritageImage = worldHeritageImage;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams. The
   * container's defaults apply when the view is later added without explicit params.
   */
  @NonNull
  public static CustomViewTourGroupScheduleIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and optionally attaches in one step. The parent is still passed to inflate, so the
   * root's layout_ attributes become LayoutParams that match that parent's type.
   */
  @NonNull
  public static CustomViewTourGroupScheduleIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, LayoutInflater would return the parent
    // instead of the new root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.custom_view_tour_group_schedule_introduce, parent, false);
    // Attaching needs a non-null parent. A null parent with attachToParent true throws
    // NullPointerException at addView, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups used for an existing tree, so a layout that lacks a required ID fails
    // here even though inflation succeeded. When attachToParent was true, the view is already in
    // the parent at that point.
    return bind(root);
  }

  /**
   * Accepts any view but only succeeds for a tree that contains every ID below and has a
   * LinearLayout root. Any other tree fails at the first absent ID or at the root cast.
   */
  @NonNull
  public static CustomViewTourGroupScheduleIntroduceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The labeled block is a jump target, not a loop. The return inside it is reached only when
    // every lookup found a view, and a break skips straight to the error lines after it.
    missingId: {
      // Lookups run in field order, and that order decides which ID is reported when several are
      // missing. For example, if both back and bankInfo are absent, id equals R.id.back at the
      // break, so only back is named.
      id = R.id.availablePromotionEntry;
      LinearLayout availablePromotionEntry = ViewBindings.findChildViewById(rootView, id);
      if (availablePromotionEntry == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bankInfo;
      LinearLayout bankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.departureDateContentView;
      LinearLayout departureDateContentView = ViewBindings.findChildViewById(rootView, id);
      if (departureDateContentView == null) {
        break missingId;
      }

      id = R.id.departureDateRecycleView;
      // If the view with this ID is some other class, this assignment throws ClassCastException,
      // because the generic result is cast to RecyclerView here. That failure is not the
      // missing-view NullPointerException.
      RecyclerView departureDateRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (departureDateRecycleView == null) {
        break missingId;
      }

      id = R.id.departureDateTitle;
      TextView departureDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (departureDateTitle == null) {
        break missingId;
      }

      id = R.id.departureDateTitleView;
      LinearLayout departureDateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (departureDateTitleView == null) {
        break missingId;
      }

      id = R.id.goToTraceList;
      ImageView goToTraceList = ViewBindings.findChildViewById(rootView, id);
      if (goToTraceList == null) {
        break missingId;
      }

      id = R.id.guaranteeMemo;
      TextView guaranteeMemo = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeMemo == null) {
        break missingId;
      }

      id = R.id.hotelClickLayout;
      LinearLayout hotelClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelClickLayout == null) {
        break missingId;
      }

      id = R.id.isCanJoinClickLayout;
      LinearLayout isCanJoinClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (isCanJoinClickLayout == null) {
        break missingId;
      }

      id = R.id.isCanJoinImage;
      ImageView isCanJoinImage = ViewBindings.findChildViewById(rootView, id);
      if (isCanJoinImage == null) {
        break missingId;
      }

      id = R.id.isCanJoinRemark;
      TextView isCanJoinRemark = ViewBindings.findChildViewById(rootView, id);
      if (isCanJoinRemark == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.moreDepartureDateClickLayout;
      LinearLayout moreDepartureDateClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDepartureDateClickLayout == null) {
        break missingId;
      }

      id = R.id.originalPriceLastText;
      TextView originalPriceLastText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceLastText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDetailClickLayout;
      LinearLayout priceDetailClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailClickLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.promoAreaLayout;
      LinearLayout promoAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoAreaLayout == null) {
        break missingId;
      }

      id = R.id.promotionClickLayout;
      LinearLayout promotionClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionClickLayout == null) {
        break missingId;
      }

      id = R.id.promotionImage;
      ImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.promotionText;
      TextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.scheduleOutlineClickLayout;
      LinearLayout scheduleOutlineClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOutlineClickLayout == null) {
        break missingId;
      }

      id = R.id.scheduleOutlineFinalText;
      TextView scheduleOutlineFinalText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOutlineFinalText == null) {
        break missingId;
      }

      id = R.id.scheduleOutlineRemark;
      TextView scheduleOutlineRemark = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOutlineRemark == null) {
        break missingId;
      }

      id = R.id.scheduleOutlineText;
      TextView scheduleOutlineText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOutlineText == null) {
        break missingId;
      }

      id = R.id.seatInfo;
      TextView seatInfo = ViewBindings.findChildViewById(rootView, id);
      if (seatInfo == null) {
        break missingId;
      }

      id = R.id.summaryLinear;
      LinearLayout summaryLinear = ViewBindings.findChildViewById(rootView, id);
      if (summaryLinear == null) {
        break missingId;
      }

      id = R.id.tagFlexLayout;
      FlexboxLayout tagFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topPhoto;
      ImageView topPhoto = ViewBindings.findChildViewById(rootView, id);
      if (topPhoto == null) {
        break missingId;
      }

      id = R.id.tourCode;
      TextView tourCode = ViewBindings.findChildViewById(rootView, id);
      if (tourCode == null) {
        break missingId;
      }

      id = R.id.tourDayInfo;
      TextView tourDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tourDayInfo == null) {
        break missingId;
      }

      id = R.id.worldHeritageImage;
      ImageView worldHeritageImage = ViewBindings.findChildViewById(rootView, id);
      if (worldHeritageImage == null) {
        break missingId;
      }

      // The root cast runs only after all 36 children are found. A tree that has every ID but a
      // root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new CustomViewTourGroupScheduleIntroduceBinding((LinearLayout) rootView,
          availablePromotionEntry, back, bankInfo, bottomView, departureDateContentView,
          departureDateRecycleView, departureDateTitle, departureDateTitleView, goToTraceList,
          guaranteeMemo, hotelClickLayout, isCanJoinClickLayout, isCanJoinImage, isCanJoinRemark,
          loadingShimmer, moreDepartureDateClickLayout, originalPriceLastText, price,
          priceDetailClickLayout, priceLayout, promoAreaLayout, promotionClickLayout, promotionImage,
          promotionText, scheduleOutlineClickLayout, scheduleOutlineFinalText, scheduleOutlineRemark,
          scheduleOutlineText, seatInfo, summaryLinear, tagFlexLayout, title, topPhoto, tourCode,
          tourDayInfo, worldHeritageImage);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that number into a package:type/entry string, so a missing back view is reported with a name
    // ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that handles a missing view must catch that
    // type. No binding is built, so no half-filled instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
