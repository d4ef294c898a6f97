/*
 * Binds the title bar layout, exposing eight child views as final fields on a LinearLayout root.
 * Among them are a background layout, top and bottom plain Views, an ImageView line, a right-hand
 * image and text, a clickable right layout and the title text. The inflate methods build the tree
 * and delegate to bind, which resolves every child by ID before calling the private constructor.
 * The result is all-or-nothing: a missing child raises an exception naming it, and no binding is
 * returned.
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

public final class CustomViewTitleBinding implements ViewBinding {
  /**
   * The root view, private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  /**
   * Typed only as View, so the cast from findChildViewById accepts any view class for this ID; the
   * same holds for topView.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView purpleLine;

  @NonNull
  public final ImageView rightSubImage;

  @NonNull
  public final TextView rightSubText;

  @NonNull
  public final LinearLayout rightTitleClickLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topView;

  private CustomViewTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull View bottomView,
      @NonNull ImageView purpleLine, @NonNull ImageView rightSubImage,
      @NonNull TextView rightSubText, @NonNull LinearLayout rightTitleClickLayout,
      @NonNull TextView titleText, @NonNull View topView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.bottomView = bottomView;
    this.purpleLine = purpleLine;
    this.rightSubImage = rightSubImage;
    this.rightSubText = rightSubText;
    this.rightTitleClickLayout = rightTitleClickLayout;
    this.titleText = titleText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false, so the returned view is this layout's
    // root rather than parent, as bind requires.
    View root = inflater.inflate(R.layout.custom_view_title, parent, false);
    // Manual attaching; needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTitleBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    // The eight lookups run in field order, from backgroundLayout through topView, with id updated
    // before each. A break reports the first view not found. For example, if rightSubImage is
    // absent, the message names rightSubImage, and rightSubText, rightTitleClickLayout, titleText
    // and topView are never looked up.
    missingId: {
      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.purpleLine;
      ImageView purpleLine = ViewBindings.findChildViewById(rootView, id);
      if (purpleLine == null) {
        break missingId;
      }

      id = R.id.rightSubImage;
      ImageView rightSubImage = ViewBindings.findChildViewById(rootView, id);
      if (rightSubImage == null) {
        break missingId;
      }

      id = R.id.rightSubText;
      TextView rightSubText = ViewBindings.findChildViewById(rootView, id);
      if (rightSubText == null) {
        break missingId;
      }

      id = R.id.rightTitleClickLayout;
      LinearLayout rightTitleClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleClickLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Every child is non-null at this point. A root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new CustomViewTitleBinding((LinearLayout) rootView, backgroundLayout, bottomView,
          purpleLine, rightSubImage, rightSubText, rightTitleClickLayout, titleText, topView);
    }
    // The resource name turns the numeric ID into a readable entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
