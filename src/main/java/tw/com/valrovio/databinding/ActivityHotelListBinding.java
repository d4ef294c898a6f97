/*
 * Binds the views of the activity_hotel_list layout to typed, final fields so that callers can
 * reach each one without their own lookups. A caller either inflates the layout through one of the
 * two inflate methods or hands an already inflated root to bind. Both paths end in bind, which
 * looks up every required id under the root in a fixed order and passes the results to the private
 * constructor. The only instance state is the set of final view references taken at construction,
 * so an instance never changes after bind returns. If any required view is absent, no binding is
 * built and bind throws instead.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.AnimationImageView;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.hotel.list.map.HotelListMapDetailCustomView;

/**
 * Every field is assigned once in the constructor and marked non-null. bind only reaches the
 * constructor after each lookup has returned a view, so that annotation holds for any instance
 * that exists.
 */
public final class ActivityHotelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addOnLinear;

  @NonNull
  public final HorizontalScrollView addOnScrollView;

  @NonNull
  public final LinearLayout animationBackground;

  @NonNull
  public final AnimationImageView animationImageView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ColaBar bar;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; the same
   * holds for both separation lines.
   */
  @NonNull
  public final View blackView;

  @NonNull
  public final ImageView cacheGoneImage;

  @NonNull
  public final ConstraintLayout cacheGoneView;

  @NonNull
  public final ImageView colaExceptionImageView;

  @NonNull
  public final TextView colaExceptionTextView;

  @NonNull
  public final ConstraintLayout colaExceptionView;

  @NonNull
  public final ConstraintLayout constraintLayoutView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView filter;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final LinearLayout filterLayoutForMap;

  /**
   * The five guidelines are looked up and required just like visible views, so removing one from
   * the layout makes bind throw even if no caller ever reads the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout listLayoutForMap;

  @NonNull
  public final TextView loadingMsg;

  @NonNull
  public final TextView loadingMsg2;

  @NonNull
  public final TextView loadingMsgSearch;

  @NonNull
  public final TextView map;

  @NonNull
  public final ConstraintLayout mapLayout;

  /**
   * The binding only stores this reference and forwards no lifecycle calls to the MapView; any
   * such calls have to come from the code that owns this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final HotelListMapDetailCustomView mapViewDetail;

  /**
   * Typed as a RelativeLayout, not a progress widget, so it can only be handled as a container;
   * progress-specific methods are not reachable through this field.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ColaBarIcon search;

  @NonNull
  public final ConstraintLayout searchHelperBar;

  @NonNull
  public final ConstraintLayout searchHelperBarForMap;

  @NonNull
  public final ImageView searchResultImageView;

  @NonNull
  public final View separationLine1;

  @NonNull
  public final View separationLine2;

  @NonNull
  public final TextView sort;

  @NonNull
  public final ConstraintLayout sortLayout;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in the call at the end of bind; many parameters share a type, so a swap would still compile
   * and silently wire the wrong view to a field.
   */
  private ActivityHotelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addOnLinear, @NonNull HorizontalScrollView addOnScrollView,
      @NonNull LinearLayout animationBackground, @NonNull AnimationImageView animationImageView,
      @NonNull AppBarLayout appBarLayout, @NonNull ColaBar bar, @NonNull View blackView,
      @NonNull ImageView cacheGoneImage, @NonNull ConstraintLayout cacheGoneView,
      @NonNull ImageView colaExceptionImageView, @NonNull TextView colaExceptionTextView,
      @NonNull ConstraintLayout colaExceptionView,
      @NonNull ConstraintLayout constraintLayoutView, @NonNull ConstraintLayout emptyView,
      @NonNull ErrorView errorView, @NonNull TextView filter,
      @NonNull ConstraintLayout filterLayout, @NonNull LinearLayout filterLayoutForMap,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull LinearLayout listLayoutForMap, @NonNull TextView loadingMsg,
      @NonNull TextView loadingMsg2, @NonNull TextView loadingMsgSearch, @NonNull TextView map,
      @NonNull ConstraintLayout mapLayout, @NonNull MapView mapView,
      @NonNull HotelListMapDetailCustomView mapViewDetail, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ColaBarIcon search,
      @NonNull ConstraintLayout searchHelperBar,
      @NonNull ConstraintLayout searchHelperBarForMap, @NonNull ImageView searchResultImageView,
      @NonNull View separationLine1, @NonNull View separationLine2, @NonNull TextView sort,
      @NonNull ConstraintLayout sortLayout) {
    // Plain assignments with no checks; the non-null guarantee comes from the lookups in bind, not
    // from here.
    this.rootView = rootView;
    this.addOnLinear = addOnLinear;
    this.addOnScrollView = addOnScrollView;
    this.animationBackground = animationBackground;
    this.animationImageView = animationImageView;
    this.appBarLayout = appBarLayout;
    this.bar = bar;
    this.blackView = blackView;
    this.cacheGoneImage = cacheGoneImage;
    this.cacheGoneView = cacheGoneView;
    this.colaExceptionImageView = colaExceptionImageView;
    this.colaExceptionTextView = colaExceptionTextView;
    this.colaExceptionView = colaExceptionView;
    this.constraintLayoutView = constraintLayoutView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.filter = filter;
    this.filterLayout = filterLayout;
    this.filterLayoutForMap = filterLayoutForMap;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.listLayoutForMap = listLayoutForMap;
    this.loadingMsg = loadingMsg;
    this.loadingMsg2 = loadingMsg2;
    this.loadingMsgSearch = loadingMsgSearch;
    this.map = map;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.mapViewDetail = mapViewDetail;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchHelperBar = searchHelperBar;
    this.searchHelperBarForMap = searchHelperBarForMap;
    this.searchResultImageView = searchResultImageView;
    this.separationLine1 = separationLine1;
    this.separationLine2 = separationLine2;
    this.sort = sort;
    this.sortLayout = sortLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, so callers that need layout-specific
    // methods on the root can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityHotelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller has to attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent rather than the layout's own root, and bind needs that root. Passing parent still
    // lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_hotel_list, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation. parent must be non-null whenever attachToParent is true,
      // since addView is called on it directly and a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    // Hands the layout root to bind, so freshly inflated and pre-inflated views go through exactly
    // the same lookups.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere from the same layout. rootView has to be the layout's
   * top ConstraintLayout, since it is cast to that type once all lookups succeed.
   */
  @NonNull
  public static ActivityHotelListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below, with id
    // still set to the id that failed. For example, if addOnLinear is found but addOnScrollView is
    // not, id holds R.id.addOnScrollView when the break happens, and none of the later lookups
    // run.
    missingId: {
      id = R.id.addOnLinear;
      // findChildViewById searches the views under rootView and returns null when nothing has the
      // id. The result is cast to the declared local type on assignment, so a view of another
      // class under the same id fails with a ClassCastException here rather than a null.
      LinearLayout addOnLinear = ViewBindings.findChildViewById(rootView, id);
      if (addOnLinear == null) {
        break missingId;
      }

      id = R.id.addOnScrollView;
      HorizontalScrollView addOnScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addOnScrollView == null) {
        break missingId;
      }

      id = R.id.animationBackground;
      LinearLayout animationBackground = ViewBindings.findChildViewById(rootView, id);
      if (animationBackground == null) {
        break missingId;
      }

      id = R.id.animationImageView;
      AnimationImageView animationImageView = ViewBindings.findChildViewById(rootView, id);
      if (animationImageView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.blackView;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.cacheGoneImage;
      ImageView cacheGoneImage = ViewBindings.findChildViewById(rootView, id);
      if (cacheGoneImage == null) {
        break missingId;
      }

      id = R.id.cacheGoneView;
      ConstraintLayout cacheGoneView = ViewBindings.findChildViewById(rootView, id);
      if (cacheGoneView == null) {
        break missingId;
      }

      id = R.id.colaExceptionImageView;
      ImageView colaExceptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (colaExceptionImageView == null) {
        break missingId;
      }

      id = R.id.colaExceptionTextView;
      TextView colaExceptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (colaExceptionTextView == null) {
        break missingId;
      }

      id = R.id.colaExceptionView;
      ConstraintLayout colaExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (colaExceptionView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutView;
      ConstraintLayout constraintLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutView == null) {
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

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterLayoutForMap;
      LinearLayout filterLayoutForMap = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutForMap == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.listLayoutForMap;
      LinearLayout listLayoutForMap = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutForMap == null) {
        break missingId;
      }

      id = R.id.loadingMsg;
      TextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loadingMsg2;
      TextView loadingMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg2 == null) {
        break missingId;
      }

      id = R.id.loadingMsgSearch;
      TextView loadingMsgSearch = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsgSearch == null) {
        break missingId;
      }

      id = R.id.map;
      TextView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are missing; the lookups do
      // not change any view, so reordering them has no other effect.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapViewDetail;
      HotelListMapDetailCustomView mapViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (mapViewDetail == null) {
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

      id = R.id.search;
      ColaBarIcon search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchHelperBar;
      ConstraintLayout searchHelperBar = ViewBindings.findChildViewById(rootView, id);
      if (searchHelperBar == null) {
        break missingId;
      }

      id = R.id.searchHelperBarForMap;
      ConstraintLayout searchHelperBarForMap = ViewBindings.findChildViewById(rootView, id);
      if (searchHelperBarForMap == null) {
        break missingId;
      }

      id = R.id.searchResultImageView;
      ImageView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageView == null) {
        break missingId;
      }

      id = R.id.separationLine1;
      View separationLine1 = ViewBindings.findChildViewById(rootView, id);
      if (separationLine1 == null) {
        break missingId;
      }

      id = R.id.separationLine2;
      View separationLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separationLine2 == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every local holds a non-null view.
      id = R.id.sortLayout;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top view is a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all lookups have already passed.
      return new ActivityHotelListBinding((ConstraintLayout) rootView, addOnLinear,
          addOnScrollView, animationBackground, animationImageView, appBarLayout, bar, blackView,
          cacheGoneImage, cacheGoneView, colaExceptionImageView, colaExceptionTextView,
          colaExceptionView, constraintLayoutView, emptyView, errorView, filter, filterLayout,
          filterLayoutForMap, guideline, guideline1, guideline2, guideline3, guideline4,
          listLayoutForMap, loadingMsg, loadingMsg2, loadingMsgSearch, map, mapLayout, mapView,
          mapViewDetail, progressBar, recyclerView, search, searchHelperBar, searchHelperBarForMap,
          searchResultImageView, separationLine1, separationLine2, sort, sortLayout);
    }
    // Reached only through a break, so id names the first missing view. getResourceName turns it
    // into a readable name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException and returns no binding, so callers
    // never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
