/*
 * Binds the LinearLayout root of the item_mp_order_detail_schedule_note layout and its single
 * LinearLayout child noteLayout. With one required view, bind needs no labeled block: it looks up
 * noteLayout and either throws or builds the binding.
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

public final class ItemMpOrderDetailScheduleNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noteLayout;

  private ItemMpOrderDetailScheduleNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noteLayout) {
    this.rootView = rootView;
    this.noteLayout = noteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpOrderDetailScheduleNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpOrderDetailScheduleNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.item_mp_order_detail_schedule_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpOrderDetailScheduleNoteBinding bind(@NonNull View rootView) {
    int id = R.id.noteLayout;
    LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
    if (noteLayout == null) {
      // Only reached when noteLayout is absent, so the message always names noteLayout.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout, and only after
    // noteLayout was found.
    return new ItemMpOrderDetailScheduleNoteBinding((LinearLayout) rootView, noteLayout);
  }
}
