/*
 * Binds the custom_view_tag_list_and_content layout to typed fields. The inflate overloads build
 * the view tree and hand its root to bind, which looks up the content text and the tagLayout
 * container and wraps them with the root. The fields are final and set once in the private
 * constructor, and a failed lookup stops construction with an exception instead of leaving a null
 * field.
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

public final class CustomViewTagListAndContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout tagLayout;

  private CustomViewTagListAndContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.content = content;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTagListAndContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTagListAndContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching is done by hand below, while a non-null
    // parent still supplies layout params for the root. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.custom_view_tag_list_and_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTagListAndContentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new CustomViewTagListAndContentBinding((LinearLayout) rootView, content, tagLayout);
    }
    // This runs only after a break, and id then holds the first lookup that failed. For example,
    // if content is found but tagLayout is not, the message names tagLayout's resource in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
