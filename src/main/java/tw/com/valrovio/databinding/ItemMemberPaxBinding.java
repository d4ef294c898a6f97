/*
 * Binds the item_member_pax layout, a LinearLayout root with three TextViews: paxName and the
 * modify and remove views. inflate builds the tree, and bind finds the three children by id,
 * returning a binding only if all are present.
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

public final class ItemMemberPaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView paxName;

  @NonNull
  public final TextView remove;

  private ItemMemberPaxBinding(@NonNull LinearLayout rootView, @NonNull TextView modify,
      @NonNull TextView paxName, @NonNull TextView remove) {
    this.rootView = rootView;
    this.modify = modify;
    this.paxName = paxName;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true the root is added to
    // parent here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_member_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPaxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run modify, paxName, remove, and id is rewritten before each. A missing paxName
    // therefore breaks out with id set to paxName, and remove is never searched.
    missingId: {
      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.paxName;
      TextView paxName = ViewBindings.findChildViewById(rootView, id);
      if (paxName == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMemberPaxBinding((LinearLayout) rootView, modify, paxName, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
