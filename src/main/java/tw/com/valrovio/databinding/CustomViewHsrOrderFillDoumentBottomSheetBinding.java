/*
 * Turns a custom_view_hsr_order_fill_doument_bottom_sheet tree into an object with a nested
 * LinearLayout, a ScrollView and a TextView as final fields. Inflating through either inflate
 * overload runs bind on the new root. bind fails fast with NullPointerException on the first id it
 * cannot find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Binds custom_view_hsr_order_fill_doument_bottom_sheet: the sheet title and the scrolling list of document types.
 */
public final class CustomViewHsrOrderFillDoumentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  private CustomViewHsrOrderFillDoumentBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout, @NonNull ScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrOrderFillDoumentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrOrderFillDoumentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the explicit addView after it
    // covers that case, and a null parent there throws.
    View root = inflater.inflate(R.layout.custom_view_hsr_order_fill_doument_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrOrderFillDoumentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // If listLayout is present but scrollView is not, the block exits at the second check and the
    // message names scrollView; title is then never looked up.
    missingId: {
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the tree's top view is of
      // another type.
      return new CustomViewHsrOrderFillDoumentBottomSheetBinding((LinearLayout) rootView, listLayout, scrollView, title);
    }
    // Reached only through a break, so id is always one of the three ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
