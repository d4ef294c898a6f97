/*
 * Binds the custom_view_select_plan layout, exposing planLinear, remark and title as final fields
 * of an instance rooted at a LinearLayout. The inflate overloads build the view tree, and bind
 * resolves the three children and constructs the binding.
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
import tw.com.valrovio.ui.common.Title;

public final class CustomViewSelectPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout planLinear;

  @NonNull
  public final TextView remark;

  @NonNull
  public final Title title;

  private CustomViewSelectPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout planLinear, @NonNull TextView remark, @NonNull Title title) {
    this.rootView = rootView;
    this.planLinear = planLinear;
    this.remark = remark;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the reference bind cast and stored, so it is the same view object the children were
    // searched under.
    return rootView;
  }

  @NonNull
  public static CustomViewSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_select_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSelectPlanBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // Lookups run planLinear, remark, title. If both remark and title are absent, id still holds
    // R.id.remark when the block exits, so only remark is named in the exception.
    missingId: {
      id = R.id.planLinear;
      LinearLayout planLinear = ViewBindings.findChildViewById(rootView, id);
      if (planLinear == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewSelectPlanBinding((LinearLayout) rootView, planLinear, remark, title);
    }
    // Reached only through a break; the resource name found here is for the id set just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
