/*
 * Binds a tree from R.layout.item_mp_search_recent_record_title whose root is a ConstraintLayout
 * and that must contain a TextView with id clear. The inflate overloads create the tree and pass
 * it to bind, which looks up that single child and fails when it is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpSearchRecentRecordTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the ConstraintLayout that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clear;

  private ItemMpSearchRecentRecordTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clear) {
    this.rootView = rootView;
    this.clear = clear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpSearchRecentRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpSearchRecentRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the returned view is its own root; inflating with true
    // would return the parent.
    View root = inflater.inflate(R.layout.item_mp_search_recent_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpSearchRecentRecordTitleBinding bind(@NonNull View rootView) {
    // The search covers the views below rootView; if no clear is found, bind throws a
    // NullPointerException with the id's resource name.
    TextView clear = ViewBindings.findChildViewById(rootView, R.id.clear);
    if (clear == null) {
      String missingId = rootView.getResources().getResourceName(R.id.clear);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails with a ClassCastException only at this point,
    // after the child lookup has succeeded.
    return new ItemMpSearchRecentRecordTitleBinding((ConstraintLayout) rootView, clear);
  }
}
