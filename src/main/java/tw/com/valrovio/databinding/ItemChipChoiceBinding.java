/*
 * Exposes the title TextView and the Material ChipGroup of item_chip_choice through final typed
 * fields. inflate builds the view tree and calls bind. bind looks up chipGroup first, then title,
 * and throws a NullPointerException naming the first one that is absent.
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

import com.google.android.material.chip.ChipGroup;

import tw.com.valrovio.R;

/**
 * References to the views of item_chip_choice; bind fills every field or throws.
 */
public final class ItemChipChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only path to a binding, and it passes only views it has already
   * null-checked.
   */
  private ItemChipChoiceBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and applied by hand below, so bind always sees the LinearLayout root
    // and never the parent.
    View root = inflater.inflate(R.layout.item_chip_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Worked case: if chipGroup exists but title does not, id has moved on to R.id.title before
      // the null check, so the message names title.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the item root is a LinearLayout; a different root type fails here with
      // ClassCastException.
      return new ItemChipChoiceBinding((LinearLayout) rootView, chipGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
