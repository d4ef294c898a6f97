/*
 * Holds typed references to the two required views of the activity_trip_domestic_keyword_search
 * layout, a toolbar and a chip selection view. inflate builds the layout and passes its root to
 * bind. bind looks up bar and then chipSelectionView by id and constructs the binding only when
 * both are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaToolBar;
import tw.com.valrovio.ui.common.chip_selection.ChipSelectionView;

public final class ActivityTripDomesticKeywordSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaToolBar bar;

  @NonNull
  public final ChipSelectionView chipSelectionView;

  private ActivityTripDomesticKeywordSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaToolBar bar, @NonNull ChipSelectionView chipSelectionView) {
    this.rootView = rootView;
    this.bar = bar;
    this.chipSelectionView = chipSelectionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticKeywordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticKeywordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can take layout params from it; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.activity_trip_domestic_keyword_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticKeywordSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bar is checked first, so if both views are absent the error reports bar.
      id = R.id.bar;
      ColaToolBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.chipSelectionView;
      ChipSelectionView chipSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (chipSelectionView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type gives
      // ClassCastException, not the missing-view error.
      return new ActivityTripDomesticKeywordSearchBinding((ConstraintLayout) rootView, bar,
          chipSelectionView);
    }
    // Only a break gets here, with id still holding the lookup that failed, e.g.
    // "tw.com.valrovio:id/chipSelectionView" when bar exists but the chip view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
