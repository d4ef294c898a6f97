/*
 * Binds the view_search_result layout, a LinearLayout root holding a LinearLayout stored as
 * searchContentLayout and a TextView stored as searchTitleText. The inflate overloads build the
 * tree and call bind, which looks up those two children. It also exposes the root a second time as
 * searchResultLayout. Either missing child makes bind throw with the child's resource name.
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

public final class ViewSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchContentLayout;

  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final TextView searchTitleText;

  private ViewSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchContentLayout, @NonNull LinearLayout searchResultLayout,
      @NonNull TextView searchTitleText) {
    this.rootView = rootView;
    this.searchContentLayout = searchContentLayout;
    this.searchResultLayout = searchResultLayout;
    this.searchTitleText = searchTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; addView attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // searchContentLayout is checked first; if it is null the block exits before the root is cast
    // or the title is looked up.
    missingId: {
      id = R.id.searchContentLayout;
      LinearLayout searchContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchContentLayout == null) {
        break missingId;
      }

      // The root view itself is the search result layout
      LinearLayout searchResultLayout = (LinearLayout) rootView;

      // The root was already cast above, so a root that is not a LinearLayout throws
      // ClassCastException before this lookup runs.
      id = R.id.searchTitleText;
      TextView searchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleText == null) {
        break missingId;
      }

      // rootView and searchResultLayout are one object here, so getRoot() and searchResultLayout
      // return the same LinearLayout.
      return new ViewSearchResultBinding((LinearLayout) rootView, searchContentLayout,
          searchResultLayout, searchTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
