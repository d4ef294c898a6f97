/*
 * Binds the activity_tour_group_keyword_list layout, whose root is a DrawerLayout, to typed
 * references for twelve child views plus the root itself. Both inflate overloads end in bind, and
 * bind can also take a root inflated elsewhere. bind looks each view up by id in a fixed order and
 * throws on the first one it cannot find. Only bind calls the private constructor, so every public
 * field of a returned binding is non-null and, being final, points at the same view for the
 * binding's lifetime.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.MpErrorView;
import tw.com.valrovio.ui.tour_group.list.common.TourGroupFilterCustomView;
import tw.com.valrovio.ui.tour_group.list.common.TourGroupKeywordTagFilterCustomView;
import tw.com.valrovio.ui.tour_group.list.common.TourGroupSearchBarCustomView;

public final class ActivityTourGroupKeywordListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View blackView;

  @NonNull
  public final FloatingActionButton contactCustomerService;

  /**
   * Has no id lookup of its own: bind assigns the root view here, so this is the object getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MpErrorView errorView;

  @NonNull
  public final TourGroupFilterCustomView filterCustomView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ErrorView mainErrorView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TourGroupKeywordTagFilterCustomView regionFilter;

  @NonNull
  public final TourGroupSearchBarCustomView searchBar;

  /**
   * Private so that instances come only from bind, which passes each view in only after checking
   * it is non-null.
   */
  private ActivityTourGroupKeywordListBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backIcon, @NonNull View blackView,
      @NonNull FloatingActionButton contactCustomerService, @NonNull DrawerLayout drawerLayout,
      @NonNull MpErrorView errorView, @NonNull TourGroupFilterCustomView filterCustomView,
      @NonNull ImageView filterIcon, @NonNull ErrorView mainErrorView,
      @NonNull RelativeLayout progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TourGroupKeywordTagFilterCustomView regionFilter,
      @NonNull TourGroupSearchBarCustomView searchBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backIcon = backIcon;
    this.blackView = blackView;
    this.contactCustomerService = contactCustomerService;
    this.drawerLayout = drawerLayout;
    this.errorView = errorView;
    this.filterCustomView = filterCustomView;
    this.filterIcon = filterIcon;
    this.mainErrorView = mainErrorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.regionFilter = regionFilter;
    this.searchBar = searchBar;
  }

  /**
   * Returns the view handed to bind, already narrowed to DrawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a parent; the
   * caller places it.
   */
  @NonNull
  public static ActivityTourGroupKeywordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityTourGroupKeywordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build matching layout params while
    // still returning the layout root rather than parent, which is what bind needs; attaching, if
    // asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_tour_group_keyword_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupKeywordListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so when several views are absent only
    // the earliest is reported; if both backIcon and searchBar are missing, the message names
    // backIcon.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.blackView;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.contactCustomerService;
      FloatingActionButton contactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerService == null) {
        break missingId;
      }

      // The root itself fills this slot; if the root is not a DrawerLayout the cast throws
      // ClassCastException here, before the remaining views are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.errorView;
      MpErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterCustomView;
      TourGroupFilterCustomView filterCustomView = ViewBindings.findChildViewById(rootView, id);
      if (filterCustomView == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.mainErrorView;
      ErrorView mainErrorView = ViewBindings.findChildViewById(rootView, id);
      if (mainErrorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.regionFilter;
      TourGroupKeywordTagFilterCustomView regionFilter = ViewBindings.findChildViewById(rootView, id);
      if (regionFilter == null) {
        break missingId;
      }

      id = R.id.searchBar;
      TourGroupSearchBarCustomView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityTourGroupKeywordListBinding((DrawerLayout) rootView, appBarLayout,
          backIcon, blackView, contactCustomerService, drawerLayout, errorView, filterCustomView,
          filterIcon, mainErrorView, progressBar, recyclerView, regionFilter, searchBar);
    }
    // id still holds the lookup that failed; getResourceName renders it in package:type/entry
    // form, so a missing searchBar yields a name ending in id/searchBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
