/*
 * Binds the custom_view_tour_group_home_ad layout to typed public fields: a LinearLayout root
 * whose descendants include a NestedScrollView, a TextView, a LinearLayout and five app-specific
 * custom views. inflate creates the tree from the layout resource and delegates to bind, and bind
 * can equally take a tree inflated elsewhere. bind resolves eight child ids in a fixed order and
 * stops at the first one that is absent. So either every field is filled or a NullPointerException
 * names the missing id. Each lookup result is assigned straight to its declared type, so a layout
 * view of a different type fails with ClassCastException at that assignment.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.tour_group.home.ad.special.TourGroupHomeAdSpecialCustomView;
import tw.com.valrovio.ui.tour_group.home.child.TourGroupAdOneCustomView;
import tw.com.valrovio.ui.tour_group.home.child.TourGroupAdThreeCustomView;
import tw.com.valrovio.ui.tour_group.home.child.TourGroupAdTwoCustomView;
import tw.com.valrovio.ui.tour_group.home.history.TourGroupRecentSearchCustomView;

public final class CustomViewTourGroupHomeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adFourLinearLayout;

  @NonNull
  public final TourGroupAdOneCustomView adOneCustomView;

  @NonNull
  public final TourGroupHomeAdSpecialCustomView adSpecialCustomView;

  @NonNull
  public final TourGroupAdThreeCustomView adThreeCustomView;

  @NonNull
  public final TourGroupAdTwoCustomView adTwoCustomView;

  @NonNull
  public final TextView colaCompanyText;

  @NonNull
  public final TourGroupRecentSearchCustomView recentSearchCustomView;

  @NonNull
  public final NestedScrollView scrollView;

  private CustomViewTourGroupHomeAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adFourLinearLayout, @NonNull TourGroupAdOneCustomView adOneCustomView,
      @NonNull TourGroupHomeAdSpecialCustomView adSpecialCustomView,
      @NonNull TourGroupAdThreeCustomView adThreeCustomView,
      @NonNull TourGroupAdTwoCustomView adTwoCustomView, @NonNull TextView colaCompanyText,
      @NonNull TourGroupRecentSearchCustomView recentSearchCustomView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.adFourLinearLayout = adFourLinearLayout;
    this.adOneCustomView = adOneCustomView;
    this.adSpecialCustomView = adSpecialCustomView;
    this.adThreeCustomView = adThreeCustomView;
    this.adTwoCustomView = adTwoCustomView;
    this.colaCompanyText = colaCompanyText;
    this.recentSearchCustomView = recentSearchCustomView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent, when given, only provides layout parameters.
    // Attaching happens in the addView call below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_tour_group_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupHomeAdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path. id is updated
    // before every lookup, so it still holds the failing id after the break.
    missingId: {
      id = R.id.adFourLinearLayout;
      LinearLayout adFourLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFourLinearLayout == null) {
        break missingId;
      }

      id = R.id.adOneCustomView;
      TourGroupAdOneCustomView adOneCustomView = ViewBindings.findChildViewById(rootView, id);
      if (adOneCustomView == null) {
        break missingId;
      }

      // Lookups run in the order of the constructor parameters, so when several views are missing
      // the exception reports only the earliest one. For example, adOneCustomView is reported
      // ahead of scrollView.
      id = R.id.adSpecialCustomView;
      TourGroupHomeAdSpecialCustomView adSpecialCustomView = ViewBindings.findChildViewById(rootView, id);
      if (adSpecialCustomView == null) {
        break missingId;
      }

      id = R.id.adThreeCustomView;
      TourGroupAdThreeCustomView adThreeCustomView = ViewBindings.findChildViewById(rootView, id);
      if (adThreeCustomView == null) {
        break missingId;
      }

      id = R.id.adTwoCustomView;
      TourGroupAdTwoCustomView adTwoCustomView = ViewBindings.findChildViewById(rootView, id);
      if (adTwoCustomView == null) {
        break missingId;
      }

      id = R.id.colaCompanyText;
      TextView colaCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (colaCompanyText == null) {
        break missingId;
      }

      id = R.id.recentSearchCustomView;
      TourGroupRecentSearchCustomView recentSearchCustomView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchCustomView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout. A layout whose root is another type throws
      // ClassCastException here, and only after all eight children were found.
      return new CustomViewTourGroupHomeAdBinding((LinearLayout) rootView, adFourLinearLayout,
          adOneCustomView, adSpecialCustomView, adThreeCustomView, adTwoCustomView, colaCompanyText,
          recentSearchCustomView, scrollView);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry name for the
    // id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
