/*
 * Wraps the fragment_popular_city view tree so callers reach its grid and button through typed
 * fields instead of repeated lookups. A caller either uses inflate, which builds the tree and
 * hands it to bind, or calls bind on a tree it already holds. bind finds each child in turn and
 * returns a binding only when both are present, otherwise it throws.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Binding for fragment_popular_city, whose root is a LinearLayout.
 */
public final class FragmentPopularCityBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns the same LinearLayout that
   * bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridlayout;

  @NonNull
  public final Button toAllPlaceBtn;

  private FragmentPopularCityBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridlayout, @NonNull Button toAllPlaceBtn) {
    this.rootView = rootView;
    this.gridlayout = gridlayout;
    this.toAllPlaceBtn = toAllPlaceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // suit the parent, while the add itself is left to the step below.
    View root = inflater.inflate(R.layout.fragment_popular_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularCityBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID currently being looked up, so if gridlayout is found but toAllPlaceBtn is
    // not, the break leaves id at R.id.toAllPlaceBtn and the message names that view.
    missingId: {
      id = R.id.gridlayout;
      GridLayout gridlayout = ViewBindings.findChildViewById(rootView, id);
      if (gridlayout == null) {
        break missingId;
      }

      id = R.id.toAllPlaceBtn;
      Button toAllPlaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (toAllPlaceBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new FragmentPopularCityBinding((LinearLayout) rootView, gridlayout, toAllPlaceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
