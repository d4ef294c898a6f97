/*
 * Turns the fragment_app_home_page layout into one object that holds a typed reference to the
 * layout root and to each child view the screen uses. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up every required ID in a fixed order. It either builds the binding with all references or
 * throws, naming the first ID it could not find. The object keeps no other state, and its fields
 * are final, so the references never change after bind returns.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.app_home.ad.album.AppHomeAdAlbumCustomView;
import tw.com.valrovio.ui.app_home.ad.special.AppHomeAdSpecialCustomView;
import tw.com.valrovio.ui.app_home.ad.three.AppHomeAdThreeCustomView;
import tw.com.valrovio.ui.app_home.ad.two.AppHomeAdTwoCustomView;
import tw.com.valrovio.ui.common.AlbumPlayer;
import tw.com.valrovio.ui.common.ErrorView;

public final class FragmentAppHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ad1LinearLayout;

  @NonNull
  public final AppHomeAdTwoCustomView ad2CustomView;

  @NonNull
  public final AppHomeAdThreeCustomView ad3CustomView;

  @NonNull
  public final LinearLayout ad4LinearLayout;

  @NonNull
  public final AppHomeAdAlbumCustomView albumCustomView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView colaCompanyText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout goToTraceList;

  @NonNull
  public final ConstraintLayout homeButtonLayoutLock;

  @NonNull
  public final LinearLayout hotelButton;

  @NonNull
  public final FrameLayout hotelButtonOnTop;

  @NonNull
  public final TextView hotelLabel;

  @NonNull
  public final View labelSeparateLine;

  /**
   * Typed as the imported ShimmerFrameLayout rather than a plain FrameLayout, so callers can use
   * its shimmer methods without a cast; a view of another class under this ID makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout loadingImageViewShimmer;

  @NonNull
  public final LinearLayout mpButton;

  @NonNull
  public final FrameLayout mpButtonOnTop;

  @NonNull
  public final TextView mpLabel;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppHomeAdSpecialCustomView specialCustomView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout ticketButton;

  @NonNull
  public final FrameLayout ticketButtonOnTop;

  @NonNull
  public final TextView ticketLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final AlbumPlayer topImage;

  @NonNull
  public final View topImageAlphaBackground;

  @NonNull
  public final View topImageAlphaBackgroundWhite;

  @NonNull
  public final ConstraintLayout topImageLayout;

  @NonNull
  public final LinearLayout tourGroupButton;

  @NonNull
  public final FrameLayout tourGroupButtonOnTop;

  @NonNull
  public final FrameLayout traceButtonOnTop;

  /**
   * A Guideline draws nothing but is still a view in the layout, so it must be present like any
   * other or bind fails; views constrained to it follow any position change made through this
   * reference.
   */
  @NonNull
  public final Guideline traceGuideLine;

  @NonNull
  public final ImageView traceImage;

  @NonNull
  public final LinearLayout tripDomesticButton;

  @NonNull
  public final FrameLayout tripDomesticButtonOnTop;

  /**
   * Stores each argument unchanged and checks nothing; bind passes only references it has already
   * tested for null, in the same order as the fields.
   */
  private FragmentAppHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ad1LinearLayout, @NonNull AppHomeAdTwoCustomView ad2CustomView,
      @NonNull AppHomeAdThreeCustomView ad3CustomView, @NonNull LinearLayout ad4LinearLayout,
      @NonNull AppHomeAdAlbumCustomView albumCustomView, @NonNull LinearLayout buttonLayout,
      @NonNull TextView colaCompanyText, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout goToTraceList, @NonNull ConstraintLayout homeButtonLayoutLock,
      @NonNull LinearLayout hotelButton, @NonNull FrameLayout hotelButtonOnTop,
      @NonNull TextView hotelLabel, @NonNull View labelSeparateLine,
      @NonNull ShimmerFrameLayout loadingImageViewShimmer, @NonNull LinearLayout mpButton,
      @NonNull FrameLayout mpButtonOnTop, @NonNull TextView mpLabel, @NonNull ImageView qrCode,
      @NonNull NestedScrollView scrollView,
      @NonNull AppHomeAdSpecialCustomView specialCustomView,
      @NonNull View statusBarBackground, @NonNull TextView subTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout ticketButton,
      @NonNull FrameLayout ticketButtonOnTop, @NonNull TextView ticketLabel,
      @NonNull TextView title, @NonNull AlbumPlayer topImage,
      @NonNull View topImageAlphaBackground, @NonNull View topImageAlphaBackgroundWhite,
      @NonNull ConstraintLayout topImageLayout, @NonNull LinearLayout tourGroupButton,
      @NonNull FrameLayout tourGroupButtonOnTop, @NonNull FrameLayout traceButtonOnTop,
      @NonNull Guideline traceGuideLine, @NonNull ImageView traceImage,
      @NonNull LinearLayout tripDomesticButton, @NonNull FrameLayout tripDomesticButtonOnTop) {
    this.rootView = rootView;
    this.ad1LinearLayout = ad1LinearLayout;
    this.ad2CustomView = ad2CustomView;
    this.ad3CustomView = ad3CustomView;
    this.ad4LinearLayout = ad4LinearLayout;
    this.albumCustomView = albumCustomView;
    this.buttonLayout = buttonLayout;
    this.colaCompanyText = colaCompanyText;
    this.errorView = errorView;
    this.goToTraceList = goToTraceList;
    this.homeButtonLayoutLock = homeButtonLayoutLock;
    this.hotelButton = hotelButton;
    this.hotelButtonOnTop = hotelButtonOnTop;
    this.hotelLabel = hotelLabel;
    this.labelSeparateLine = labelSeparateLine;
    this.loadingImageViewShimmer = loadingImageViewShimmer;
    this.mpButton = mpButton;
    this.mpButtonOnTop = mpButtonOnTop;
    this.mpLabel = mpLabel;
    this.qrCode = qrCode;
    this.scrollView = scrollView;
    this.specialCustomView = specialCustomView;
    this.statusBarBackground = statusBarBackground;
    this.subTitle = subTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.ticketButton = ticketButton;
    this.ticketButtonOnTop = ticketButtonOnTop;
    this.ticketLabel = ticketLabel;
    this.title = title;
    this.topImage = topImage;
    this.topImageAlphaBackground = topImageAlphaBackground;
    this.topImageAlphaBackgroundWhite = topImageAlphaBackgroundWhite;
    this.topImageLayout = topImageLayout;
    this.tourGroupButton = tourGroupButton;
    this.tourGroupButtonOnTop = tourGroupButtonOnTop;
    this.traceButtonOnTop = traceButtonOnTop;
    this.traceGuideLine = traceGuideLine;
    this.traceImage = traceImage;
    this.tripDomesticButton = tripDomesticButton;
    this.tripDomesticButtonOnTop = tripDomesticButtonOnTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root ConstraintLayout is the view to place on screen; every public field refers to a
    // view somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentAppHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_width and
    // layout_height attributes are not applied; a container that later receives the view gives it
    // its own default params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params of the
    // parent's type while still returning the layout root itself; with true it would return
    // parent, and bind needs the layout root, not the container.
    View root = inflater.inflate(R.layout.fragment_app_home_page, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly; the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching does not change the lookups, because they search only beneath root.
    return bind(root);
  }

  @NonNull
  public static FragmentAppHomePageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the code below can name it.
    int id;
    // Every break leaves this block and falls through to the throw below; the only way out without
    // an exception is the return at the end, reached when all lookups found a view.
    missingId: {
      // id is set before each lookup, not after, which keeps it pointing at the failing ID when a
      // break happens.
      id = R.id.ad1LinearLayout;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID; its result is generic, so the cast to LinearLayout happens at this assignment, and a
      // view of another class under this ID throws ClassCastException instead of taking the break.
      LinearLayout ad1LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ad1LinearLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field names and stop at the first absence, so if both
      // qrCode and title were missing, only qrCode would be reported, since it is checked earlier.
      id = R.id.ad2CustomView;
      AppHomeAdTwoCustomView ad2CustomView = ViewBindings.findChildViewById(rootView, id);
      if (ad2CustomView == null) {
        break missingId;
      }

      id = R.id.ad3CustomView;
      AppHomeAdThreeCustomView ad3CustomView = ViewBindings.findChildViewById(rootView, id);
      if (ad3CustomView == null) {
        break missingId;
      }

      id = R.id.ad4LinearLayout;
      LinearLayout ad4LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ad4LinearLayout == null) {
        break missingId;
      }

      id = R.id.albumCustomView;
      AppHomeAdAlbumCustomView albumCustomView = ViewBindings.findChildViewById(rootView, id);
      if (albumCustomView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.colaCompanyText;
      TextView colaCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (colaCompanyText == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.goToTraceList;
      ConstraintLayout goToTraceList = ViewBindings.findChildViewById(rootView, id);
      if (goToTraceList == null) {
        break missingId;
      }

      id = R.id.homeButtonLayoutLock;
      ConstraintLayout homeButtonLayoutLock = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonLayoutLock == null) {
        break missingId;
      }

      id = R.id.hotelButton;
      LinearLayout hotelButton = ViewBindings.findChildViewById(rootView, id);
      if (hotelButton == null) {
        break missingId;
      }

      id = R.id.hotelButtonOnTop;
      FrameLayout hotelButtonOnTop = ViewBindings.findChildViewById(rootView, id);
      if (hotelButtonOnTop == null) {
        break missingId;
      }

      id = R.id.hotelLabel;
      TextView hotelLabel = ViewBindings.findChildViewById(rootView, id);
      if (hotelLabel == null) {
        break missingId;
      }

      id = R.id.labelSeparateLine;
      View labelSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (labelSeparateLine == null) {
        break missingId;
      }

      id = R.id.loadingImageViewShimmer;
      ShimmerFrameLayout loadingImageViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageViewShimmer == null) {
        break missingId;
      }

      id = R.id.mpButton;
      LinearLayout mpButton = ViewBindings.findChildViewById(rootView, id);
      if (mpButton == null) {
        break missingId;
      }

      id = R.id.mpButtonOnTop;
      FrameLayout mpButtonOnTop = ViewBindings.findChildViewById(rootView, id);
      if (mpButtonOnTop == null) {
        break missingId;
      }

      id = R.id.mpLabel;
      TextView mpLabel = ViewBindings.findChildViewById(rootView, id);
      if (mpLabel == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The search returns the first match it reaches, so if the layout held two views with this
      // ID, only the one met first would be bound.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.specialCustomView;
      AppHomeAdSpecialCustomView specialCustomView = ViewBindings.findChildViewById(rootView, id);
      if (specialCustomView == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ticketButton;
      LinearLayout ticketButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketButton == null) {
        break missingId;
      }

      id = R.id.ticketButtonOnTop;
      FrameLayout ticketButtonOnTop = ViewBindings.findChildViewById(rootView, id);
      if (ticketButtonOnTop == null) {
        break missingId;
      }

      id = R.id.ticketLabel;
      TextView ticketLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topImage;
      AlbumPlayer topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topImageAlphaBackground;
      View topImageAlphaBackground = ViewBindings.findChildViewById(rootView, id);
      if (topImageAlphaBackground == null) {
        break missingId;
      }

      id = R.id.topImageAlphaBackgroundWhite;
      View topImageAlphaBackgroundWhite = ViewBindings.findChildViewById(rootView, id);
      if (topImageAlphaBackgroundWhite == null) {
        break missingId;
      }

      id = R.id.topImageLayout;
      ConstraintLayout topImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (topImageLayout == null) {
        break missingId;
      }

      id = R.id.tourGroupButton;
      LinearLayout tourGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (tourGroupButton == null) {
        break missingId;
      }

      id = R.id.tourGroupButtonOnTop;
      FrameLayout tourGroupButtonOnTop = ViewBindings.findChildViewById(rootView, id);
      if (tourGroupButtonOnTop == null) {
        break missingId;
      }

      id = R.id.traceButtonOnTop;
      FrameLayout traceButtonOnTop = ViewBindings.findChildViewById(rootView, id);
      if (traceButtonOnTop == null) {
        break missingId;
      }

      id = R.id.traceGuideLine;
      Guideline traceGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (traceGuideLine == null) {
        break missingId;
      }

      id = R.id.traceImage;
      ImageView traceImage = ViewBindings.findChildViewById(rootView, id);
      if (traceImage == null) {
        break missingId;
      }

      id = R.id.tripDomesticButton;
      LinearLayout tripDomesticButton = ViewBindings.findChildViewById(rootView, id);
      if (tripDomesticButton == null) {
        break missingId;
      }

      id = R.id.tripDomesticButtonOnTop;
      FrameLayout tripDomesticButtonOnTop = ViewBindings.findChildViewById(rootView, id);
      if (tripDomesticButtonOnTop == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout comes only after every ID was found, so a root of
      // another type holding all the IDs throws ClassCastException here rather than the
      // missing-view error.
      return new FragmentAppHomePageBinding((ConstraintLayout) rootView, ad1LinearLayout,
          ad2CustomView, ad3CustomView, ad4LinearLayout, albumCustomView, buttonLayout,
          colaCompanyText, errorView, goToTraceList, homeButtonLayoutLock, hotelButton,
          hotelButtonOnTop, hotelLabel, labelSeparateLine, loadingImageViewShimmer, mpButton,
          mpButtonOnTop, mpLabel, qrCode, scrollView, specialCustomView, statusBarBackground,
          subTitle, swipeRefreshLayout, ticketButton, ticketButtonOnTop, ticketLabel, title,
          topImage, topImageAlphaBackground, topImageAlphaBackgroundWhite, topImageLayout,
          tourGroupButton, tourGroupButtonOnTop, traceButtonOnTop, traceGuideLine, traceImage,
          tripDomesticButton, tripDomesticButtonOnTop);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a layout without
    // the QR code view would yield "tw.com.valrovio:id/qrCode".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID is named; once that view is in the layout, a later bind may still
    // fail on the next absent one further down the order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
