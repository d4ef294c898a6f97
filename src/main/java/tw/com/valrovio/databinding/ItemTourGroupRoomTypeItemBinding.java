/*
 * Inflates item_tour_group_room_type_item, or wraps an existing copy, and exposes a
 * NumberSelectRoundSquare, a plain View named separateLine and a type TextView under a
 * LinearLayout root. bind resolves the three children in order and is the single route, from
 * either inflate overload, to the private constructor.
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
import tw.com.valrovio.ui.common.NumberSelectRoundSquare;

public final class ItemTourGroupRoomTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberSelectRoundSquare numberSelectItem;

  /**
   * Typed only as View, so callers get no TextView or layout methods from it without a cast.
   */
  @NonNull
  public final View separateLine;

  @NonNull
  public final TextView type;

  private ItemTourGroupRoomTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull NumberSelectRoundSquare numberSelectItem, @NonNull View separateLine,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.numberSelectItem = numberSelectItem;
    this.separateLine = separateLine;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies LayoutParams only; attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_tour_group_room_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupRoomTypeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.numberSelectItem;
      // The lookup result is assigned straight to NumberSelectRoundSquare. If the view with this
      // id has a different class, the assignment throws ClassCastException instead of reaching the
      // missing-id error.
      NumberSelectRoundSquare numberSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (numberSelectItem == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout for the
      // cast to succeed.
      return new ItemTourGroupRoomTypeItemBinding((LinearLayout) rootView, numberSelectItem,
          separateLine, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
