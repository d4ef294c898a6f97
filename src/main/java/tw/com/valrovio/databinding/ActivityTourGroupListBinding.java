/*
 * Binds the activity_tour_group_list layout, whose root is a DrawerLayout, to typed references for
 * thirteen child views and the root. inflate builds the view tree and passes its root to bind,
 * which resolves each view by id in field order and throws on the first id with no matching view.
 * The drawerLayout field is not looked up; it is the root itself, cast partway through bind. Only
 * bind reaches the private constructor, so a returned binding never holds a null field.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.tour_group.list.common.TourGroupBarSearchCustomView;
import tw.com.valrovio.ui.tour_group.list.common.TourGroupFilterCustomView;

public final class ActivityTourGroupListBinding implements ViewBinding {
  /**
   * Private, exposed via getRoot, and the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final FloatingActionButton contactCustomerService;

  /**
   * Shares its type with themeFilterCustomView; the two are told apart only by their ids,
   * dateFilterCustomView and themeFilterCustomView.
   */
  @NonNull
  public final TourGroupFilterCustomView dateFilterCustomView;

  /**
   * Set from the root by a cast in bind rather than by id, so it equals getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView filterClickLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TourGroupBarSearchCustomView searchBar;

  @NonNull
  public final View separateLine;

  @NonNull
  public final TabLayout sortTypeTabLayout;

  @NonNull
  public final TourGroupFilterCustomView themeFilterCustomView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ActivityTourGroupListBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView back, @NonNull LinearLayout barLayout,
      @NonNull FloatingActionButton contactCustomerService,
      @NonNull TourGroupFilterCustomView dateFilterCustomView,
      @NonNull DrawerLayout drawerLayout, @NonNull ErrorView errorView,
      @NonNull ImageView filterClickLayout, @NonNull RelativeLayout progressBar,
      @NonNull TourGroupBarSearchCustomView searchBar, @NonNull View separateLine,
      @NonNull TabLayout sortTypeTabLayout, @NonNull TourGroupFilterCustomView themeFilterCustomView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.barLayout = barLayout;
    this.contactCustomerService = contactCustomerService;
    this.dateFilterCustomView = dateFilterCustomView;
    this.drawerLayout = drawerLayout;
    this.errorView = errorView;
    this.filterClickLayout = filterClickLayout;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.separateLine = separateLine;
    this.sortTypeTabLayout = sortTypeTabLayout;
    this.themeFilterCustomView = themeFilterCustomView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same DrawerLayout as the public drawerLayout field.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and without parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityTourGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityTourGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root, not parent; parent still
    // supplies layout params, and the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_tour_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so on a miss id names the view that failed; earlier
    // checks win, e.g. with appBar and viewPager both missing only appBar is reported.
    missingId: {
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

      id = R.id.contactCustomerService;
      FloatingActionButton contactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerService == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomView;
      TourGroupFilterCustomView dateFilterCustomView = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomView == null) {
        break missingId;
      }

      // No id lookup here: the root serves as the drawer, and this cast throws ClassCastException
      // for a root of another type before errorView and later views are searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The found view is assigned to an ImageView local, so a view of another class under this id
      // fails with ClassCastException rather than with the missing-view error.
      id = R.id.filterClickLayout;
      ImageView filterClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterClickLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchBar;
      TourGroupBarSearchCustomView searchBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.themeFilterCustomView;
      TourGroupFilterCustomView themeFilterCustomView = ViewBindings.findChildViewById(rootView, id);
      if (themeFilterCustomView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is passed twice, as rootView and
      // as drawerLayout.
      return new ActivityTourGroupListBinding((DrawerLayout) rootView, appBar, back, barLayout,
          contactCustomerService, dateFilterCustomView, drawerLayout, errorView, filterClickLayout,
          progressBar, searchBar, separateLine, sortTypeTabLayout, themeFilterCustomView, viewPager);
    }
    // Converts the last assigned id to its full package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
