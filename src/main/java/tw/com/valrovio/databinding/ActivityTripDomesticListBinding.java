/*
 * Holds typed references to the views of the activity_trip_domestic_list layout, whose root is a
 * DrawerLayout. inflate builds the layout and passes the root to bind. bind looks up each required
 * child by id in a fixed order, wraps the animationLoading child in a nested binding, and uses the
 * root itself as drawerLayout instead of looking it up. The first null lookup ends the search, and
 * bind throws a NullPointerException naming that id; otherwise the private constructor stores
 * every reference once. getRoot and drawerLayout refer to the same object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.trip.domestic.list.TripDomesticBarSearchView;
import tw.com.valrovio.ui.trip.domestic.list.TripDomesticListFilterView;

public final class ActivityTripDomesticListBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; bind casts it to DrawerLayout, so the layout must
   * have that root type.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding, not a view, built in bind over the child found under the animationLoading
   * id.
   */
  @NonNull
  public final ListAnimationLoadingPlaceholderBinding animationLoading;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout barLayout;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child with this id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView filterBadge;

  @NonNull
  public final FrameLayout filterClickLayout;

  @NonNull
  public final TripDomesticListFilterView filterView;

  @NonNull
  public final View grayBackground;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TripDomesticBarSearchView searchBar;

  @NonNull
  public final View separateLine;

  @NonNull
  public final TabLayout sortTypeTabLayout;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final RelativeLayout tabRelativeLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaching it is null.
   */
  private ActivityTripDomesticListBinding(@NonNull DrawerLayout rootView,
      @NonNull ListAnimationLoadingPlaceholderBinding animationLoading,
      @NonNull AppBarLayout appBar, @NonNull ImageView back, @NonNull LinearLayout barLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull ErrorView errorView,
      @NonNull ImageView filterBadge, @NonNull FrameLayout filterClickLayout,
      @NonNull TripDomesticListFilterView filterView, @NonNull View grayBackground,
      @NonNull RelativeLayout progressBar, @NonNull TripDomesticBarSearchView searchBar,
      @NonNull View separateLine, @NonNull TabLayout sortTypeTabLayout, @NonNull View tabIndicator,
      @NonNull RelativeLayout tabRelativeLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.appBar = appBar;
    this.back = back;
    this.barLayout = barLayout;
    this.drawerLayout = drawerLayout;
    this.errorView = errorView;
    this.filterBadge = filterBadge;
    this.filterClickLayout = filterClickLayout;
    this.filterView = filterView;
    this.grayBackground = grayBackground;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.separateLine = separateLine;
    this.sortTypeTabLayout = sortTypeTabLayout;
    this.tabIndicator = tabIndicator;
    this.tabRelativeLayout = tabRelativeLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still supplies layout params for root when
    // it is non-null.
    View root = inflater.inflate(R.layout.activity_trip_domestic_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // animationLoading is checked first, so if it and any later view are both absent, the error
      // names animationLoading.
      id = R.id.animationLoading;
      View animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }
      // The nested bind receives the view just found; anything it throws leaves this method
      // directly instead of through the missingId exit.
      ListAnimationLoadingPlaceholderBinding binding_animationLoading = ListAnimationLoadingPlaceholderBinding.bind(animationLoading);

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barLayout;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the drawer. If the root is not a
      // DrawerLayout, this cast throws ClassCastException before the remaining checks, and no
      // missing-id error is produced.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterBadge;
      ImageView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      id = R.id.filterClickLayout;
      FrameLayout filterClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterClickLayout == null) {
        break missingId;
      }

      id = R.id.filterView;
      TripDomesticListFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.grayBackground;
      View grayBackground = ViewBindings.findChildViewById(rootView, id);
      if (grayBackground == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchBar;
      TripDomesticBarSearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.sortTypeTabLayout;
      TabLayout sortTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabRelativeLayout;
      RelativeLayout tabRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabRelativeLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as drawerLayout, so both fields
      // hold the same object.
      return new ActivityTripDomesticListBinding((DrawerLayout) rootView,
          binding_animationLoading, appBar, back, barLayout, drawerLayout, errorView, filterBadge,
          filterClickLayout, filterView, grayBackground, progressBar, searchBar, separateLine,
          sortTypeTabLayout, tabIndicator, tabRelativeLayout, viewPager);
    }
    // Reached only via break, so id holds the lookup that failed. For example, a missing
    // filterView yields the name "tw.com.valrovio:id/filterView".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view in the lookup order
    // above, so a layout change that drops or renames an id shows up here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
