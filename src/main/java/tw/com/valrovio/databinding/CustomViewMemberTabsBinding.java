/*
 * Binds the custom_view_member_tabs layout: a LinearLayout root containing an icon ImageView, a
 * plain View named mark and a title TextView. inflate loads the layout and passes the root to
 * bind. bind resolves the three children by ID in the order icon, mark, title, and returns a
 * binding holding them or throws at the first missing one.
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

public final class CustomViewMemberTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as View, so the lookup accepts any view class for this ID.
   */
  @NonNull
  public final View mark;

  @NonNull
  public final TextView title;

  private CustomViewMemberTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull View mark, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.mark = mark;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent without attaching, and it is added below only when
    // attachToParent is true. Passing true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.custom_view_member_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mark;
      View mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewMemberTabsBinding((LinearLayout) rootView, icon, mark, title);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
