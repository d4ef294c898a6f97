/*
 * Turns the fragment_mp_child layout into one object holding its NestedScrollView root and seven
 * typed child views. Both inflate methods end in bind, which checks each ID in order and either
 * builds the binding or throws, naming the first absent ID.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.mp.home.child.MpHomeAdOneCustomView;
import tw.com.valrovio.ui.mp.home.child.MpHomeAdTwoCustomView;
import tw.com.valrovio.ui.mp.home.recentsearch.MpRecentSearchCustomView;
import tw.com.valrovio.ui.mp.home.search.MpSearchCustomView;

/**
 * With a private constructor, bind is the only way to get an instance, so each field is non-null
 * whenever a caller holds one.
 */
public final class FragmentMpChildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MpHomeAdOneCustomView adOneCustomView;

  @NonNull
  public final MpHomeAdTwoCustomView adTwoCustomView;

  @NonNull
  public final TextView clearRecentSearch;

  @NonNull
  public final TextView colaCompanyText;

  @NonNull
  public final MpRecentSearchCustomView recentSearch;

  @NonNull
  public final RelativeLayout recentSearchTitleLayout;

  @NonNull
  public final MpSearchCustomView searchView;

  private FragmentMpChildBinding(@NonNull NestedScrollView rootView,
      @NonNull MpHomeAdOneCustomView adOneCustomView,
      @NonNull MpHomeAdTwoCustomView adTwoCustomView, @NonNull TextView clearRecentSearch,
      @NonNull TextView colaCompanyText, @NonNull MpRecentSearchCustomView recentSearch,
      @NonNull RelativeLayout recentSearchTitleLayout, @NonNull MpSearchCustomView searchView) {
    this.rootView = rootView;
    this.adOneCustomView = adOneCustomView;
    this.adTwoCustomView = adTwoCustomView;
    this.clearRecentSearch = clearRecentSearch;
    this.colaCompanyText = colaCompanyText;
    this.recentSearch = recentSearch;
    this.recentSearchTitleLayout = recentSearchTitleLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout params for the root, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the scroll view itself, which bind casts;
    // attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mp_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpChildBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the throw; id is assigned before each lookup, so it
    // names the failing view.
    missingId: {
      id = R.id.adOneCustomView;
      // The generic result is cast to MpHomeAdOneCustomView here, so a view of another class under
      // this ID throws ClassCastException rather than being reported missing.
      MpHomeAdOneCustomView adOneCustomView = ViewBindings.findChildViewById(rootView, id);
      if (adOneCustomView == null) {
        break missingId;
      }

      id = R.id.adTwoCustomView;
      MpHomeAdTwoCustomView adTwoCustomView = ViewBindings.findChildViewById(rootView, id);
      if (adTwoCustomView == null) {
        break missingId;
      }

      id = R.id.clearRecentSearch;
      TextView clearRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearRecentSearch == null) {
        break missingId;
      }

      id = R.id.colaCompanyText;
      TextView colaCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (colaCompanyText == null) {
        break missingId;
      }

      id = R.id.recentSearch;
      MpRecentSearchCustomView recentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recentSearch == null) {
        break missingId;
      }

      id = R.id.recentSearchTitleLayout;
      RelativeLayout recentSearchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitleLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      MpSearchCustomView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Casting to NestedScrollView happens only once all seven IDs were found; any other root
      // type throws ClassCastException here.
      return new FragmentMpChildBinding((NestedScrollView) rootView, adOneCustomView,
          adTwoCustomView, clearRecentSearch, colaCompanyText, recentSearch,
          recentSearchTitleLayout, searchView);
    }
    // For example, "tw.com.valrovio:id/searchView" if the search view were absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absence, so with both clearRecentSearch and searchView absent,
    // only clearRecentSearch is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
