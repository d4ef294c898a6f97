/*
 * Binds the activity_tour_group_other_order_require layout, whose root is a LinearLayout rather
 * than the ConstraintLayout used by the other bindings here, with three required children. inflate
 * builds the tree and calls bind, which checks bar, confirm and recyclerView in that order and
 * only then constructs the instance, so each public field is non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTourGroupOtherOrderRequireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * confirm is a MaterialButton here, so a layout with a plain TextView under R.id.confirm would
   * fail in bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTourGroupOtherOrderRequireBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull MaterialButton confirm,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.recyclerView = recyclerView;
  }

  /**
   * The return type is LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGroupOtherOrderRequireBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupOtherOrderRequireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps the returned view the layout root. Passing
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_tour_group_other_order_require, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupOtherOrderRequireBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast is the only check on the root's type, and it
      // runs after all three children were found.
      return new ActivityTourGroupOtherOrderRequireBinding((LinearLayout) rootView, bar, confirm,
          recyclerView);
    }
    // For example, if bar and confirm exist but recyclerView does not, id is R.id.recyclerView and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
