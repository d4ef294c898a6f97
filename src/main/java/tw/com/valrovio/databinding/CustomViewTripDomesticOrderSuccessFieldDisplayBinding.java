/*
 * Binds the custom_view_trip_domestic_order_success_field_display layout, a ConstraintLayout root
 * with three TextViews: content, label and remark. inflate creates the tree and can attach it,
 * then bind finds the three children in order. bind either builds the binding or throws a
 * NullPointerException naming the first one missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderSuccessFieldDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView remark;

  private CustomViewTripDomesticOrderSuccessFieldDisplayBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView content, @NonNull TextView label,
      @NonNull TextView remark) {
    this.rootView = rootView;
    this.content = content;
    this.label = label;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessFieldDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSuccessFieldDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_field_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent child, and the root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static CustomViewTripDomesticOrderSuccessFieldDisplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is content, label, remark. If label and remark were both absent, the message names
    // label.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // All three children are TextViews, so a swapped argument would compile but wire the wrong
      // view.
      return new CustomViewTripDomesticOrderSuccessFieldDisplayBinding((ConstraintLayout) rootView,
          content, label, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
