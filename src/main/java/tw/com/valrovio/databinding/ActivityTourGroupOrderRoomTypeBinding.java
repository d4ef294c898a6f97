/*
 * Wraps the activity_tour_group_order_room_type layout in typed, final references to nine child
 * views and its ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate overloads, which both finish in bind, or call bind directly on a root they inflated
 * themselves. bind looks the views up in a fixed order and builds the instance only when all nine
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTourGroupOrderRoomTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * confirm, remainNumber and totalNumber are all TextViews, so the compiler cannot catch one
   * being used in place of another; only the field name tells them apart.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView remainNumber;

  @NonNull
  public final LinearLayout remainPeople;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView totalNumber;

  /**
   * Takes the views in the same alphabetical order bind finds them. Arguments of equal type (three
   * TextViews, two LinearLayouts) would still compile if swapped, so the call in bind must keep
   * this order.
   */
  private ActivityTourGroupOrderRoomTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView confirm, @NonNull ErrorView errorView,
      @NonNull LinearLayout listLayout, @NonNull RelativeLayout progressBar,
      @NonNull TextView remainNumber, @NonNull LinearLayout remainPeople,
      @NonNull ScrollView scrollView, @NonNull TextView totalNumber) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.errorView = errorView;
    this.listLayout = listLayout;
    this.progressBar = progressBar;
    this.remainNumber = remainNumber;
    this.remainPeople = remainPeople;
    this.scrollView = scrollView;
    this.totalNumber = totalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGroupOrderRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupOrderRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it supplies layout params for the root during inflation, even
    // though the inflater is not asked to attach it.
    View root = inflater.inflate(R.layout.activity_tour_group_order_room_type, parent, false);
    // Requires parent to be non-null whenever attachToParent is true; the null case throws on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupOrderRoomTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Nine lookups follow. Each sets id first, so a break leaves id holding the ID of the view
    // that was not found.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // remainNumber and remainPeople differ in type as well as ID: a TextView and a LinearLayout.
      // A view of the wrong class under either ID throws ClassCastException at the assignment.
      id = R.id.remainNumber;
      TextView remainNumber = ViewBindings.findChildViewById(rootView, id);
      if (remainNumber == null) {
        break missingId;
      }

      id = R.id.remainPeople;
      LinearLayout remainPeople = ViewBindings.findChildViewById(rootView, id);
      if (remainPeople == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.totalNumber;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      // The constructor runs only after all nine checks pass, which is what lets every field carry
      // @NonNull.
      return new ActivityTourGroupOrderRoomTypeBinding((ConstraintLayout) rootView, bar, confirm,
          errorView, listLayout, progressBar, remainNumber, remainPeople, scrollView, totalNumber);
    }
    // For example, with bar and confirm present but errorView absent, id is R.id.errorView and the
    // thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
