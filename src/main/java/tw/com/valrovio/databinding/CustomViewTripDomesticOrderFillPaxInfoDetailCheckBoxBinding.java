/*
 * Gives typed access to a ConstraintLayout row holding a CheckBox, its surrounding checkBoxLayout,
 * and content and remark texts. Inflating or wrapping an existing view both reach bind. bind finds
 * the four children in order and builds the binding only if every one is present.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderFillPaxInfoDetailCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView remark;

  /**
   * The constructor is private, so a binding with any missing view cannot be created.
   */
  private CustomViewTripDomesticOrderFillPaxInfoDetailCheckBoxBinding(
      @NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkBoxLayout, @NonNull TextView content, @NonNull TextView remark) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.content = content;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailCheckBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailCheckBoxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Whether the row is added depends on attachToParent
    // below, and adding it requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_pax_info_detail_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillPaxInfoDetailCheckBoxBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is checkBox, checkBoxLayout, content, remark, and the first one that is
    // absent ends the block.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If checkBox and checkBoxLayout exist but content does
      // not, id is R.id.content when the block exits, and remark is never searched.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row's root is a ConstraintLayout.
      return new CustomViewTripDomesticOrderFillPaxInfoDetailCheckBoxBinding((ConstraintLayout) rootView,
          checkBox, checkBoxLayout, content, remark);
    }
    // The missing view's resource name is resolved and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
