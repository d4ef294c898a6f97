/*
 * Gives typed access to the views of the custom_view_train_radio layout, so callers read final
 * fields instead of repeating ID lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves eleven child views by ID and wraps them, with the ConstraintLayout
 * root, in one instance. If any child is absent, no instance is built and an exception names the
 * ID that was missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTrainRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView hint;

  @NonNull
  public final View hintSeparateLine;

  @NonNull
  public final RadioButton radiobutton;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final View remarkSeparateLine;

  @NonNull
  public final TextView startText;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private so that instances come only from bind, after every child has been found non-null; each
   * field is set once here and never reassigned.
   */
  private CustomViewTrainRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView endText, @NonNull TextView hint,
      @NonNull View hintSeparateLine, @NonNull RadioButton radiobutton, @NonNull TextView remark,
      @NonNull LinearLayout remarkLayout, @NonNull View remarkSeparateLine,
      @NonNull TextView startText, @NonNull ImageView timeImage, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.endText = endText;
    this.hint = hint;
    this.hintSeparateLine = hintSeparateLine;
    this.radiobutton = radiobutton;
    this.remark = remark;
    this.remarkLayout = remarkLayout;
    this.remarkSeparateLine = remarkSeparateLine;
    this.startText = startText;
    this.timeImage = timeImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTrainRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTrainRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is
    // passed only so the root's layout params are generated from it, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.custom_view_train_radio, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTrainRadioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit. Each step stores its ID in id
    // before searching, so after a break id holds exactly the first ID that was not found.
    missingId: {
      id = R.id.arrowImage;
      // findChildViewById searches below rootView for a matching ID; rootView itself is not a
      // match.
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hintSeparateLine;
      View hintSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (hintSeparateLine == null) {
        break missingId;
      }

      id = R.id.radiobutton;
      RadioButton radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkSeparateLine;
      View remarkSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkSeparateLine == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.timeImage;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new CustomViewTrainRadioBinding((ConstraintLayout) rootView, arrowImage, endText,
          hint, hintSeparateLine, radiobutton, remark, remarkLayout, remarkSeparateLine, startText,
          timeImage, titleLayout);
    }
    // Example: if remark and startText are both absent, remark is checked first, so id is
    // R.id.remark and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
