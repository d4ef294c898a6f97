/*
 * Binds the custom_view_member_order_other_product layout, a LinearLayout root with a label
 * TextView and a nested orderLayout LinearLayout. Callers use inflate to create the views or bind
 * to wrap an existing root. Both paths end in bind's two ID lookups, which either both succeed or
 * raise an exception naming the missing ID.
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

public final class CustomViewMemberOrderOtherProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout orderLayout;

  private CustomViewMemberOrderOtherProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull LinearLayout orderLayout) {
    this.rootView = rootView;
    this.label = label;
    this.orderLayout = orderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberOrderOtherProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view. With no parent, the root's own layout attributes are not
    // turned into layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberOrderOtherProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_member_order_other_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberOrderOtherProductBinding bind(@NonNull View rootView) {
    int id;
    // label is checked before orderLayout, so when both are absent the error names label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      // The cast is unchecked, so the root must be a LinearLayout.
      return new CustomViewMemberOrderOtherProductBinding((LinearLayout) rootView, label,
          orderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
