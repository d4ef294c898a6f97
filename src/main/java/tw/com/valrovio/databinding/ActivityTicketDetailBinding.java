/*
 * Gives typed access to the views of the ticket detail layout, so callers can reach each one
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Bind then looks up each required child by
 * its id in a fixed order, and the private constructor stores the results in public final fields.
 * If any id has no matching view, bind stops at the first such id and throws. A binding object
 * therefore exists only when every looked-up reference is non-null. The root view is held twice:
 * once for getRoot and once as the public rootView field.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.BannerLayout;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.calendar.CalendarView;

/**
 * Only the static bind method creates instances, through the private constructor, so outside code
 * cannot build one with missing views. Every reference is final, so it stays tied to the single
 * root the binding was made from for the object's whole life.
 */
public final class ActivityTicketDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, because bind passes
   * one cast root for both constructor arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  /**
   * Each public field from here on holds the view that bind found under the id of the same name.
   * None of them is null once the binding exists.
   */
  @NonNull
  public final BannerLayout bannerDetailLayout;

  @NonNull
  public final ShimmerFrameLayout bannerShimmer;

  @NonNull
  public final ColaBar bar;

  /**
   * A Compose host placed inside the view-based layout. It shows whatever content the holder sets
   * on it with setContent, not anything declared in the layout.
   */
  @NonNull
  public final ComposeView bottomActionBarView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ColaBarIcon cartIcon;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView fare;

  @NonNull
  public final TextView fareAddress;

  @NonNull
  public final ImageView fareIcon;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final RecyclerView hotTicketRecyclerView;

  @NonNull
  public final LinearLayout hotView;

  @NonNull
  public final TextView itemBrief;

  @NonNull
  public final TextView itemBriefMore;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final FlexboxLayout labelFlexLayout;

  @NonNull
  public final LinearLayout linearExField;

  @NonNull
  public final LinearLayout linearFare;

  @NonNull
  public final LinearLayout linearLinkInfo;

  @NonNull
  public final TextView manual;

  @NonNull
  public final RelativeLayout manualLayout;

  @NonNull
  public final ImageView mapMore;

  @NonNull
  public final ConstraintLayout mapTitleLayout;

  /**
   * This is a Maps SDK MapView, so it draws nothing until the holder forwards the host's lifecycle
   * calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView multiMapTitleIcon;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View multiPlaceLine;

  @NonNull
  public final LinearLayout noApiFadeLayout;

  @NonNull
  public final TextView offerCode;

  @NonNull
  public final TextView productDelivery;

  @NonNull
  public final ImageView productDeliveryIcon;

  @NonNull
  public final ConstraintLayout productDeliveryLayout;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final LinearLayout promoLayout;

  /**
   * The same instance as rootView_ and the result of the cast in bind, so it is always a
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollTicketDetail;

  @NonNull
  public final ConstraintLayout selectDateLayout;

  @NonNull
  public final TextView selectDateText;

  @NonNull
  public final ConstraintLayout selectShowTimeLayout;

  @NonNull
  public final Spinner showTimeSpinner;

  @NonNull
  public final RelativeLayout singleMapLayout;

  @NonNull
  public final TextView ticketBrief;

  @NonNull
  public final TextView ticketBriefMore;

  @NonNull
  public final LinearLayout ticketItemDetailLayout;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketPriceNote;

  /**
   * Stores each argument unchanged. The call in bind must list the arguments in exactly this
   * order. Many parameters share a type, such as the many TextViews, so a swapped pair would still
   * compile but attach the wrong view to a field.
   */
  private ActivityTicketDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerLayout bannerDetailLayout, @NonNull ShimmerFrameLayout bannerShimmer,
      @NonNull ColaBar bar, @NonNull ComposeView bottomActionBarView,
      @NonNull CalendarView calendarView, @NonNull ColaBarIcon cartIcon,
      @NonNull ErrorView errorView, @NonNull TextView fare, @NonNull TextView fareAddress,
      @NonNull ImageView fareIcon, @NonNull TextView hotText,
      @NonNull RecyclerView hotTicketRecyclerView, @NonNull LinearLayout hotView,
      @NonNull TextView itemBrief, @NonNull TextView itemBriefMore, @NonNull TextView itemName,
      @NonNull FlexboxLayout labelFlexLayout, @NonNull LinearLayout linearExField,
      @NonNull LinearLayout linearFare, @NonNull LinearLayout linearLinkInfo,
      @NonNull TextView manual, @NonNull RelativeLayout manualLayout, @NonNull ImageView mapMore,
      @NonNull ConstraintLayout mapTitleLayout, @NonNull MapView mapView,
      @NonNull ImageView multiMapTitleIcon, @NonNull View multiPlaceLine,
      @NonNull LinearLayout noApiFadeLayout, @NonNull TextView offerCode,
      @NonNull TextView productDelivery, @NonNull ImageView productDeliveryIcon,
      @NonNull ConstraintLayout productDeliveryLayout, @NonNull ImageView productIcon,
      @NonNull ConstraintLayout productLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView promoImage, @NonNull LinearLayout promoLayout,
      @NonNull CoordinatorLayout rootView2, @NonNull NestedScrollView scrollTicketDetail,
      @NonNull ConstraintLayout selectDateLayout, @NonNull TextView selectDateText,
      @NonNull ConstraintLayout selectShowTimeLayout, @NonNull Spinner showTimeSpinner,
      @NonNull RelativeLayout singleMapLayout, @NonNull TextView ticketBrief,
      @NonNull TextView ticketBriefMore, @NonNull LinearLayout ticketItemDetailLayout,
      @NonNull TextView ticketName, @NonNull TextView ticketPriceNote) {
    // This assignment and the one to rootView further down receive the same object from bind.
    this.rootView_ = rootView;
    this.bannerDetailLayout = bannerDetailLayout;
    this.bannerShimmer = bannerShimmer;
    this.bar = bar;
    this.bottomActionBarView = bottomActionBarView;
    this.calendarView = calendarView;
    this.cartIcon = cartIcon;
    this.errorView = errorView;
    this.fare = fare;
    this.fareAddress = fareAddress;
    this.fareIcon = fareIcon;
    this.hotText = hotText;
    this.hotTicketRecyclerView = hotTicketRecyclerView;
    this.hotView = hotView;
    this.itemBrief = itemBrief;
    this.itemBriefMore = itemBriefMore;
    this.itemName = itemName;
    this.labelFlexLayout = labelFlexLayout;
    this.linearExField = linearExField;
    this.linearFare = linearFare;
    this.linearLinkInfo = linearLinkInfo;
    this.manual = manual;
    this.manualLayout = manualLayout;
    this.mapMore = mapMore;
    this.mapTitleLayout = mapTitleLayout;
    this.mapView = mapView;
    this.multiMapTitleIcon = multiMapTitleIcon;
    this.multiPlaceLine = multiPlaceLine;
    this.noApiFadeLayout = noApiFadeLayout;
    this.offerCode = offerCode;
    this.productDelivery = productDelivery;
    this.productDeliveryIcon = productDeliveryIcon;
    this.productDeliveryLayout = productDeliveryLayout;
    this.productIcon = productIcon;
    this.productLayout = productLayout;
    this.progressBar = progressBar;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    this.rootView = rootView2;
    this.scrollTicketDetail = scrollTicketDetail;
    this.selectDateLayout = selectDateLayout;
    this.selectDateText = selectDateText;
    this.selectShowTimeLayout = selectShowTimeLayout;
    this.showTimeSpinner = showTimeSpinner;
    this.singleMapLayout = singleMapLayout;
    this.ticketBrief = ticketBrief;
    this.ticketBriefMore = ticketBriefMore;
    this.ticketItemDetailLayout = ticketItemDetailLayout;
    this.ticketName = ticketName;
    this.ticketPriceNote = ticketPriceNote;
  }

  /**
   * Fulfils the ViewBinding contract by returning the stored root. It is the same instance as the
   * rootView field, so either can be used to attach the screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent. The layout params declared on the layout's root element are therefore
   * not resolved against any container. The resulting root is not attached anywhere, and the
   * caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach step below calls
   * a method on it.
   */
  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked to attach, so that LayoutInflater
    // returns the layout's own root rather than the parent. Bind needs that root. Passing the
    // parent still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    if (attachToParent) {
      // Attaches the root as the parent's last child, using the layout params already set during
      // inflation.
      parent.addView(root);
    }
    // Bind works only from the root, so whether it was attached does not change which views are
    // found.
    return bind(root);
  }

  /**
   * Builds a binding from a root that was already inflated. Each id is looked up through
   * ViewBindings.findChildViewById. A binding is returned only if every lookup succeeds; otherwise
   * a NullPointerException names the first missing resource. The root must be a CoordinatorLayout,
   * or the cast in the middle of the lookups throws ClassCastException, provided the lookups
   * before it have all passed.
   */
  @NonNull
  public static ActivityTicketDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, which is reported below.
    int id;
    // The id variable is set before each lookup, so when the block is left it holds exactly the id
    // that failed. For example, if bannerDetailLayout is present but bannerShimmer is absent, id
    // equals R.id.bannerShimmer when control leaves. The message below then names that resource.
    missingId: {
      id = R.id.bannerDetailLayout;
      // findChildViewById searches below the root, among its children and their descendants, and
      // returns null when nothing matches. Its generic result is cast to the declared type at this
      // assignment. A view of some other class under this id would therefore fail with
      // ClassCastException here rather than being reported as missing.
      BannerLayout bannerDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerDetailLayout == null) {
        break missingId;
      }

      id = R.id.bannerShimmer;
      ShimmerFrameLayout bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomActionBarView;
      ComposeView bottomActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBarView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      ColaBarIcon cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fare;
      TextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
        break missingId;
      }

      id = R.id.fareAddress;
      TextView fareAddress = ViewBindings.findChildViewById(rootView, id);
      if (fareAddress == null) {
        break missingId;
      }

      id = R.id.fareIcon;
      ImageView fareIcon = ViewBindings.findChildViewById(rootView, id);
      if (fareIcon == null) {
        break missingId;
      }

      id = R.id.hotText;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.hotTicketRecyclerView;
      RecyclerView hotTicketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotTicketRecyclerView == null) {
        break missingId;
      }

      id = R.id.hotView;
      LinearLayout hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.itemBrief;
      TextView itemBrief = ViewBindings.findChildViewById(rootView, id);
      if (itemBrief == null) {
        break missingId;
      }

      id = R.id.itemBriefMore;
      TextView itemBriefMore = ViewBindings.findChildViewById(rootView, id);
      if (itemBriefMore == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.labelFlexLayout;
      FlexboxLayout labelFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelFlexLayout == null) {
        break missingId;
      }

      id = R.id.linearExField;
      LinearLayout linearExField = ViewBindings.findChildViewById(rootView, id);
      if (linearExField == null) {
        break missingId;
      }

      id = R.id.linearFare;
      LinearLayout linearFare = ViewBindings.findChildViewById(rootView, id);
      if (linearFare == null) {
        break missingId;
      }

      id = R.id.linearLinkInfo;
      LinearLayout linearLinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLinkInfo == null) {
        break missingId;
      }

      id = R.id.manual;
      TextView manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.manualLayout;
      RelativeLayout manualLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualLayout == null) {
        break missingId;
      }

      id = R.id.mapMore;
      ImageView mapMore = ViewBindings.findChildViewById(rootView, id);
      if (mapMore == null) {
        break missingId;
      }

      id = R.id.mapTitleLayout;
      ConstraintLayout mapTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapTitleLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.multiMapTitleIcon;
      ImageView multiMapTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (multiMapTitleIcon == null) {
        break missingId;
      }

      id = R.id.multiPlaceLine;
      // Declared as plain View, so the null check is the only requirement on this child.
      View multiPlaceLine = ViewBindings.findChildViewById(rootView, id);
      if (multiPlaceLine == null) {
        break missingId;
      }

      id = R.id.noApiFadeLayout;
      LinearLayout noApiFadeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noApiFadeLayout == null) {
        break missingId;
      }

      id = R.id.offerCode;
      TextView offerCode = ViewBindings.findChildViewById(rootView, id);
      if (offerCode == null) {
        break missingId;
      }

      id = R.id.productDelivery;
      TextView productDelivery = ViewBindings.findChildViewById(rootView, id);
      if (productDelivery == null) {
        break missingId;
      }

      id = R.id.productDeliveryIcon;
      ImageView productDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.productDeliveryLayout;
      ConstraintLayout productDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productLayout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      // The root is not searched for. It is cast directly, which is why it has no null check. The
      // cast sits between lookups, so a missing id earlier in the list is reported before a wrong
      // root type would be.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      // Lookups continue after the cast. When several views are absent, this order alone decides
      // which id the exception names.
      id = R.id.scrollTicketDetail;
      NestedScrollView scrollTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollTicketDetail == null) {
        break missingId;
      }

      id = R.id.selectDateLayout;
      ConstraintLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.selectDateText;
      TextView selectDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectDateText == null) {
        break missingId;
      }

      id = R.id.selectShowTimeLayout;
      ConstraintLayout selectShowTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectShowTimeLayout == null) {
        break missingId;
      }

      id = R.id.showTimeSpinner;
      Spinner showTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (showTimeSpinner == null) {
        break missingId;
      }

      id = R.id.singleMapLayout;
      RelativeLayout singleMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMapLayout == null) {
        break missingId;
      }

      id = R.id.ticketBrief;
      TextView ticketBrief = ViewBindings.findChildViewById(rootView, id);
      if (ticketBrief == null) {
        break missingId;
      }

      id = R.id.ticketBriefMore;
      TextView ticketBriefMore = ViewBindings.findChildViewById(rootView, id);
      if (ticketBriefMore == null) {
        break missingId;
      }

      id = R.id.ticketItemDetailLayout;
      LinearLayout ticketItemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemDetailLayout == null) {
        break missingId;
      }

      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticketPriceNote;
      TextView ticketPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceNote == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView2 is passed twice, filling both
      // the private root and the public rootView field. The other arguments follow the
      // constructor's parameter order exactly.
      return new ActivityTicketDetailBinding(rootView2, bannerDetailLayout, bannerShimmer, bar,
          bottomActionBarView, calendarView, cartIcon, errorView, fare, fareAddress, fareIcon,
          hotText, hotTicketRecyclerView, hotView, itemBrief, itemBriefMore, itemName,
          labelFlexLayout, linearExField, linearFare, linearLinkInfo, manual, manualLayout, mapMore,
          mapTitleLayout, mapView, multiMapTitleIcon, multiPlaceLine, noApiFadeLayout, offerCode,
          productDelivery, productDeliveryIcon, productDeliveryLayout, productIcon, productLayout,
          progressBar, promoImage, promoLayout, rootView2, scrollTicketDetail, selectDateLayout,
          selectDateText, selectShowTimeLayout, showTimeSpinner, singleMapLayout, ticketBrief,
          ticketBriefMore, ticketItemDetailLayout, ticketName, ticketPriceNote);
    }
    // Turns the failing numeric id back into its full resource name in package:type/entry form.
    // For example, an absent fare view is reported as tw.com.valrovio:id/fare.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, at bind time, and no binding object is created. Code that catches
    // this exception receives no partial set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
