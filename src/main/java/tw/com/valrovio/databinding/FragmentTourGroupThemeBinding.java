/*
 * Gives a fragment typed handles to the twelve named child views of the fragment_tour_group_theme
 * layout, plus its ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * resolves each child by id in the same order the fields are declared, and calls the private
 * constructor only when all twelve are present. So every public field is set once and is non-null
 * afterward. If any child is absent, bind throws a NullPointerException carrying the resource name
 * of the first id not found.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.AnimationCustomView;
import tw.com.valrovio.ui.common.MpErrorView;
import tw.com.valrovio.ui.tour_group.list.common.TourGroupTagFilterCustomView;

public final class FragmentTourGroupThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimationCustomView animationCustomView;

  /**
   * Typed as plain View, as is dividerLayout below, so only View methods are available on either
   * without a cast.
   */
  @NonNull
  public final View blackView;

  @NonNull
  public final View dividerLayout;

  @NonNull
  public final NestedScrollView errorScrollView;

  @NonNull
  public final TextView loadingCityText;

  @NonNull
  public final TextView loadingDateText;

  @NonNull
  public final TextView loadingTextView;

  /**
   * The field's type is RelativeLayout, so ProgressBar methods are not available on it directly;
   * the id lookup accepts any view that is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MpErrorView resultEmptyLayout;

  /**
   * A child ConstraintLayout found by id, distinct from the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout searchLoadingLayout;

  /**
   * Custom view class from the tour group list package; a view under this id of another class
   * would fail with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TourGroupTagFilterCustomView tagFilter;

  private FragmentTourGroupThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationCustomView animationCustomView, @NonNull View blackView,
      @NonNull View dividerLayout, @NonNull NestedScrollView errorScrollView,
      @NonNull TextView loadingCityText, @NonNull TextView loadingDateText,
      @NonNull TextView loadingTextView, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MpErrorView resultEmptyLayout,
      @NonNull ConstraintLayout searchLoadingLayout,
      @NonNull TourGroupTagFilterCustomView tagFilter) {
    this.rootView = rootView;
    this.animationCustomView = animationCustomView;
    this.blackView = blackView;
    this.dividerLayout = dividerLayout;
    this.errorScrollView = errorScrollView;
    this.loadingCityText = loadingCityText;
    this.loadingDateText = loadingDateText;
    this.loadingTextView = loadingTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultEmptyLayout = resultEmptyLayout;
    this.searchLoadingLayout = searchLoadingLayout;
    this.tagFilter = tagFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourGroupThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourGroupThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is done by addView so
    // it happens once, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tour_group_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourGroupThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any of the twelve null checks jump to the shared error path with id
    // still set to the lookup that failed; with both loadingDateText and tagFilter absent, the
    // message names loadingDateText, which is checked sixth, before tagFilter at twelfth.
    missingId: {
      id = R.id.animationCustomView;
      AnimationCustomView animationCustomView = ViewBindings.findChildViewById(rootView, id);
      if (animationCustomView == null) {
        break missingId;
      }

      id = R.id.blackView;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.dividerLayout;
      View dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.errorScrollView;
      NestedScrollView errorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (errorScrollView == null) {
        break missingId;
      }

      id = R.id.loadingCityText;
      TextView loadingCityText = ViewBindings.findChildViewById(rootView, id);
      if (loadingCityText == null) {
        break missingId;
      }

      id = R.id.loadingDateText;
      TextView loadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDateText == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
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

      id = R.id.resultEmptyLayout;
      MpErrorView resultEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultEmptyLayout == null) {
        break missingId;
      }

      id = R.id.searchLoadingLayout;
      ConstraintLayout searchLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingLayout == null) {
        break missingId;
      }

      id = R.id.tagFilter;
      TourGroupTagFilterCustomView tagFilter = ViewBindings.findChildViewById(rootView, id);
      if (tagFilter == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentTourGroupThemeBinding((ConstraintLayout) rootView, animationCustomView,
          blackView, dividerLayout, errorScrollView, loadingCityText, loadingDateText,
          loadingTextView, progressBar, recyclerView, resultEmptyLayout, searchLoadingLayout,
          tagFilter);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tagFilter gives a message ending in id/tagFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
