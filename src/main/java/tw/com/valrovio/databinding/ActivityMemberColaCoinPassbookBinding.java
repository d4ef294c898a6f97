/*
 * Binds the activity_member_cola_coin_passbook layout, whose root is a DrawerLayout, to its typed
 * child views. inflate builds the tree and hands the root to bind, which checks each child ID in
 * order and aborts with a NullPointerException naming the first missing one. Unlike the other
 * child references, drawerLayout is not looked up at all: it is the root itself, so that field and
 * getRoot refer to the same object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.member.cola_coin.MemberColaCoinFilterBar;
import tw.com.valrovio.ui.member.cola_coin.MemberColaCoinOverviewView;
import tw.com.valrovio.ui.member.cola_coin.MemberColaCoinPassbookFilterView;

public final class ActivityMemberColaCoinPassbookBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Holds the same object as rootView, assigned from the root cast in bind rather than from an ID
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Button filterAgain;

  @NonNull
  public final LinearLayout filterAgainView;

  @NonNull
  public final MemberColaCoinFilterBar filterBar;

  @NonNull
  public final MemberColaCoinPassbookFilterView filterView;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final MemberColaCoinOverviewView overview;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind builds instances, after every required child has been found. rootView
   * and drawerLayout receive the same reference.
   */
  private ActivityMemberColaCoinPassbookBinding(@NonNull DrawerLayout rootView,
      @NonNull ColaBar bar, @NonNull DrawerLayout drawerLayout, @NonNull ErrorView errorView,
      @NonNull Button filterAgain, @NonNull LinearLayout filterAgainView,
      @NonNull MemberColaCoinFilterBar filterBar,
      @NonNull MemberColaCoinPassbookFilterView filterView, @NonNull TextView noDataView,
      @NonNull MemberColaCoinOverviewView overview, @NonNull FrameLayout progressBarLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.drawerLayout = drawerLayout;
    this.errorView = errorView;
    this.filterAgain = filterAgain;
    this.filterAgainView = filterAgainView;
    this.filterBar = filterBar;
    this.filterView = filterView;
    this.noDataView = noDataView;
    this.overview = overview;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberColaCoinPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, exactly like calling inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberColaCoinPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the DrawerLayout root that bind
    // must cast, never the parent container.
    View root = inflater.inflate(R.layout.activity_member_cola_coin_passbook, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must be non-null here or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberColaCoinPassbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // bar is the first check, so a missing bar is reported before the root type is ever
      // examined.
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. If bar exists but the root is not a
      // DrawerLayout, this throws ClassCastException before errorView or any later ID is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterAgain;
      Button filterAgain = ViewBindings.findChildViewById(rootView, id);
      if (filterAgain == null) {
        break missingId;
      }

      id = R.id.filterAgainView;
      LinearLayout filterAgainView = ViewBindings.findChildViewById(rootView, id);
      if (filterAgainView == null) {
        break missingId;
      }

      id = R.id.filterBar;
      MemberColaCoinFilterBar filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filterView;
      MemberColaCoinPassbookFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.overview;
      MemberColaCoinOverviewView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // recyclerView is the last of the ten ID lookups, so it is reported only when every earlier
      // view is present.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again to fill rootView; it succeeds whenever the earlier cast did, so
      // both fields hold the identical DrawerLayout.
      return new ActivityMemberColaCoinPassbookBinding((DrawerLayout) rootView, bar, drawerLayout,
          errorView, filterAgain, filterAgainView, filterBar, filterView, noDataView, overview,
          progressBarLayout, recyclerView);
    }
    // getResourceName turns the int ID into its full package:type/entry form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
