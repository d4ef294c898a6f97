/*
 * Gives typed access to the views of the activity_tour_group_home layout. A caller either inflates
 * the layout through one of the two inflate overloads, which both end in bind, or hands an already
 * inflated root to bind directly. bind looks up each of nineteen required child views by resource
 * id and throws at the first one that is absent. Otherwise it passes every found view to the
 * private constructor, which stores them in final fields. getRoot then returns the same root view,
 * typed as a ConstraintLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.AlbumPlayer;
import tw.com.valrovio.ui.common.BarSearchEditView;
import tw.com.valrovio.ui.common.ColaToolBar;
import tw.com.valrovio.ui.common.CoordinatorScrollview;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.tour_group.home.ad.TourGroupHomeAdCustomView;
import tw.com.valrovio.ui.tour_group.search.TourGroupSearchCustomView;

public final class ActivityTourGroupHomeBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, after a cast, and is exposed only through getRoot; it is not
   * looked up by id like the other fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abroad;

  @NonNull
  public final AlbumPlayer album;

  @NonNull
  public final ConstraintLayout albumAndSearchField;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TourGroupHomeAdCustomView dmLayout;

  @NonNull
  public final TextView domestic;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final BarSearchEditView keywordSearchBar;

  @NonNull
  public final ShimmerFrameLayout loadingImageViewShimmer;

  /**
   * This field holds a RelativeLayout, so calls on it use the RelativeLayout API rather than that
   * of a progress-bar widget.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final CoordinatorScrollview scrollView;

  /**
   * Bound as a plain View, so bind accepts whatever view class carries this id, while every other
   * lookup requires its declared class.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView topPhotoAlphaBackground;

  @NonNull
  public final ColaToolBar topSearchBar;

  @NonNull
  public final LinearLayout topTourSearchLayout;

  @NonNull
  public final TourGroupSearchCustomView tourGroupSearchView;

  @NonNull
  public final LinearLayout tourSearch;

  @NonNull
  public final TextView tourTitle;

  @NonNull
  public final ImageView traceBtn;

  /**
   * Only stores the references and checks nothing itself, so the non-null promise on each field
   * rests on bind having verified every lookup first.
   */
  private ActivityTourGroupHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abroad, @NonNull AlbumPlayer album,
      @NonNull ConstraintLayout albumAndSearchField, @NonNull ImageView backBtn,
      @NonNull TourGroupHomeAdCustomView dmLayout, @NonNull TextView domestic,
      @NonNull ErrorView errorView, @NonNull BarSearchEditView keywordSearchBar,
      @NonNull ShimmerFrameLayout loadingImageViewShimmer, @NonNull RelativeLayout progressBar,
      @NonNull CoordinatorScrollview scrollView, @NonNull View statusBar,
      @NonNull ImageView topPhotoAlphaBackground, @NonNull ColaToolBar topSearchBar,
      @NonNull LinearLayout topTourSearchLayout, @NonNull TourGroupSearchCustomView tourGroupSearchView,
      @NonNull LinearLayout tourSearch, @NonNull TextView tourTitle, @NonNull ImageView traceBtn) {
    this.rootView = rootView;
    this.abroad = abroad;
    this.album = album;
    this.albumAndSearchField = albumAndSearchField;
    this.backBtn = backBtn;
    this.dmLayout = dmLayout;
    this.domestic = domestic;
    this.errorView = errorView;
    this.keywordSearchBar = keywordSearchBar;
    this.loadingImageViewShimmer = loadingImageViewShimmer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.topPhotoAlphaBackground = topPhotoAlphaBackground;
    this.topSearchBar = topSearchBar;
    this.topTourSearchLayout = topTourSearchLayout;
    this.tourGroupSearchView = tourGroupSearchView;
    this.tourSearch = tourSearch;
    this.tourTitle = tourTitle;
    this.traceBtn = traceBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call; the ConstraintLayout return type narrows the View
    // declared by ViewBinding, which holds because bind casts the root.
    return rootView;
  }

  @NonNull
  public static ActivityTourGroupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the layout's root, so that
    // root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so LayoutInflater returns the layout's own root
    // instead of the parent; a given parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_tour_group_home, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that failed.
    missingId: {
      // Lookups run in alphabetical order of the field names, so when several views are missing
      // only the first in that order is reported.
      id = R.id.abroad;
      TextView abroad = ViewBindings.findChildViewById(rootView, id);
      if (abroad == null) {
        break missingId;
      }

      id = R.id.album;
      AlbumPlayer album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.albumAndSearchField;
      ConstraintLayout albumAndSearchField = ViewBindings.findChildViewById(rootView, id);
      if (albumAndSearchField == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dmLayout;
      TourGroupHomeAdCustomView dmLayout = ViewBindings.findChildViewById(rootView, id);
      if (dmLayout == null) {
        break missingId;
      }

      id = R.id.domestic;
      TextView domestic = ViewBindings.findChildViewById(rootView, id);
      if (domestic == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.keywordSearchBar;
      BarSearchEditView keywordSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (keywordSearchBar == null) {
        break missingId;
      }

      id = R.id.loadingImageViewShimmer;
      ShimmerFrameLayout loadingImageViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageViewShimmer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CoordinatorScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.topPhotoAlphaBackground;
      ImageView topPhotoAlphaBackground = ViewBindings.findChildViewById(rootView, id);
      if (topPhotoAlphaBackground == null) {
        break missingId;
      }

      id = R.id.topSearchBar;
      ColaToolBar topSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (topSearchBar == null) {
        break missingId;
      }

      id = R.id.topTourSearchLayout;
      LinearLayout topTourSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTourSearchLayout == null) {
        break missingId;
      }

      id = R.id.tourGroupSearchView;
      TourGroupSearchCustomView tourGroupSearchView = ViewBindings.findChildViewById(rootView, id);
      if (tourGroupSearchView == null) {
        break missingId;
      }

      id = R.id.tourSearch;
      LinearLayout tourSearch = ViewBindings.findChildViewById(rootView, id);
      if (tourSearch == null) {
        break missingId;
      }

      id = R.id.tourTitle;
      TextView tourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourTitle == null) {
        break missingId;
      }

      id = R.id.traceBtn;
      ImageView traceBtn = ViewBindings.findChildViewById(rootView, id);
      if (traceBtn == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast throws ClassCastException if the
      // root is another view class, even though every child was found.
      return new ActivityTourGroupHomeBinding((ConstraintLayout) rootView, abroad, album,
          albumAndSearchField, backBtn, dmLayout, domestic, errorView, keywordSearchBar,
          loadingImageViewShimmer, progressBar, scrollView, statusBar, topPhotoAlphaBackground,
          topSearchBar, topTourSearchLayout, tourGroupSearchView, tourSearch, tourTitle, traceBtn);
    }
    // Example: if the layout has no errorView, id equals R.id.errorView at the break,
    // getResourceName yields a name of the form package:id/errorView, and the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
