/*
 * Gives typed access to the views of the add-on product screen: a ColaBar, an ErrorView, a submit
 * Button, and a TabLayout next to a ViewPager2. inflate builds the tree from
 * R.layout.activity_trip_domestic_order_fill_add_on_product and passes its root to bind. bind
 * finds each of the five children by id and returns an instance only when all of them are present;
 * otherwise it throws.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTripDomesticOrderFillAddOnProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityTripDomesticOrderFillAddOnProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull ErrorView errorView, @NonNull Button submit,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bar = bar;
    this.errorView = errorView;
    this.submit = submit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticOrderFillAddOnProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderFillAddOnProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_fill_add_on_product, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticOrderFillAddOnProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in 'id' for the error message.
    int id;
    // Checked in the order bar, errorView, submit, tabLayout, viewPager; the first absent one is
    // the only one reported.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      // Needs the layout's root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityTripDomesticOrderFillAddOnProductBinding((ConstraintLayout) rootView, bar,
          errorView, submit, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Same message format as the order-detail binding, naming the resource, for example
    // "tw.com.valrovio:id/submit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
