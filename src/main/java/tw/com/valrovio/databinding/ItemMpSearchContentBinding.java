/*
 * Binds a layout whose LinearLayout root holds a WrapLayout that is found by id, and gives callers
 * direct fields for both. inflate builds the tree from R.layout.item_mp_search_content and passes
 * it to bind, which checks for the single required child.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.hotel.list.filter.WrapLayout;

public final class ItemMpSearchContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view object as rootView, since bind fills both from the same cast root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WrapLayout wrapLayout;

  private ItemMpSearchContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull WrapLayout wrapLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mp_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpSearchContentBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root of another type fails with a ClassCastException before the
    // wrapLayout check.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // Only this child is looked up by id; if it is absent, bind throws with its resource name and
    // no binding is created.
    WrapLayout wrapLayout = ViewBindings.findChildViewById(rootView, R.id.wrapLayout);
    if (wrapLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.wrapLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemMpSearchContentBinding((LinearLayout) rootView, rootLayout, wrapLayout);
  }
}
