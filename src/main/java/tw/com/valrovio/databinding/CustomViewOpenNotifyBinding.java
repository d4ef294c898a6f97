/*
 * Binds the custom_view_open_notify layout, rooted in a LinearLayout, to final fields for two
 * MaterialButtons (agree and no), two TextViews (content and subTitle) and an ImageView. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks each of the five
 * children up by id in the order listed and throws a NullPointerException naming the first that is
 * absent. No listeners are set here; the binding only exposes the views.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.com.valrovio.R;

public final class CustomViewOpenNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton no;

  @NonNull
  public final TextView subTitle;

  private CustomViewOpenNotifyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton agree,
      @NonNull TextView content, @NonNull ImageView imageView, @NonNull MaterialButton no,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.imageView = imageView;
    this.no = no;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewOpenNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewOpenNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. Attaching is left to the next step, which calls
    // addView on parent and therefore needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_open_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewOpenNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree;
      // The generic lookup infers MaterialButton from the variable, so a view with this id but a
      // different class throws a ClassCastException instead of returning null.
      MaterialButton agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.no;
      MaterialButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new CustomViewOpenNotifyBinding((LinearLayout) rootView, agree, content, imageView, no,
          subTitle);
    }
    // Resolves the id left from the failed lookup. For example, with imageView absent, the message
    // reads the fixed prefix followed by the resource name of R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
