/*
 * Binds the LinearLayout root of the item_mp_order_detail_select_eticket layout with its CheckBox
 * and name TextView. bind looks up checkBox, then name, and builds the binding only when both
 * exist.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpOrderDetailSelectEticketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CheckBox, so the view with id checkBox must be a CheckBox or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView name;

  private ItemMpOrderDetailSelectEticketBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpOrderDetailSelectEticketBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpOrderDetailSelectEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mp_order_detail_select_eticket, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attaching happens before bind, so a missing child still
      // leaves the root in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpOrderDetailSelectEticketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemMpOrderDetailSelectEticketBinding((LinearLayout) rootView, checkBox, name);
    }
    // Example: with checkBox missing, the block is left at the first check, id stays
    // R.id.checkBox, and name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
