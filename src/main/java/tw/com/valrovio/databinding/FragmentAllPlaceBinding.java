/*
 * Gives typed access to the all-place fragment layout: a FrameLayout root holding a ProgressBar
 * and a RecyclerView. inflate reads R.layout.fragment_all_place and hands the root to bind, which
 * requires both children before building the binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class FragmentAllPlaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar allPlaceProgressBar;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView allPlaceRecyclerView;

  private FragmentAllPlaceBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar allPlaceProgressBar, @NonNull RecyclerView allPlaceRecyclerView) {
    this.rootView = rootView;
    this.allPlaceProgressBar = allPlaceProgressBar;
    this.allPlaceRecyclerView = allPlaceRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a container passed and false given to the inflater, the root takes that container's
    // layout parameters and stays detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is looked up first, so when both children are absent the message names
      // allPlaceProgressBar.
      id = R.id.allPlaceProgressBar;
      ProgressBar allPlaceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (allPlaceProgressBar == null) {
        break missingId;
      }

      id = R.id.allPlaceRecyclerView;
      RecyclerView allPlaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allPlaceRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAllPlaceBinding((FrameLayout) rootView, allPlaceProgressBar,
          allPlaceRecyclerView);
    }
    // Builds the message from the id that failed, for example one ending in
    // id/allPlaceRecyclerView when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
