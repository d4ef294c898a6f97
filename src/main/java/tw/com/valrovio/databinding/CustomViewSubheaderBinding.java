/*
 * Binds the custom_view_subheader layout, holding a MaterialDivider named divider and the
 * subheaderTitle and trailingText TextViews under a LinearLayout root. Callers inflate it through
 * the overloads or hand an existing tree to bind, which looks up the three children by ID in a
 * fixed order before constructing the binding.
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

import com.google.android.material.divider.MaterialDivider;

import tw.com.valrovio.R;

public final class CustomViewSubheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView subheaderTitle;

  @NonNull
  public final TextView trailingText;

  private CustomViewSubheaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider divider, @NonNull TextView subheaderTitle,
      @NonNull TextView trailingText) {
    this.rootView = rootView;
    this.divider = divider;
    this.subheaderTitle = subheaderTitle;
    this.trailingText = trailingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no LayoutParams from a parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSubheaderBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // divider is checked first, so a layout missing every child reports divider; subheaderTitle
    // and trailingText are checked only after it is found.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subheaderTitle;
      TextView subheaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (subheaderTitle == null) {
        break missingId;
      }

      id = R.id.trailingText;
      TextView trailingText = ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      return new CustomViewSubheaderBinding((LinearLayout) rootView, divider, subheaderTitle,
          trailingText);
    }
    // Converts the int id of the failed lookup into its resource name for the NullPointerException
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
