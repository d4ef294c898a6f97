/*
 * Binds the filter item layout, a LinearLayout root holding itemLayout, a nested LinearLayout, and
 * itemText, a TextView. inflate builds the layout and passes its root to bind, which finds both
 * views before the private constructor runs, so neither field of a returned binding is null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTourGroupFilterItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the LinearLayout that bind cast it to.
   */
  private final LinearLayout rootView;

  public final LinearLayout itemLayout;

  public final TextView itemText;

  private ItemTourGroupFilterItemBinding(LinearLayout rootView, LinearLayout itemLayout,
      TextView itemText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy.
   */
  public static ItemTourGroupFilterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTourGroupFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false. The parent only lets the inflater build layout params, and addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_group_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * itemLayout is looked up before itemText, so if both are absent only itemLayout is reported.
   * The root must be a LinearLayout for the cast at the return.
   */
  public static ItemTourGroupFilterItemBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemTourGroupFilterItemBinding((LinearLayout) rootView, itemLayout, itemText);
    }
    // When itemLayout is found but itemText is not, id holds R.id.itemText, and the message ends
    // with a name ending in id/itemText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
