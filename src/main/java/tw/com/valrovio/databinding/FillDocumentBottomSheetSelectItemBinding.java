/*
 * Gives typed access to a bottom-sheet selection item: a LinearLayout root holding a title
 * TextView, a tick ImageView, a separation View and a ConstraintLayout exposed as typeClickLayout.
 * inflate reads R.layout.fill_document_bottom_sheet_select_item, and bind resolves all four
 * children before constructing, so a returned binding never holds a null view.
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

public final class FillDocumentBottomSheetSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separationLine;

  @NonNull
  public final ImageView tickView;

  @NonNull
  public final TextView title;

  /**
   * Typed as ConstraintLayout, so a different container class at R.id.typeClickLayout makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout typeClickLayout;

  private FillDocumentBottomSheetSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull View separationLine, @NonNull ImageView tickView, @NonNull TextView title,
      @NonNull ConstraintLayout typeClickLayout) {
    this.rootView = rootView;
    this.separationLine = separationLine;
    this.tickView = tickView;
    this.title = title;
    this.typeClickLayout = typeClickLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillDocumentBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent-based layout parameters are applied to the item's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillDocumentBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching gives the item parent-based layout parameters and
    // leaves adding it to the caller, unless attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fill_document_bottom_sheet_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillDocumentBottomSheetSelectItemBinding bind(@NonNull View rootView) {
    // If tickView is absent, separationLine is found, id becomes R.id.tickView, the break skips
    // title and typeClickLayout, and the message names id/tickView.
    int id;
    missingId: {
      id = R.id.separationLine;
      View separationLine = ViewBindings.findChildViewById(rootView, id);
      if (separationLine == null) {
        break missingId;
      }

      id = R.id.tickView;
      ImageView tickView = ViewBindings.findChildViewById(rootView, id);
      if (tickView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeClickLayout;
      ConstraintLayout typeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeClickLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FillDocumentBottomSheetSelectItemBinding((LinearLayout) rootView, separationLine,
          tickView, title, typeClickLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
