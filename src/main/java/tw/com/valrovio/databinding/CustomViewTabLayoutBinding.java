/*
 * Binds the custom_view_tab_layout layout, exposing the leftTab and rightTab TextViews of a
 * LinearLayout root. bind looks both up by ID and builds the binding, and the inflate overloads
 * inflate the layout and then call bind.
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

public final class CustomViewTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTab;

  @NonNull
  public final TextView rightTab;

  private CustomViewTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView leftTab,
      @NonNull TextView rightTab) {
    this.rootView = rootView;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by bind; callers use this ViewBinding method to place or reach the
    // whole layout.
    return rootView;
  }

  @NonNull
  public static CustomViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTabLayoutBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // leftTab is checked before rightTab. If rightTab alone is absent, id is R.id.rightTab when
    // the break is taken, and the exception names it.
    missingId: {
      id = R.id.leftTab;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.rightTab;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      // Both tabs were found; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new CustomViewTabLayoutBinding((LinearLayout) rootView, leftTab, rightTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
