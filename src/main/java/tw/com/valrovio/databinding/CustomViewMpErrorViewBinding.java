/*
 * Binds a view with a button, an image and a message text on a ConstraintLayout root. Inflation
 * goes through bind, which resolves btn, image and msg by id. emptyView is not looked up at all:
 * it is the root itself.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewMpErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  /**
   * Refers to the same object as rootView, so getRoot() and emptyView are interchangeable.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView msg;

  private CustomViewMpErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView image, @NonNull TextView msg) {
    this.rootView = rootView;
    this.btn = btn;
    this.emptyView = emptyView;
    this.image = image;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, which bind casts; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_mp_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // No lookup and no null check. The root is cast directly, and the cast throws
      // ClassCastException if it is not a ConstraintLayout. This cast runs only after btn is
      // found, so a missing btn is reported first.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as emptyView.
      return new CustomViewMpErrorViewBinding((ConstraintLayout) rootView, btn, emptyView, image,
          msg);
    }
    // id here can only be R.id.btn, R.id.image or R.id.msg, since emptyView involves no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
