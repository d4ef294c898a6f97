/*
 * Binds the item_filter_button layout, whose LinearLayout root contains the ticketListFilterItem
 * TextView. bind searches only for that TextView. It exposes the root twice, as getRoot and as
 * ticketListFilterLayout, so both refer to one object. inflate produces the tree from the layout
 * and always ends in bind.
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

public final class ItemFilterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketListFilterItem;

  /**
   * Holds the same LinearLayout as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout ticketListFilterLayout;

  private ItemFilterButtonBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView ticketListFilterItem,
      @NonNull final LinearLayout ticketListFilterLayout) {
    this.rootView = rootView;
    this.ticketListFilterItem = ticketListFilterItem;
    this.ticketListFilterLayout = ticketListFilterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used only to size the root's layout params here. attachToParent decides whether it
    // is added, and parent must be non-null in that case.
    final View root = inflater.inflate(R.layout.item_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemFilterButtonBinding.bind(root);
  }

  @NonNull
  public static ItemFilterButtonBinding bind(@NonNull final View rootView) {
    // Only the TextView is looked up. If it is missing, the method throws NullPointerException
    // naming its resource ID.
    final TextView ticketListFilterItem = ViewBindings.findChildViewById(rootView, R.id.ticketListFilterItem);
    if (ticketListFilterItem == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.ticketListFilterItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The root is passed as both rootView and ticketListFilterLayout, so changes made through
    // either field act on the same view.
    return new ItemFilterButtonBinding(
((LinearLayout) rootView), ticketListFilterItem, ((LinearLayout) rootView));
  }
}
