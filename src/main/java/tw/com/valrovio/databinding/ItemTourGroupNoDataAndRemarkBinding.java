/*
 * Keeps typed references to the three required children of one inflated row: a no-data
 * LinearLayout and two text views. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind can also be called on a tree that already exists. It
 * looks up each child in a fixed order and creates the holder only when every lookup succeeds;
 * otherwise it throws.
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

/**
 * Every field is final and assigned once in the private constructor, so the only way to get an
 * instance is through bind, either directly or by way of inflate.
 */
public final class ItemTourGroupNoDataAndRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView warning;

  @NonNull
  public final TextView remark;

  private ItemTourGroupNoDataAndRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull TextView warning, @NonNull TextView remark) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.warning = warning;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupNoDataAndRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupNoDataAndRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout parameters; false leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.item_tour_group_no_data_and_remark, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupNoDataAndRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block early leaves id holding the ID that failed, so the exception names the
    // first missing view. If both warning and remark are absent, id stops at R.id.warning and
    // remark is never looked up.
    missingId: {
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a LinearLayout.
      return new ItemTourGroupNoDataAndRemarkBinding((LinearLayout) rootView, noDataLayout, warning,
          remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
