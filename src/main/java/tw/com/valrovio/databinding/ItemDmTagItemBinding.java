/*
 * Gives typed access to the item_dm_tag_item layout, whose root is a Button and which has no child
 * views to look up.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class ItemDmTagItemBinding implements ViewBinding {
  /**
   * The Button root is the only view this binding holds.
   */
  @NonNull
  private final Button rootView;

  private ItemDmTagItemBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the Button layout params suited to that
    // parent. Attaching through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dm_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmTagItemBinding bind(@NonNull View rootView) {
    // Without any child lookup, a null rootView would otherwise reach the cast. This check turns
    // that case into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a Button.
    return new ItemDmTagItemBinding((Button) rootView);
  }
}
