/*
 * Gives typed access to the custom_view_horizontal_chip_group layout's two children: the
 * moreDayBtn LinearLayout and a Material Components TabLayout. Both inflate overloads end in bind,
 * which finds moreDayBtn and then tabLayout by id. It either returns a binding with both set or
 * throws NullPointerException naming the first id it could not find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;

public final class CustomViewHorizontalChipGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreDayBtn;

  @NonNull
  public final TabLayout tabLayout;

  private CustomViewHorizontalChipGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreDayBtn, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.moreDayBtn = moreDayBtn;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHorizontalChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHorizontalChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; addView attaches the root afterwards so the binding
    // wraps the layout's own root. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_horizontal_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHorizontalChipGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. If moreDayBtn is found but tabLayout is not, the
    // message ends with the resource name for R.id.tabLayout.
    missingId: {
      id = R.id.moreDayBtn;
      LinearLayout moreDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreDayBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomViewHorizontalChipGroupBinding((LinearLayout) rootView, moreDayBtn,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
