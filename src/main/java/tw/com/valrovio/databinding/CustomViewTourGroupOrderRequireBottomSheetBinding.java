/*
 * Binds the require bottom sheet layout: a LinearLayout root with a title, a scroll view, an inner
 * linear layout and a confirm MaterialButton. inflate creates the tree, bind checks that all four
 * children exist, and only then is the private constructor called, so each public field is
 * non-null for the life of the binding.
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

import com.google.android.material.button.MaterialButton;

import tw.com.valrovio.R;

public final class CustomViewTourGroupOrderRequireBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  private CustomViewTourGroupOrderRequireBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirm, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupOrderRequireBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container until the caller adds getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupOrderRequireBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding below keeps the return value the layout's root even
    // when parent is given.
    View root = inflater.inflate(R.layout.custom_view_tour_group_order_require_bottom_sheet, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupOrderRequireBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      // The generic result is cast to MaterialButton on assignment, so a view of another class
      // under this id throws ClassCastException here instead of taking the null branch.
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CustomViewTourGroupOrderRequireBottomSheetBinding((LinearLayout) rootView, confirm,
          linearLayout, scrollView, title);
    }
    // Only the first missing id in field order is named; with confirm absent, nothing after it is
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
