/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes five required children as
 * final fields: a CheckBox, two LinearLayouts and two TextViews. The inflate overloads route the
 * new view through bind. bind checks each child by id in a fixed order and constructs the binding
 * only if all five exist. Otherwise it throws with the full resource name of the first missing
 * one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderSelectPlanPeopleSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView title;

  private CustomViewTripDomesticOrderSelectPlanPeopleSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout checkBoxLayout,
      @NonNull LinearLayout itemsLayout, @NonNull TextView remark, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.itemsLayout = itemsLayout;
    this.remark = remark;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanPeopleSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanPeopleSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent here only shapes layout params. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_select_plan_people_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderSelectPlanPeopleSelectorBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is checkBox, checkBoxLayout, itemsLayout, remark, title. For example, if remark
    // and title are both absent, the break happens at remark, so the message names
    // tw.com.valrovio:id/remark and title is never searched.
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

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new CustomViewTripDomesticOrderSelectPlanPeopleSelectorBinding((LinearLayout) rootView,
          checkBox, checkBoxLayout, itemsLayout, remark, title);
    }
    // getResourceName turns the failing int id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
