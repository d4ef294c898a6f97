/*
 * Holds typed references to the title, id and time text views of an inflated row whose root is a
 * LinearLayout. inflate loads the layout and hands its root to bind. bind finds each child by ID
 * in that order and builds the holder only when all three exist; otherwise it throws
 * NullPointerException.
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

public final class ItemTourGroupOrderConfirmAirplaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * This field's name is the same as the local int id in bind, which is why bind keeps the found
   * view in id_.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView time;

  private ItemTourGroupOrderConfirmAirplaneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull TextView id, @NonNull TextView time) {
    this.rootView = rootView;
    this.title = title;
    this.id = id;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupOrderConfirmAirplaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupOrderConfirmAirplaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; the parent is used only for layout
    // parameters, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_tour_group_order_confirm_airplane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupOrderConfirmAirplaneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // R.id.id is the resource ID of the view stored in the id field, and the int local now holds
      // it in case this lookup fails.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemTourGroupOrderConfirmAirplaneBinding((LinearLayout) rootView, title, id_,
          time);
    }
    // Turns the failed int ID into its full resource name so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
