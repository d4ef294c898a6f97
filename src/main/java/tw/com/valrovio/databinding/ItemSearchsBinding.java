/*
 * Binds the item_searchs layout, a LinearLayout root holding two TextViews. inflate creates the
 * tree, and bind finds searchText and then searchTextPlace, throwing a NullPointerException named
 * after the first one missing. Otherwise both are stored with the root in a binding whose getRoot
 * returns that root.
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

public final class ItemSearchsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchTextPlace;

  private ItemSearchsBinding(@NonNull LinearLayout rootView, @NonNull TextView searchText,
      @NonNull TextView searchTextPlace) {
    this.rootView = rootView;
    this.searchText = searchText;
    this.searchTextPlace = searchTextPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it. The inflater
   * keeps the view detached and uses parent only for layout params.
   */
  @NonNull
  public static ItemSearchsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_searchs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.searchTextPlace;
      TextView searchTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (searchTextPlace == null) {
        break missingId;
      }

      return new ItemSearchsBinding((LinearLayout) rootView, searchText, searchTextPlace);
    }
    // If searchText is missing, the second lookup never runs, so the message names only one id
    // even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
