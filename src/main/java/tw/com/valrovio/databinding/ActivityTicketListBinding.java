/*
 * Binds the views of the ticket list screen layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload inflates R.layout.activity_ticket_list and hands the
 * new tree to bind. bind finds every required child by ID, casts the root to CoordinatorLayout and
 * passes everything to the private constructor. A binding is only ever created through bind, so
 * every public field is non-null once an instance exists. A layout lacking any listed ID makes
 * bind throw instead of returning a partial binding, and the final fields keep each binding tied
 * to the one tree it was built from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaToolBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.ticket.list.TicketFilterView;
import tw.com.valrovio.ui.ticket.list.TicketListCityListView;

/**
 * Instances are fixed holders of one view tree; after a new inflation, create a new binding rather
 * than reusing an old one.
 */
public final class ActivityTicketListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TicketListCityListView cityList;

  @NonNull
  public final LinearLayout collapsingPart;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView noneResultText;

  /**
   * Declared as a LinearLayout, so only LinearLayout and View methods such as setVisibility are
   * available on it.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TicketFilterView ticketFilter;

  @NonNull
  public final ColaToolBar ticketListBar;

  @NonNull
  public final ImageView ticketListNewPic;

  @NonNull
  public final ImageView ticketListPic;

  @NonNull
  public final ShimmerFrameLayout ticketListPicShimmer;

  @NonNull
  public final TextView ticketListSubTitle;

  @NonNull
  public final LinearLayout ticketListSubTitleBackground;

  @NonNull
  public final TextView ticketListTitle;

  @NonNull
  public final TextView ticketListTypeTitle;

  @NonNull
  public final RecyclerView ticketResultRecyclerView;

  /**
   * Only bind calls this, after confirming every view exists, so the references are stored without
   * checks; the argument order must match the list bind passes.
   */
  private ActivityTicketListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TicketListCityListView cityList,
      @NonNull LinearLayout collapsingPart, @NonNull ErrorView errorView,
      @NonNull TextView noneResultText, @NonNull LinearLayout progressBar,
      @NonNull TicketFilterView ticketFilter, @NonNull ColaToolBar ticketListBar,
      @NonNull ImageView ticketListNewPic, @NonNull ImageView ticketListPic,
      @NonNull ShimmerFrameLayout ticketListPicShimmer, @NonNull TextView ticketListSubTitle,
      @NonNull LinearLayout ticketListSubTitleBackground, @NonNull TextView ticketListTitle,
      @NonNull TextView ticketListTypeTitle, @NonNull RecyclerView ticketResultRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cityList = cityList;
    this.collapsingPart = collapsingPart;
    this.errorView = errorView;
    this.noneResultText = noneResultText;
    this.progressBar = progressBar;
    this.ticketFilter = ticketFilter;
    this.ticketListBar = ticketListBar;
    this.ticketListNewPic = ticketListNewPic;
    this.ticketListPic = ticketListPic;
    this.ticketListPicShimmer = ticketListPicShimmer;
    this.ticketListSubTitle = ticketListSubTitle;
    this.ticketListSubTitleBackground = ticketListSubTitleBackground;
    this.ticketListTitle = ticketListTitle;
    this.ticketListTypeTitle = ticketListTypeTitle;
    this.ticketResultRecyclerView = ticketResultRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent LayoutParams
   * to resolve against, and the result is attached nowhere.
   */
  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while attaching stays an explicit step below; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTicketListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // The labeled block gives all failed lookups one exit: a break skips the return and lands on
    // the throw after the block.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that came
      // back null; earlier IDs in this sequence were all found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cityList;
      TicketListCityListView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.collapsingPart;
      LinearLayout collapsingPart = ViewBindings.findChildViewById(rootView, id);
      if (collapsingPart == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.noneResultText;
      TextView noneResultText = ViewBindings.findChildViewById(rootView, id);
      if (noneResultText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ticketFilter;
      TicketFilterView ticketFilter = ViewBindings.findChildViewById(rootView, id);
      if (ticketFilter == null) {
        break missingId;
      }

      id = R.id.ticketListBar;
      ColaToolBar ticketListBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketListBar == null) {
        break missingId;
      }

      id = R.id.ticketListNewPic;
      ImageView ticketListNewPic = ViewBindings.findChildViewById(rootView, id);
      if (ticketListNewPic == null) {
        break missingId;
      }

      id = R.id.ticketListPic;
      ImageView ticketListPic = ViewBindings.findChildViewById(rootView, id);
      if (ticketListPic == null) {
        break missingId;
      }

      id = R.id.ticketListPicShimmer;
      ShimmerFrameLayout ticketListPicShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ticketListPicShimmer == null) {
        break missingId;
      }

      id = R.id.ticketListSubTitle;
      TextView ticketListSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketListSubTitle == null) {
        break missingId;
      }

      id = R.id.ticketListSubTitleBackground;
      LinearLayout ticketListSubTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (ticketListSubTitleBackground == null) {
        break missingId;
      }

      id = R.id.ticketListTitle;
      TextView ticketListTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketListTitle == null) {
        break missingId;
      }

      id = R.id.ticketListTypeTitle;
      TextView ticketListTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketListTypeTitle == null) {
        break missingId;
      }

      id = R.id.ticketResultRecyclerView;
      RecyclerView ticketResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketResultRecyclerView == null) {
        break missingId;
      }

      // The root cast happens only after all children are found; a root that is not a
      // CoordinatorLayout throws ClassCastException here, not the missing-view error.
      return new ActivityTicketListBinding((CoordinatorLayout) rootView, appBarLayout, cityList,
          collapsingPart, errorView, noneResultText, progressBar, ticketFilter, ticketListBar,
          ticketListNewPic, ticketListPic, ticketListPicShimmer, ticketListSubTitle,
          ticketListSubTitleBackground, ticketListTitle, ticketListTypeTitle,
          ticketResultRecyclerView);
    }
    // Turns the numeric ID into its resource name for the message. For example, if the layout
    // lacks cityList, appBarLayout is found, id becomes R.id.cityList, the lookup returns null,
    // and the message ends with a name of the form package:id/cityList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
