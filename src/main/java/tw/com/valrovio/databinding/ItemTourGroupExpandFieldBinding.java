/*
 * Binds the expand field layout: a LinearLayout root with a title TextView and tagFlexBoxLayout, a
 * FlexboxLayout from the flexbox library. inflate builds the layout and passes its root to bind,
 * which finds both views before the private constructor runs, so neither field of a returned
 * binding is null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemTourGroupExpandFieldBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FlexboxLayout tagFlexBoxLayout;

  public final TextView title;

  private ItemTourGroupExpandFieldBinding(LinearLayout rootView, FlexboxLayout tagFlexBoxLayout,
      TextView title) {
    this.rootView = rootView;
    this.tagFlexBoxLayout = tagFlexBoxLayout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTourGroupExpandFieldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTourGroupExpandFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies layout params, and
    // addView below attaches the root, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_tour_group_expand_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tagFlexBoxLayout is checked first, so if both views are missing the message names it. A view
   * of another type under that id throws ClassCastException at the cast instead.
   */
  public static ItemTourGroupExpandFieldBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tagFlexBoxLayout;
      FlexboxLayout tagFlexBoxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTourGroupExpandFieldBinding((LinearLayout) rootView, tagFlexBoxLayout, title);
    }
    // For a layout with tagFlexBoxLayout but no title, id is R.id.title here, and the message ends
    // with a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
