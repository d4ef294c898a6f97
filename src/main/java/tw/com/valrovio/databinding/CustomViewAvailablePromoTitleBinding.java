/*
 * Binds the custom_view_available_promo_title layout: a ConstraintLayout root holding two
 * AppCompatTextViews, addAll and title, and an AppCompatImageView, mark. The inflate overloads
 * build the view tree and delegate to bind. bind finds addAll, mark and title by id in that order
 * and throws on the first one absent, so a returned binding never has a null field.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewAvailablePromoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addAll;

  @NonNull
  public final AppCompatImageView mark;

  @NonNull
  public final AppCompatTextView title;

  private CustomViewAvailablePromoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addAll, @NonNull AppCompatImageView mark,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addAll = addAll;
    this.mark = mark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAvailablePromoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAvailablePromoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce fitting layout parameters for the root. The attach step below
    // is separate and requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_view_available_promo_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAvailablePromoTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // If mark and title are both missing, the block is left at mark with its id still in id, so
    // the message names mark.
    missingId: {
      id = R.id.addAll;
      AppCompatTextView addAll = ViewBindings.findChildViewById(rootView, id);
      if (addAll == null) {
        break missingId;
      }

      id = R.id.mark;
      AppCompatImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This binding casts the root to ConstraintLayout, so a layout with any other root type
      // fails here with a ClassCastException.
      return new CustomViewAvailablePromoTitleBinding((ConstraintLayout) rootView, addAll, mark,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
