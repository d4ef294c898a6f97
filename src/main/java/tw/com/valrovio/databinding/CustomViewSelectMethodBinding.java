/*
 * Binds the custom_view_select_method layout to typed fields so callers reach methodLinear,
 * selectPlan, the taiwanTravelerCard views and title without repeated lookups. Both inflate
 * overloads end in bind, which finds seven child views by ID in a fixed order and passes them,
 * with the root cast to LinearLayout, to the private constructor; the instance then only holds
 * those references.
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
import tw.com.valrovio.ui.common.Title;
import tw.com.valrovio.ui.payment.method.SelectPlan;

public final class CustomViewSelectMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout methodLinear;

  @NonNull
  public final SelectPlan selectPlan;

  @NonNull
  public final CheckBox taiwanTravelerCardCheckBox;

  @NonNull
  public final TextView taiwanTravelerCardContent;

  @NonNull
  public final ConstraintLayout taiwanTravelerCardLayout;

  @NonNull
  public final Title taiwanTravelerCardTitle;

  @NonNull
  public final Title title;

  private CustomViewSelectMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout methodLinear, @NonNull SelectPlan selectPlan,
      @NonNull CheckBox taiwanTravelerCardCheckBox, @NonNull TextView taiwanTravelerCardContent,
      @NonNull ConstraintLayout taiwanTravelerCardLayout, @NonNull Title taiwanTravelerCardTitle,
      @NonNull Title title) {
    this.rootView = rootView;
    this.methodLinear = methodLinear;
    this.selectPlan = selectPlan;
    this.taiwanTravelerCardCheckBox = taiwanTravelerCardCheckBox;
    this.taiwanTravelerCardContent = taiwanTravelerCardContent;
    this.taiwanTravelerCardLayout = taiwanTravelerCardLayout;
    this.taiwanTravelerCardTitle = taiwanTravelerCardTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSelectMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSelectMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with true would return the
    // parent instead of the layout root and bind would then search the wrong view. The parent is
    // still given so the root's layout attributes become LayoutParams for that parent.
    View root = inflater.inflate(R.layout.custom_view_select_method, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSelectMethodBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the first
    // absent view. For example, if methodLinear is found but selectPlan is not, the block exits
    // with id equal to R.id.selectPlan and the five later lookups never run.
    missingId: {
      id = R.id.methodLinear;
      LinearLayout methodLinear = ViewBindings.findChildViewById(rootView, id);
      if (methodLinear == null) {
        break missingId;
      }

      id = R.id.selectPlan;
      SelectPlan selectPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectPlan == null) {
        break missingId;
      }

      id = R.id.taiwanTravelerCardCheckBox;
      CheckBox taiwanTravelerCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (taiwanTravelerCardCheckBox == null) {
        break missingId;
      }

      id = R.id.taiwanTravelerCardContent;
      TextView taiwanTravelerCardContent = ViewBindings.findChildViewById(rootView, id);
      if (taiwanTravelerCardContent == null) {
        break missingId;
      }

      id = R.id.taiwanTravelerCardLayout;
      ConstraintLayout taiwanTravelerCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (taiwanTravelerCardLayout == null) {
        break missingId;
      }

      id = R.id.taiwanTravelerCardTitle;
      Title taiwanTravelerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (taiwanTravelerCardTitle == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast also requires the root itself
      // to be a LinearLayout.
      return new CustomViewSelectMethodBinding((LinearLayout) rootView, methodLinear, selectPlan,
          taiwanTravelerCardCheckBox, taiwanTravelerCardContent, taiwanTravelerCardLayout,
          taiwanTravelerCardTitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
