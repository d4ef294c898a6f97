/*
 * Binds the chipGroup, clearHistory button, historyTitleLayout and title of the
 * item_view_chip_selection layout under a LinearLayout root. Both inflate overloads funnel into
 * bind, which can also be called on a view inflated elsewhere. bind looks the four children up in
 * field order and returns only when all are present.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import tw.com.valrovio.R;

/**
 * References to the views of item_view_chip_selection; bind fills every field or throws.
 */
public final class ItemViewChipSelectionBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Button clearHistory;

  @NonNull
  public final LinearLayout historyTitleLayout;

  @NonNull
  public final TextView title;

  private ItemViewChipSelectionBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup, @NonNull Button clearHistory, @NonNull LinearLayout historyTitleLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.clearHistory = clearHistory;
    this.historyTitleLayout = historyTitleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChipSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChipSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root keeps parent-derived layout params. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_chip_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChipSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is chipGroup, clearHistory, historyTitleLayout, title. The first null breaks
    // out and later ids are not tried.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.clearHistory;
      Button clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.historyTitleLayout;
      LinearLayout historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ItemViewChipSelectionBinding((LinearLayout) rootView, chipGroup, clearHistory, historyTitleLayout, title);
    }
    // id holds the failed lookup's id, so a missing clearHistory gives "Missing required view with
    // ID: <package>:id/clearHistory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
