/*
 * Binds the item_hotel_order_detail_note_text layout, whose LinearLayout root must contain a
 * TextView with ID noteText. Either inflate method ends in bind, which returns a binding holding
 * the root and that TextView or throws when the TextView is absent.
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

public final class ItemHotelOrderDetailNoteTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteText;

  private ItemHotelOrderDetailNoteTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelOrderDetailNoteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelOrderDetailNoteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is a separate addView step, so the
    // returned view is always the new root.
    View root = inflater.inflate(R.layout.item_hotel_order_detail_note_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelOrderDetailNoteTextBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.noteText;
    TextView noteText = ViewBindings.findChildViewById(rootView, id);
    if (noteText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout, so binding a view from a layout with another root type
    // throws ClassCastException even when noteText is present.
    return new ItemHotelOrderDetailNoteTextBinding((LinearLayout) rootView, noteText);
  }
}
