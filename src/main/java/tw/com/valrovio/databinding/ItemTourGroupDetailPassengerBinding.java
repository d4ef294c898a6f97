/*
 * Binds the item_tour_group_detail_passenger layout, whose LinearLayout root holds a TextView
 * title and a nested LinearLayout named linear. inflate builds the layout and passes its root to
 * bind, which requires both views before constructing the binding.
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

public final class ItemTourGroupDetailPassengerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout linear;

  public final TextView title;

  /**
   * Private, so a binding exists only after bind has found linear and title.
   */
  private ItemTourGroupDetailPassengerBinding(LinearLayout rootView, LinearLayout linear,
      TextView title) {
    this.rootView = rootView;
    this.linear = linear;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTourGroupDetailPassengerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTourGroupDetailPassengerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is used only for layout params, and addView
    // below attaches the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_group_detail_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * linear is looked up before title, so if both are missing the message names linear. The root
   * must be a LinearLayout for the cast at the return.
   */
  public static ItemTourGroupDetailPassengerBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTourGroupDetailPassengerBinding((LinearLayout) rootView, linear, title);
    }
    // For a root that holds linear but no title, id is R.id.title here, and the message ends with
    // a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
