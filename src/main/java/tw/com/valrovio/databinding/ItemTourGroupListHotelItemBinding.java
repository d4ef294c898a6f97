/*
 * Binds a hotel row with a clickable container, a title, a subtitle, an address, a location text
 * inside its own container, and a separator line. inflate produces the view tree and delegates to
 * bind. bind resolves seven ids in order and returns the binding only if all of them exist. The
 * first missing id stops the lookups and is reported by resource name in a NullPointerException.
 * The root must be a LinearLayout for the final cast.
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

public final class ItemTourGroupListHotelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor takes its parameters in the same order as these fields and as the lookups in
   * bind.
   */
  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView address;

  /**
   * Held as LinearLayout and found by its own id, apart from the location text.
   */
  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView location;

  @NonNull
  public final View separateLine;

  private ItemTourGroupListHotelItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickLayout, @NonNull TextView title, @NonNull TextView subTitle,
      @NonNull TextView address, @NonNull LinearLayout locationLayout, @NonNull TextView location,
      @NonNull View separateLine) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.title = title;
    this.subTitle = subTitle;
    this.address = address;
    this.locationLayout = locationLayout;
    this.location = location;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupListHotelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupListHotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tour_group_list_hotel_item, parent, false);
    // Requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupListHotelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if clickLayout, title and subTitle are found but address is missing, the break
    // leaves id as R.id.address. The message then names address, and the last three lookups never
    // run.
    missingId: {
      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // The cast of rootView is the last check. A top element that is not a LinearLayout passes
      // every id lookup yet fails here with ClassCastException.
      return new ItemTourGroupListHotelItemBinding((LinearLayout) rootView, clickLayout, title,
          subTitle, address, locationLayout, location, separateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
