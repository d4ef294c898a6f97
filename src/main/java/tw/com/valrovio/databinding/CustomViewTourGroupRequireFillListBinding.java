/*
 * Binds the require fill list row, a LinearLayout root with an arrow image and title, hint and
 * content texts. inflate creates the tree, bind fetches the four children by id in field order,
 * and the private constructor only ever receives views bind has already found.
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

public final class CustomViewTourGroupRequireFillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView requireContent;

  @NonNull
  public final TextView requireHint;

  @NonNull
  public final TextView title;

  private CustomViewTourGroupRequireFillListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView requireContent, @NonNull TextView requireHint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.requireContent = requireContent;
    this.requireHint = requireHint;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupRequireFillListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupRequireFillListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.custom_view_tour_group_require_fill_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupRequireFillListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // A null from any lookup jumps past the return to the exception code below the block.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.requireContent;
      TextView requireContent = ViewBindings.findChildViewById(rootView, id);
      if (requireContent == null) {
        break missingId;
      }

      id = R.id.requireHint;
      TextView requireHint = ViewBindings.findChildViewById(rootView, id);
      if (requireHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new CustomViewTourGroupRequireFillListBinding((LinearLayout) rootView, arrow,
          requireContent, requireHint, title);
    }
    // If arrow is absent, id still holds its value and the exception names arrow, even if the
    // three text views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
