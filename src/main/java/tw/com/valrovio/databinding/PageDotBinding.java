/*
 * Binds page_dot, a LinearLayout root wrapping one ImageView with id pageDot. inflate builds the
 * views from the layout and gives the root to bind. bind finds pageDot beneath the root and wraps
 * both, or throws a NullPointerException carrying the resource name of pageDot.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class PageDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pageDot;

  private PageDotBinding(@NonNull LinearLayout rootView, @NonNull ImageView pageDot) {
    this.rootView = rootView;
    this.pageDot = pageDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching during inflation lets the root take parent's layout params.
    // The following addView attaches it on request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.page_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pageDot;
      ImageView pageDot = ViewBindings.findChildViewById(rootView, id);
      if (pageDot == null) {
        break missingId;
      }

      return new PageDotBinding((LinearLayout) rootView, pageDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
