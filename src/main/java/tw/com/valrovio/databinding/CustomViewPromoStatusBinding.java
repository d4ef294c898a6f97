/*
 * Binds the custom_view_promo_status layout, a LinearLayout root holding a TextView with id title.
 * inflate builds the tree and delegates to bind. bind requires that child and stores the root
 * twice, as the private rootView_ and the public rootView.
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

public final class CustomViewPromoStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private CustomViewPromoStatusBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomViewPromoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPromoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root; parent, if given, only supplies
    // layout params unless attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.custom_view_promo_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPromoStatusBinding bind(@NonNull View rootView) {
    // Same object as the root; the cast throws ClassCastException when the layout root is not a
    // LinearLayout.
    LinearLayout rootView2 = (LinearLayout) rootView;
    // The lookup searches the views below rootView, not rootView itself; a layout lacking this id
    // fails with a message naming the resource, such as ...:id/title.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.title)));
    }

    return new CustomViewPromoStatusBinding((LinearLayout) rootView, rootView2, title);
  }
}
