/*
 * Maps the item_guest_detail layout, a ConstraintLayout root holding the content and guestTitle
 * TextViews, to final fields. inflate turns the layout into a view tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves content and then guestTitle by ID and builds the
 * binding only when both exist; otherwise it throws naming the first one missing.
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

public final class ItemGuestDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView guestTitle;

  private ItemGuestDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView content, @NonNull final TextView guestTitle) {
    this.rootView = rootView;
    this.content = content;
    this.guestTitle = guestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Adding happens before bind. If bind throws, parent still holds the new root.
    final View root = inflater.inflate(R.layout.item_guest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemGuestDetailBinding.bind(root);
  }

  @NonNull
  public static ItemGuestDetailBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // With only guestTitle missing, content is found, id becomes R.id.guestTitle and the block
      // is left at the second check.
      final TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      final TextView guestTitle = ViewBindings.findChildViewById(rootView, R.id.guestTitle);
      if (guestTitle == null) {
        id = R.id.guestTitle;
        break missingId;
      }
      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ItemGuestDetailBinding((ConstraintLayout) rootView, content, guestTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
