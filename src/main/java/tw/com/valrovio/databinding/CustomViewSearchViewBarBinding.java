/*
 * Binds the custom_view_search_view_bar layout, a RelativeLayout root with five TextViews:
 * dayNight, leftInputText, leftSubText, rightInputText and rightSubText. inflate builds the tree
 * and delegates to bind. bind resolves the five views in that order and throws naming the first
 * absent one, so every field of a returned binding is non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewSearchViewBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayNight;

  @NonNull
  public final TextView leftInputText;

  @NonNull
  public final TextView leftSubText;

  @NonNull
  public final TextView rightInputText;

  @NonNull
  public final TextView rightSubText;

  private CustomViewSearchViewBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dayNight, @NonNull TextView leftInputText, @NonNull TextView leftSubText,
      @NonNull TextView rightInputText, @NonNull TextView rightSubText) {
    this.rootView = rootView;
    this.dayNight = dayNight;
    this.leftInputText = leftInputText;
    this.leftSubText = leftSubText;
    this.rightInputText = rightInputText;
    this.rightSubText = rightSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSearchViewBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSearchViewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachment happens afterwards;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_search_view_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSearchViewBarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Each lookup first records its id, so a miss leaves id at the failing view. For example, if
    // dayNight, leftInputText and leftSubText are found but rightInputText is not, id is
    // R.id.rightInputText and rightSubText is skipped.
    missingId: {
      id = R.id.dayNight;
      TextView dayNight = ViewBindings.findChildViewById(rootView, id);
      if (dayNight == null) {
        break missingId;
      }

      id = R.id.leftInputText;
      TextView leftInputText = ViewBindings.findChildViewById(rootView, id);
      if (leftInputText == null) {
        break missingId;
      }

      id = R.id.leftSubText;
      TextView leftSubText = ViewBindings.findChildViewById(rootView, id);
      if (leftSubText == null) {
        break missingId;
      }

      id = R.id.rightInputText;
      TextView rightInputText = ViewBindings.findChildViewById(rootView, id);
      if (rightInputText == null) {
        break missingId;
      }

      id = R.id.rightSubText;
      TextView rightSubText = ViewBindings.findChildViewById(rootView, id);
      if (rightSubText == null) {
        break missingId;
      }

      // Reached only after all five TextViews were found; the root cast requires a RelativeLayout.
      return new CustomViewSearchViewBarBinding((RelativeLayout) rootView, dayNight, leftInputText,
          leftSubText, rightInputText, rightSubText);
    }
    // getResourceName makes the message show the id's package:type/entry name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
