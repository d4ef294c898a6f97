/*
 * Binds a search layout rooted at a ConstraintLayout to three typed children: a bar container, a
 * cancel TextView and a TourGroupSearchCustomView. Both inflate overloads end in bind, which finds
 * each child by ID and throws if any is absent, so an instance always holds all three views.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.tour_group.search.TourGroupSearchCustomView;

public final class CustomViewTourGroupListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as the app's own view class, so the view with this ID must be a
   * TourGroupSearchCustomView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TourGroupSearchCustomView searchView;

  private CustomViewTourGroupListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bar, @NonNull TextView cancel,
      @NonNull TourGroupSearchCustomView searchView) {
    this.rootView = rootView;
    this.bar = bar;
    this.cancel = cancel;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root. A true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.custom_view_tour_group_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupListSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bar;
      ConstraintLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.searchView;
      // Looked up last; if bar or cancel is missing, the exception names that ID instead and
      // searchView is never searched for.
      TourGroupSearchCustomView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new CustomViewTourGroupListSearchBinding((ConstraintLayout) rootView, bar, cancel,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
