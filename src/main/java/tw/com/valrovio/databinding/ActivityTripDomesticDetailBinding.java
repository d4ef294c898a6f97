/*
 * Holds typed references to the views of the activity_trip_domestic_detail layout, so callers can
 * skip repeated id lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by id in a fixed order, wraps the mainView
 * child in its own nested binding, and hands everything to the private constructor. If any lookup
 * comes back null, bind stops at that view and throws a NullPointerException naming its resource
 * id, so a binding that is returned has every field set. All fields are final and are assigned
 * once, in the constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailBottomBar;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityTripDomesticDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout with a different root type fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final TripDomesticDetailBottomBar bottomBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ColaBar errorViewBar;

  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final ImageView goToTraceList;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Not a view but a nested binding over the mainView child, built inside bind from the view found
   * under that id.
   */
  @NonNull
  public final CustomViewTripDomesticDetailIntroduceBinding mainView;

  @NonNull
  public final TextView saleTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are stored without further checks; bind has already verified that each view exists
   * before calling this.
   */
  private ActivityTripDomesticDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back, @NonNull Toolbar bar,
      @NonNull TextView barTitle, @NonNull TripDomesticDetailBottomBar bottomBar,
      @NonNull LinearLayout bottomLayout, @NonNull ErrorView errorView,
      @NonNull ColaBar errorViewBar, @NonNull LinearLayout errorViewLayout,
      @NonNull ImageView goToTraceList, @NonNull FrameLayout loadingLayout,
      @NonNull CustomViewTripDomesticDetailIntroduceBinding mainView, @NonNull TextView saleTime,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.bar = bar;
    this.barTitle = barTitle;
    this.bottomBar = bottomBar;
    this.bottomLayout = bottomLayout;
    this.errorView = errorView;
    this.errorViewBar = errorViewBar;
    this.errorViewLayout = errorViewLayout;
    this.goToTraceList = goToTraceList;
    this.loadingLayout = loadingLayout;
    this.mainView = mainView;
    this.saleTime = saleTime;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attach, so the inflater can take layout params from parent
    // without adding the view; any adding is done below, and only when asked.
    View root = inflater.inflate(R.layout.activity_trip_domestic_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the @Nullable mark, otherwise
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so with both bar and saleTime absent the error names bar, the
      // earlier check.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bar;
      Toolbar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barTitle;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      TripDomesticDetailBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.errorViewBar;
      ColaBar errorViewBar = ViewBindings.findChildViewById(rootView, id);
      if (errorViewBar == null) {
        break missingId;
      }

      id = R.id.errorViewLayout;
      LinearLayout errorViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorViewLayout == null) {
        break missingId;
      }

      id = R.id.goToTraceList;
      ImageView goToTraceList = ViewBindings.findChildViewById(rootView, id);
      if (goToTraceList == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      // The nested bind receives the view found under mainView; anything it throws leaves this
      // method directly and does not go through the missingId exit.
      CustomViewTripDomesticDetailIntroduceBinding binding_mainView = CustomViewTripDomesticDetailIntroduceBinding.bind(mainView);

      id = R.id.saleTime;
      TextView saleTime = ViewBindings.findChildViewById(rootView, id);
      if (saleTime == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityTripDomesticDetailBinding((ConstraintLayout) rootView, appBarLayout, back,
          bar, barTitle, bottomBar, bottomLayout, errorView, errorViewBar, errorViewLayout,
          goToTraceList, loadingLayout, binding_mainView, saleTime, tabLayout, viewPager);
    }
    // Reached only via break, so id holds the failed lookup. getResourceName gives the
    // "package:type/entry" form, e.g. "tw.com.valrovio:id/saleTime" when saleTime was the first
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout without an expected id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
