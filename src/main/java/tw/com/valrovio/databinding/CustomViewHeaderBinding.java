/*
 * Gives typed access to the custom_view_header layout's title TextView, trailing ImageView,
 * trailing LinearLayout and trailing TextView. Every inflate call ends in bind, which looks the
 * four ids up in turn and throws NullPointerException naming the first one it cannot find. A
 * returned binding therefore never holds a null view.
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

import tw.com.valrovio.R;

public final class CustomViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final LinearLayout trailingLayout;

  @NonNull
  public final TextView trailingText;

  private CustomViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
      @NonNull ImageView trailingIcon, @NonNull LinearLayout trailingLayout,
      @NonNull TextView trailingText) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.trailingIcon = trailingIcon;
    this.trailingLayout = trailingLayout;
    this.trailingText = trailingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root while parent still
    // supplies layout params; addView does the attaching, and it throws if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.custom_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. If headerTitle and trailingIcon are found
    // but trailingLayout is not, the message ends with the resource name for R.id.trailingLayout.
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.trailingLayout;
      LinearLayout trailingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trailingLayout == null) {
        break missingId;
      }

      id = R.id.trailingText;
      TextView trailingText = ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomViewHeaderBinding((LinearLayout) rootView, headerTitle, trailingIcon,
          trailingLayout, trailingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
