/*
 * Binds list_animation_loading_placeholder, a ConstraintLayout root holding an AnimationCustomView
 * and three TextViews: loadingCityText, loadingDateText and loadingTextView. The single-argument
 * inflate delegates to the three-argument form with no parent, which inflates the layout and
 * passes the root to bind. bind finds the four children in declaration order and builds the
 * binding only when every one exists. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.AnimationCustomView;

public final class ListAnimationLoadingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimationCustomView animationCustomView;

  @NonNull
  public final TextView loadingCityText;

  @NonNull
  public final TextView loadingDateText;

  @NonNull
  public final TextView loadingTextView;

  private ListAnimationLoadingPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationCustomView animationCustomView, @NonNull TextView loadingCityText,
      @NonNull TextView loadingDateText, @NonNull TextView loadingTextView) {
    this.rootView = rootView;
    this.animationCustomView = animationCustomView;
    this.loadingCityText = loadingCityText;
    this.loadingDateText = loadingDateText;
    this.loadingTextView = loadingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAnimationLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAnimationLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from adding the view itself, while parent still
    // supplies layout params. The explicit addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.list_animation_loading_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAnimationLoadingPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.animationCustomView;
      // findChildViewById is generic, so the result is typed by the variable it is assigned to. A
      // view with this id but of another class fails at this assignment with a ClassCastException
      // rather than yielding null.
      AnimationCustomView animationCustomView = ViewBindings.findChildViewById(rootView, id);
      if (animationCustomView == null) {
        break missingId;
      }

      id = R.id.loadingCityText;
      TextView loadingCityText = ViewBindings.findChildViewById(rootView, id);
      if (loadingCityText == null) {
        break missingId;
      }

      id = R.id.loadingDateText;
      TextView loadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDateText == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view tree with another root type throws
      // ClassCastException here, after all children were found.
      return new ListAnimationLoadingPlaceholderBinding((ConstraintLayout) rootView,
          animationCustomView, loadingCityText, loadingDateText, loadingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
