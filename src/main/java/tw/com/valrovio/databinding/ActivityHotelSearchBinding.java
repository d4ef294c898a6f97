/*
 * Wraps the activity_hotel_search layout so callers get typed references to its views without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * resolves each child by resource ID and only then calls the private constructor; bind can also be
 * called directly on a tree that is already inflated. Each field is set once in the constructor
 * and never changes, and getRoot returns the top ConstraintLayout that holds them all.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.BarSearchEditView;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.hotel.search_location.HotelSearchInitCustomView;

public final class ActivityHotelSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the public rootView field below holds this
   * same object, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final HotelSearchInitCustomView hotelSearchInitial;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarSearchEditView searchBar;

  @NonNull
  public final ImageView searchResultImageView;

  private ActivityHotelSearchBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView close,
      @NonNull ConstraintLayout emptyView, @NonNull ErrorView errorView,
      @NonNull HotelSearchInitCustomView hotelSearchInitial, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull BarSearchEditView searchBar, @NonNull ImageView searchResultImageView) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.close = close;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.hotelSearchInitial = hotelSearchInitial;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchResultImageView = searchResultImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityHotelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params and the returned
    // view is the layout root; attaching happens separately below, and a true attachToParent with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hotel_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelSearchBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.hotelSearchInitial;
      HotelSearchInitCustomView hotelSearchInitial = ViewBindings.findChildViewById(rootView, id);
      if (hotelSearchInitial == null) {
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

      // The layout root is itself the rootView view, so it is cast rather than looked up; a root
      // that is not a ConstraintLayout throws ClassCastException here, before searchBar and
      // searchResultImageView are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.searchBar;
      BarSearchEditView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchResultImageView;
      ImageView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageView == null) {
        break missingId;
      }

      return new ActivityHotelSearchBinding((ConstraintLayout) rootView, appBarLayout, close,
          emptyView, errorView, hotelSearchInitial, progressBar, recyclerView, rootView1, searchBar,
          searchResultImageView);
    }
    // id still holds the last ID tried, so the message names the view whose lookup failed, e.g. a
    // missing close view gives a message ending in "id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
