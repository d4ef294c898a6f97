/*
 * Binds a radio-button row whose LinearLayout root doubles as the radioButtonLayout field, with
 * the RadioButton and a separator View found beneath it. inflate creates the row and calls bind,
 * which resolves the two children and reports the first missing one by resource name.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final LinearLayout radioButtonLayout;

  /**
   * Declared as plain View, so only View methods such as visibility changes are available without
   * a cast.
   */
  @NonNull
  public final View separateLine;

  private ItemRadioButtonBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioBtn,
      @NonNull LinearLayout radioButtonLayout, @NonNull View separateLine) {
    this.rootView = rootView;
    this.radioBtn = radioBtn;
    this.radioButtonLayout = radioButtonLayout;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so it cannot be missing. A root that is not a
      // LinearLayout throws ClassCastException here, before separateLine is checked.
      LinearLayout radioButtonLayout = (LinearLayout) rootView;

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      return new ItemRadioButtonBinding((LinearLayout) rootView, radioBtn, radioButtonLayout, separateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
