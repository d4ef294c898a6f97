/*
 * Binds the custom_view_base_dialog layout, whose root is a CardView, to typed fields for its
 * title row, content container, divider and two buttons. inflate builds the tree without attaching
 * it through the inflater, adds it to the parent if asked, then hands it to bind. bind checks
 * seven child ids in a fixed order and builds the binding only when all of them are found. The
 * first missing id stops the lookup and is reported by name in a NullPointerException.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewBaseDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Typed as a plain View, so any widget with this id is accepted, and bind does no cast for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  private CustomViewBaseDialogBinding(@NonNull CardView rootView,
      @NonNull FrameLayout contentLayout, @NonNull View divider, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.subtitle = subtitle;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached by hand below. That step
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.custom_view_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBaseDialogBinding bind(@NonNull View rootView) {
    // Shared by every lookup so the code after the labeled block knows which id failed. For
    // example, if leftButton is absent, id is R.id.leftButton and the lookups never reach
    // rightButton, subtitle, title or titleLayout.
    int id;
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed here, because the field type is View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leftButton;
      Button leftButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to CardView. Calling bind on a root of another type fails here with
      // ClassCastException, and only after all seven children were found.
      return new CustomViewBaseDialogBinding((CardView) rootView, contentLayout, divider,
          leftButton, rightButton, subtitle, title, titleLayout);
    }
    // The resource name comes from the id left by the failed lookup, so the message points at one
    // exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
