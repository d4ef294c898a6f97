/*
 * Gives typed access to the views of the ticket search layout. Both inflate overloads inflate that
 * layout and pass the result to bind. bind looks up each required child view in field order and
 * stops at the first one that is absent, throwing with that view's resource name. When bind
 * succeeds, it hands the root and all fifteen child views to the private constructor, so every
 * public field is non-null and stays fixed for the life of the binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaToolBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.WrapLayout;

public final class ActivityTicketSearchBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it receives to ConstraintLayout, so a
   * layout whose root has another class fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clean;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout popularCityLayout;

  @NonNull
  public final WrapLayout popularCityListLayout;

  @NonNull
  public final LinearLayout popularTicketLayout;

  @NonNull
  public final WrapLayout popularTicketListLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListView recentSearch;

  @NonNull
  public final LinearLayout recentSearchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ColaToolBar searchBar;

  @NonNull
  public final ImageView searchResultImageView;

  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final TextView searchState;

  /**
   * Private, so every instance comes from bind, which has already checked each child argument for
   * null.
   */
  private ActivityTicketSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clean,
      @NonNull ErrorView errorView, @NonNull LinearLayout popularCityLayout,
      @NonNull WrapLayout popularCityListLayout, @NonNull LinearLayout popularTicketLayout,
      @NonNull WrapLayout popularTicketListLayout, @NonNull ProgressBar progressBar,
      @NonNull ListView recentSearch, @NonNull LinearLayout recentSearchLayout,
      @NonNull RecyclerView recyclerView, @NonNull ColaToolBar searchBar,
      @NonNull ImageView searchResultImageView, @NonNull LinearLayout searchResultLayout,
      @NonNull TextView searchResultTitle, @NonNull TextView searchState) {
    this.rootView = rootView;
    this.clean = clean;
    this.errorView = errorView;
    this.popularCityLayout = popularCityLayout;
    this.popularCityListLayout = popularCityListLayout;
    this.popularTicketLayout = popularTicketLayout;
    this.popularTicketListLayout = popularTicketListLayout;
    this.progressBar = progressBar;
    this.recentSearch = recentSearch;
    this.recentSearchLayout = recentSearchLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchResultImageView = searchResultImageView;
    this.searchResultLayout = searchResultLayout;
    this.searchResultTitle = searchResultTitle;
    this.searchState = searchState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout parameters for root here,
    // and attaching is done once, separately, below.
    View root = inflater.inflate(R.layout.activity_ticket_search, parent, false);
    // parent is dereferenced only on this path, so a null parent is accepted only together with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, this first lookup already returns null, and the error
      // names clean even though no view was searched.
      id = R.id.clean;
      TextView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.popularCityLayout;
      LinearLayout popularCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularCityLayout == null) {
        break missingId;
      }

      id = R.id.popularCityListLayout;
      WrapLayout popularCityListLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularCityListLayout == null) {
        break missingId;
      }

      id = R.id.popularTicketLayout;
      LinearLayout popularTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularTicketLayout == null) {
        break missingId;
      }

      id = R.id.popularTicketListLayout;
      WrapLayout popularTicketListLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularTicketListLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recentSearch;
      ListView recentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recentSearch == null) {
        break missingId;
      }

      id = R.id.recentSearchLayout;
      LinearLayout recentSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      ColaToolBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchResultImageView;
      ImageView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageView == null) {
        break missingId;
      }

      id = R.id.searchResultLayout;
      LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.searchResultTitle;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.searchState;
      TextView searchState = ViewBindings.findChildViewById(rootView, id);
      if (searchState == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast here is where a root that is
      // a ViewGroup but not a ConstraintLayout fails.
      return new ActivityTicketSearchBinding((ConstraintLayout) rootView, clean, errorView,
          popularCityLayout, popularCityListLayout, popularTicketLayout, popularTicketListLayout,
          progressBar, recentSearch, recentSearchLayout, recyclerView, searchBar,
          searchResultImageView, searchResultLayout, searchResultTitle, searchState);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full name, e.g. "tw.com.valrovio:id/searchState" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a caller of either inflate overload sees this same
    // exception when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
