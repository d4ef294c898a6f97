/*
 * Binds the bottom-sheet layout, whose LinearLayout root holds three TextViews: a cancel control,
 * content and title. The inflate methods create the tree and pass its root to bind. bind resolves
 * the three views in that order and builds the binding only if all exist. The fields are final, so
 * the binding always refers to the same views.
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

public final class CustomViewTitleAndContentBottomSheetBinding implements ViewBinding {
  /**
   * Root of the sheet, available only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private CustomViewTitleAndContentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTitleAndContentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTitleAndContentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false returns the sheet's own root for bind, while a
    // given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.custom_view_title_and_content_bottom_sheet, parent, false);
    // The parent is used directly here, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTitleAndContentBottomSheetBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    // Lookups go cancel, content, title, and id keeps the last one tried. A missing content view
    // is therefore reported even if title is missing too.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all three views were found; the root must be a LinearLayout.
      return new CustomViewTitleAndContentBottomSheetBinding((LinearLayout) rootView, cancel,
          content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
