/*
 * Binds the item_tour_group_keyword_list_departure_title layout: inflate builds the tree and hands
 * it to bind, which requires one descendant text view with id departureLocation and keeps it with
 * the root, both final and set once.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTourGroupKeywordListDepartureTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by id and never null in a constructed binding.
   */
  @NonNull
  public final TextView departureLocation;

  private ItemTourGroupKeywordListDepartureTitleBinding(@NonNull LinearLayout rootView,
                                                        @NonNull TextView departureLocation) {
    this.rootView = rootView;
    this.departureLocation = departureLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupKeywordListDepartureTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupKeywordListDepartureTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is manual and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_group_keyword_list_departure_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupKeywordListDepartureTitleBinding bind(@NonNull View rootView) {
    // A single lookup, so a miss throws at once with the id's resource name and no labelled block
    // is needed.
    int id = R.id.departureLocation;
    TextView departureLocation = ViewBindings.findChildViewById(rootView, id);
    if (departureLocation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemTourGroupKeywordListDepartureTitleBinding((LinearLayout) rootView,
        departureLocation);
  }
}
