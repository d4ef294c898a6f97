/*
 * Holds the four child views of the item_expand_list layout under a LinearLayout root: the
 * answerContent and questionTitle texts, the clickLayout container and the expandOrNot image.
 * Either inflate overload produces the view tree and passes it to bind. bind resolves the children
 * in field order before calling the private constructor, so no field is left null. A binding never
 * changes its references after construction; what the views show and how they react is left to the
 * callers.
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

public final class ItemExpandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerContent;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final ImageView expandOrNot;

  @NonNull
  public final TextView questionTitle;

  private ItemExpandListBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView answerContent, @NonNull final LinearLayout clickLayout,
      @NonNull final ImageView expandOrNot, @NonNull final TextView questionTitle) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.clickLayout = clickLayout;
    this.expandOrNot = expandOrNot;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent. The
    // explicit addView that follows is what really attaches it.
    final View root = inflater.inflate(R.layout.item_expand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemExpandListBinding.bind(root);
  }

  @NonNull
  public static ItemExpandListBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Worked case: with expandOrNot and questionTitle both missing, the first two lookups
      // succeed and the third sets id to R.id.expandOrNot and breaks, so questionTitle is never
      // searched.
      final TextView answerContent = ViewBindings.findChildViewById(rootView, R.id.answerContent);
      if (answerContent == null) {
        id = R.id.answerContent;
        break missingId;
      }
      final LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, R.id.clickLayout);
      if (clickLayout == null) {
        id = R.id.clickLayout;
        break missingId;
      }
      final ImageView expandOrNot = ViewBindings.findChildViewById(rootView, R.id.expandOrNot);
      if (expandOrNot == null) {
        id = R.id.expandOrNot;
        break missingId;
      }
      final TextView questionTitle = ViewBindings.findChildViewById(rootView, R.id.questionTitle);
      if (questionTitle == null) {
        id = R.id.questionTitle;
        break missingId;
      }
      // The root is cast to LinearLayout. A root of another type raises ClassCastException instead
      // of the missing-view error.
      return new ItemExpandListBinding((LinearLayout) rootView, answerContent, clickLayout,
          expandOrNot, questionTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
