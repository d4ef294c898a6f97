/*
 * Gives typed access to the eleven required views of the activity_trip_domestic_home layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate that layout and call bind, which
 * finds each view by id beneath the root and throws on the first one missing. Otherwise bind
 * builds the binding through the private constructor, and getRoot returns the root that bind
 * received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.BarSearchEditView;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;
import tw.com.valrovio.ui.common.CoordinatorScrollview;
import tw.com.valrovio.ui.trip.domestic.home.child.TripDomesticAdCustomView;
import tw.com.valrovio.ui.trip.domestic.home.recent.TripDomesticRecentSearchView;
import tw.com.valrovio.ui.trip.domestic.search.TripDomesticSearchCustomView;

public final class ActivityTripDomesticHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TripDomesticAdCustomView adOneView;

  @NonNull
  public final TextView colaCompanyText;

  @NonNull
  public final TripDomesticSearchCustomView domesticTripSearchView;

  @NonNull
  public final ImageView homeAdSpecial;

  @NonNull
  public final BarSearchEditView keywordSearchBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TripDomesticRecentSearchView recentSearchView;

  @NonNull
  public final CoordinatorScrollview scrollView;

  @NonNull
  public final ColaBar toolBar;

  @NonNull
  public final ColaBarIcon toolBarFavorite;

  @NonNull
  public final LinearLayout toolBarLayout;

  /**
   * Stores references without checking them; bind has already confirmed each one is non-null.
   */
  private ActivityTripDomesticHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripDomesticAdCustomView adOneView, @NonNull TextView colaCompanyText,
      @NonNull TripDomesticSearchCustomView domesticTripSearchView,
      @NonNull ImageView homeAdSpecial, @NonNull BarSearchEditView keywordSearchBar,
      @NonNull LinearLayout linearLayout, @NonNull TripDomesticRecentSearchView recentSearchView,
      @NonNull CoordinatorScrollview scrollView, @NonNull ColaBar toolBar,
      @NonNull ColaBarIcon toolBarFavorite, @NonNull LinearLayout toolBarLayout) {
    this.rootView = rootView;
    this.adOneView = adOneView;
    this.colaCompanyText = colaCompanyText;
    this.domesticTripSearchView = domesticTripSearchView;
    this.homeAdSpecial = homeAdSpecial;
    this.keywordSearchBar = keywordSearchBar;
    this.linearLayout = linearLayout;
    this.recentSearchView = recentSearchView;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.toolBarFavorite = toolBarFavorite;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes LayoutInflater return the layout root itself; a
    // non-null parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_trip_domestic_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, so the
    // constructor is skipped.
    missingId: {
      // Checks follow the field names alphabetically, from adOneView to toolBarLayout, so with
      // several ids missing the error names the earliest one in that order.
      id = R.id.adOneView;
      TripDomesticAdCustomView adOneView = ViewBindings.findChildViewById(rootView, id);
      if (adOneView == null) {
        break missingId;
      }

      id = R.id.colaCompanyText;
      TextView colaCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (colaCompanyText == null) {
        break missingId;
      }

      id = R.id.domesticTripSearchView;
      TripDomesticSearchCustomView domesticTripSearchView = ViewBindings.findChildViewById(rootView, id);
      if (domesticTripSearchView == null) {
        break missingId;
      }

      id = R.id.homeAdSpecial;
      ImageView homeAdSpecial = ViewBindings.findChildViewById(rootView, id);
      if (homeAdSpecial == null) {
        break missingId;
      }

      id = R.id.keywordSearchBar;
      BarSearchEditView keywordSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (keywordSearchBar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recentSearchView;
      TripDomesticRecentSearchView recentSearchView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CoordinatorScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ColaBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarFavorite;
      ColaBarIcon toolBarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (toolBarFavorite == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      LinearLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven children are found; a root of
      // any other class throws ClassCastException.
      return new ActivityTripDomesticHomeBinding((ConstraintLayout) rootView, adOneView,
          colaCompanyText, domesticTripSearchView, homeAdSpecial, keywordSearchBar, linearLayout,
          recentSearchView, scrollView, toolBar, toolBarFavorite, toolBarLayout);
    }
    // For example, a missing toolBarFavorite leaves id at R.id.toolBarFavorite, so the message
    // ends with a name of the form package:id/toolBarFavorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
