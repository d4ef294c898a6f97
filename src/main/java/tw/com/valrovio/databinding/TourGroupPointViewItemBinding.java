/*
 * Binds the tour_group_point_view_item layout, a LinearLayout root with five TextViews, an
 * ImageView and a ConstraintLayout. The inflate overloads create the tree and pass its root to
 * bind, which resolves the seven children in field order. The constructor runs only after all
 * seven are found, so every public field of a returned binding is non-null. The first absent child
 * raises an exception naming its resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class TourGroupPointViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomHint;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topHint;

  @NonNull
  public final ImageView viewImage;

  @NonNull
  public final ConstraintLayout viewImageLayout;

  private TourGroupPointViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomHint, @NonNull TextView content, @NonNull TextView markText,
      @NonNull TextView title, @NonNull TextView topHint, @NonNull ImageView viewImage,
      @NonNull ConstraintLayout viewImageLayout) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.content = content;
    this.markText = markText;
    this.title = title;
    this.topHint = topHint;
    this.viewImage = viewImage;
    this.viewImageLayout = viewImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourGroupPointViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourGroupPointViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up that parent's layout params
    // while the method still gets the LinearLayout back for bind.
    View root = inflater.inflate(R.layout.tour_group_point_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourGroupPointViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups share one id variable; if bottomHint, content and markText are found but
    // title is null, the block exits with id equal to R.id.title and topHint, viewImage and
    // viewImageLayout are never looked up.
    missingId: {
      id = R.id.bottomHint;
      TextView bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.markText;
      TextView markText = ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topHint;
      TextView topHint = ViewBindings.findChildViewById(rootView, id);
      if (topHint == null) {
        break missingId;
      }

      id = R.id.viewImage;
      // The found view is cast to the declared local type, so a view of another class under
      // viewImage or viewImageLayout fails with ClassCastException instead of a null.
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.viewImageLayout;
      ConstraintLayout viewImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewImageLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException at this cast.
      return new TourGroupPointViewItemBinding((LinearLayout) rootView, bottomHint, content,
          markText, title, topHint, viewImage, viewImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
