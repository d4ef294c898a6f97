/*
 * Holds typed references to the activity_city layout's root and nine child views. inflate() builds
 * the layout, optionally adds it to a parent, then hands it to bind(). bind() looks up each child
 * by ID in a fixed order and stops at the first one missing. All fields are final, so callers
 * reach views through the public fields and getRoot().
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaToolBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allPlaceTitle;

  @NonNull
  public final ColaToolBar cityBar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout navigationAllPlace;

  @NonNull
  public final FrameLayout navigationPopularCity;

  @NonNull
  public final TextView popularCityTitle;

  @NonNull
  public final View selectFirstBottomLine;

  @NonNull
  public final View selectSecondBottomLine;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allPlaceTitle,
      @NonNull ColaToolBar cityBar, @NonNull ErrorView errorView,
      @NonNull FrameLayout navigationAllPlace, @NonNull FrameLayout navigationPopularCity,
      @NonNull TextView popularCityTitle, @NonNull View selectFirstBottomLine,
      @NonNull View selectSecondBottomLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allPlaceTitle = allPlaceTitle;
    this.cityBar = cityBar;
    this.errorView = errorView;
    this.navigationAllPlace = navigationAllPlace;
    this.navigationPopularCity = navigationPopularCity;
    this.popularCityTitle = popularCityTitle;
    this.selectFirstBottomLine = selectFirstBottomLine;
    this.selectSecondBottomLine = selectSecondBottomLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. It is attached only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed, for the error message below.
    int id;
    // Each lookup assigns id first, then breaks out of missingId on a null result; only when all
    // nine are found does the block return a binding.
    missingId: {
      id = R.id.allPlaceTitle;
      // findChildViewById searches the descendants of rootView but not rootView itself, so nested
      // views are found.
      TextView allPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (allPlaceTitle == null) {
        break missingId;
      }

      id = R.id.cityBar;
      ColaToolBar cityBar = ViewBindings.findChildViewById(rootView, id);
      if (cityBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.navigationAllPlace;
      FrameLayout navigationAllPlace = ViewBindings.findChildViewById(rootView, id);
      if (navigationAllPlace == null) {
        break missingId;
      }

      id = R.id.navigationPopularCity;
      FrameLayout navigationPopularCity = ViewBindings.findChildViewById(rootView, id);
      if (navigationPopularCity == null) {
        break missingId;
      }

      id = R.id.popularCityTitle;
      TextView popularCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularCityTitle == null) {
        break missingId;
      }

      id = R.id.selectFirstBottomLine;
      View selectFirstBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (selectFirstBottomLine == null) {
        break missingId;
      }

      id = R.id.selectSecondBottomLine;
      View selectSecondBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (selectSecondBottomLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. A
      // child of the wrong type would already have thrown ClassCastException at its own lookup
      // assignment.
      return new ActivityCityBinding((ConstraintLayout) rootView, allPlaceTitle, cityBar,
          errorView, navigationAllPlace, navigationPopularCity, popularCityTitle,
          selectFirstBottomLine, selectSecondBottomLine, viewPager);
    }
    // Example: if viewPager is absent, id still equals R.id.viewPager here, and getResourceName
    // returns its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null return, so bind() never
    // yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
