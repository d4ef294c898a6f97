/*
 * Gives typed access to the item_dm_title layout: a LinearLayout root with one required Title
 * child. inflate creates the tree and passes it to bind, which finds the child by ID and returns
 * the binding, or throws an exception naming the missing ID.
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
import tw.com.valrovio.ui.common.Title;

public final class ItemDmTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Title view from the common UI package. This binding only holds the reference.
   */
  @NonNull
  public final Title title;

  private ItemDmTitleBinding(@NonNull LinearLayout rootView, @NonNull Title title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching is deferred. attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmTitleBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only once the Title child was found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemDmTitleBinding((LinearLayout) rootView, title);
    }
    // The message gives the package:type/entry resource name of the title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
