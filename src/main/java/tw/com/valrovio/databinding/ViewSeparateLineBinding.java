/*
 * Binds the view_separate_line layout: a LinearLayout root holding one included child under
 * bottomLine. bind finds that child and wraps it with ViewHrBinding, so the public field is a
 * nested binding. The inflate overloads create the tree and funnel into bind.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ViewSeparateLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewHrBinding bottomLine;

  private ViewSeparateLineBinding(@NonNull LinearLayout rootView,
      @NonNull ViewHrBinding bottomLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeparateLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeparateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The LinearLayout is inflated unattached so it is the view returned to bind; addView attaches
    // it only on request.
    View root = inflater.inflate(R.layout.view_separate_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeparateLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLine;
      // The child is taken as a plain View since ViewHrBinding accepts any class; a null result is
      // the only way bind fails.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }
      // Cannot throw here, since ViewHrBinding.bind rejects only null roots.
      ViewHrBinding binding_bottomLine = ViewHrBinding.bind(bottomLine);

      return new ViewSeparateLineBinding((LinearLayout) rootView, binding_bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
