/*
 * Gives typed access to the item_dm_tag layout: a LinearLayout root with one required WrapLayout
 * child. inflate creates the tree and delegates to bind, which either finds the child and returns
 * the binding or throws an exception naming the missing ID.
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

public final class ItemDmTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A WrapLayout from the hotel list filter package. Its behaviour is defined there, not in this
   * binding.
   */
  @NonNull
  public final WrapLayout wrapLayout;

  private ItemDmTagBinding(@NonNull LinearLayout rootView, @NonNull WrapLayout wrapLayout) {
    this.rootView = rootView;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching happens through addView. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dm_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmTagBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.wrapLayout;
      WrapLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemDmTagBinding((LinearLayout) rootView, wrapLayout);
    }
    // Uses the resource name of wrapLayout's ID, the only one checked, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
