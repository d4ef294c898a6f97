/*
 * Binds the activity_tour_group_keyword_search layout, whose root is a ConstraintLayout, to typed
 * references for nine child views. Both inflate overloads lead into bind, which finds each view by
 * id in a set order and throws as soon as one is absent. Only after every lookup succeeds does
 * bind cast the root and build the binding through the private constructor, so all public fields
 * of a returned binding are non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTourGroupKeywordSearchBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; unlike the child fields it is not found by id but is the
   * view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final ImageView barClean;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView searchBtn;

  /**
   * Only bind calls this, and only with views it has already checked.
   */
  private ActivityTourGroupKeywordSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bar, @NonNull ImageView barClean, @NonNull ImageView close,
      @NonNull ErrorView errorView, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull EditText search,
      @NonNull LinearLayout searchBar, @NonNull TextView searchBtn) {
    this.rootView = rootView;
    this.bar = bar;
    this.barClean = barClean;
    this.close = close;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGroupKeywordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise adding the root to it
   * dereferences it.
   */
  @NonNull
  public static ActivityTourGroupKeywordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attachToRoot stays false, so inflate returns the
    // layout root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.activity_tour_group_keyword_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupKeywordSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent id ends the search; if barClean and searchBtn are both missing, only
    // barClean appears in the error because it is checked earlier.
    missingId: {
      id = R.id.bar;
      ConstraintLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barClean;
      ImageView barClean = ViewBindings.findChildViewById(rootView, id);
      if (barClean == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type surfaces as
      // ClassCastException only when all nine lookups pass.
      return new ActivityTourGroupKeywordSearchBinding((ConstraintLayout) rootView, bar, barClean,
          close, errorView, progressBar, recyclerView, search, searchBar, searchBtn);
    }
    // id is left at the failed lookup and converted to its package:type/entry resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
