/*
 * Binds the trace product shimmer item layout. bind finds three child views by id, and they are
 * kept as plain View, so any view class is accepted at those ids. They are stored with the
 * ConstraintLayout root in a binding that is complete or not created at all.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTraceProductShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * photoView, timeView and titleView are all typed View. Only their ids, not their types, keep
   * them apart, and only generic View methods are available on them.
   */
  @NonNull
  public final View photoView;

  @NonNull
  public final View timeView;

  @NonNull
  public final View titleView;

  /**
   * The three View parameters share a type, so their order here must match the order bind passes
   * them, or the fields would hold the wrong views.
   */
  private ItemTraceProductShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View photoView, @NonNull View timeView, @NonNull View titleView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraceProductShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraceProductShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this item's root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_trace_product_shimmer, parent, false);
    // When this is true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraceProductShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go photoView, then timeView, then titleView. The first one that is missing is the
      // one reported.
      id = R.id.photoView;
      View photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.timeView;
      View timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is reached only when all three views were found. The cast expects a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new ItemTraceProductShimmerBinding((ConstraintLayout) rootView, photoView, timeView,
          titleView);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
