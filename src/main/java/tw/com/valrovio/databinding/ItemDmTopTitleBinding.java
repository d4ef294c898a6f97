/*
 * Gives typed access to the views of the item_dm_top_title layout, a LinearLayout root holding two
 * TextViews, description and title. Both inflate overloads end in bind. bind looks up each child
 * by ID and is the only caller of the private constructor, so every instance holds non-null
 * references. Callers either inflate a new view tree or bind one that already exists, then read
 * the public fields and attach getRoot where needed.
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

public final class ItemDmTopTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemDmTopTitleBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView description, @NonNull final TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmTopTitleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmTopTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the actual add to the next step. parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.item_dm_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDmTopTitleBinding.bind(root);
  }

  @NonNull
  public static ItemDmTopTitleBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run description first, then title. If both are absent, only description is named
      // in the error.
      final TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout,
      // before any binding exists.
      return new ItemDmTopTitleBinding((LinearLayout) rootView, description, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
