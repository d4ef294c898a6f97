/*
 * Binds a passenger input item rooted at a LinearLayout to eight typed children, among them an
 * EditText, an ImageView, two plain View lines and several TextView and layout containers. inflate
 * builds the view tree and hands it to bind, which looks up each child by ID in a fixed order and
 * throws on the first one not found. The constructor is private and all fields are final, so every
 * instance holds all eight non-null views from the moment bind returns.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupOrderFillDetailPassengerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout fieldLayout;

  /**
   * Typed as plain View, so the lookup accepts any view class with this ID.
   */
  @NonNull
  public final View inputDivideLine;

  /**
   * Typed as EditText, so the view with this ID must be an EditText or a subclass of it, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final View titleLine;

  private CustomViewTourGroupOrderFillDetailPassengerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull ConstraintLayout fieldLayout,
      @NonNull View inputDivideLine, @NonNull EditText inputText, @NonNull ImageView rightIcon,
      @NonNull TextView title, @NonNull FrameLayout titleLayout, @NonNull View titleLine) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.fieldLayout = fieldLayout;
    this.inputDivideLine = inputDivideLine;
    this.inputText = inputText;
    this.rightIcon = rightIcon;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupOrderFillDetailPassengerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupOrderFillDetailPassengerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; with true it would
    // be the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.custom_view_tour_group_order_fill_detail_passenger_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupOrderFillDetailPassengerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed check breaks here with id left at the missing child's ID, so the constructor is
    // skipped.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      ConstraintLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.inputDivideLine;
      View inputDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (inputDivideLine == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // titleLine is checked last, so if it and errorText are both missing, only errorText is
      // reported.
      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new CustomViewTourGroupOrderFillDetailPassengerItemBinding((LinearLayout) rootView,
          errorText, fieldLayout, inputDivideLine, inputText, rightIcon, title, titleLayout,
          titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
