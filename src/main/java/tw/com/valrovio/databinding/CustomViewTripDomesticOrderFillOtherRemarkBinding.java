/*
 * Connects the other-remark layout to typed fields: a LinearLayout root, a remark TextView and a
 * TextFieldView. Every route to an instance passes through bind, which resolves both children by
 * id and throws when one is missing.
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
import tw.com.valrovio.ui.common.TextFieldView;

public final class CustomViewTripDomesticOrderFillOtherRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextFieldView textField;

  /**
   * The private constructor only stores the references. All checking happens in bind before it is
   * called.
   */
  private CustomViewTripDomesticOrderFillOtherRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView remark, @NonNull TextFieldView textField) {
    this.rootView = rootView;
    this.remark = remark;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillOtherRemarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillOtherRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the root is never added to parent unless
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_other_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillOtherRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // remark is looked up first. If it is missing, the textField lookup never runs.
      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.textField;
      TextFieldView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new CustomViewTripDomesticOrderFillOtherRemarkBinding((LinearLayout) rootView,
          remark, textField);
    }
    // id holds the last lookup that was tried, which is the missing view, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
