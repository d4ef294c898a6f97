/*
 * Gives typed access to the five child views of the layout R.layout.activity_hsr_search. inflate
 * builds the view tree and passes its root to bind. bind finds each view by ID in a fixed order
 * and throws on the first one missing, naming it. An instance exists only after every lookup
 * succeeded, so all fields are non-null and point into the tree under getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.hsr.search.HsrSearchCustomView;

public final class ActivityHsrSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView note;

  /**
   * Declared as RelativeLayout, so bind requires the view with ID R.id.progressBar to be a
   * RelativeLayout. A ProgressBar with that ID would fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final HsrSearchCustomView searchCustomView;

  private ActivityHsrSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull ErrorView errorView, @NonNull TextView note, @NonNull RelativeLayout progressBar,
      @NonNull HsrSearchCustomView searchCustomView) {
    this.rootView = rootView;
    this.bar = bar;
    this.errorView = errorView;
    this.note = note;
    this.progressBar = progressBar;
    this.searchCustomView = searchCustomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHsrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the result is the inflated root, then adds it to parent only
    // when asked. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_hsr_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHsrSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run bar, errorView, note, progressBar, searchCustomView. If note is absent, id holds
    // R.id.note at the break, and progressBar and searchCustomView are never searched.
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

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchCustomView;
      HsrSearchCustomView searchCustomView = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root class throws
      // ClassCastException here, after all lookups passed.
      return new ActivityHsrSearchBinding((ConstraintLayout) rootView, bar, errorView, note,
          progressBar, searchCustomView);
    }
    // The numeric id becomes its resource name, so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
