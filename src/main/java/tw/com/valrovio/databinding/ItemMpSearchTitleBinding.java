/*
 * Binds a LinearLayout-rooted tree from R.layout.item_mp_search_title that must contain a TextView
 * with id title. The inflate overloads build the tree, and bind checks for that single child
 * before wrapping the root and the child together.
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

public final class ItemMpSearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because bind throws instead of building a binding when title is
   * absent.
   */
  @NonNull
  public final TextView title;

  private ItemMpSearchTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this tree's root, which bind casts; a true flag with
    // a null parent would reach addView on null.
    View root = inflater.inflate(R.layout.item_mp_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpSearchTitleBinding bind(@NonNull View rootView) {
    // If the view with this id is not a TextView, the generic lookup fails with a
    // ClassCastException at this assignment rather than returning null.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast is checked here, after the lookup, so a wrong root type fails only
    // once title has been found.
    return new ItemMpSearchTitleBinding((LinearLayout) rootView, title);
  }
}
