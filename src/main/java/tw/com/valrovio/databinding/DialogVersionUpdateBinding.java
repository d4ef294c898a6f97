/*
 * Gives typed access to the version-update dialog, whose root is a NestedScrollView, so content
 * taller than the available space scrolls. Thirteen child views are exposed as fields, covering
 * texts, images, button views and separator lines. Both inflate overloads read
 * R.layout.dialog_version_update and pass the root to bind. bind resolves every child in
 * alphabetical order of name before the private constructor runs, so each field of a returned
 * binding is non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.RadiusImageView;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView cardView;

  /**
   * centerButton is a Button while leftButton and rightButton are plain TextViews. The widget at
   * each id must be the declared type or a subclass, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button centerButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogSubTitle;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Both separators are typed as plain View, so only View methods such as setVisibility apply
   * without a cast.
   */
  @NonNull
  public final View leftAndRightSeparateLine;

  @NonNull
  public final TextView leftButton;

  /**
   * Typed as RadiusImageView, so a widget of any other class at R.id.matchParentImage fails bind's
   * typed lookup.
   */
  @NonNull
  public final RadiusImageView matchParentImage;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final View separateLine;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * found by then.
   */
  private DialogVersionUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout buttonLayout, @NonNull CardView cardView, @NonNull Button centerButton,
      @NonNull ImageView close, @NonNull ImageView dialogImage, @NonNull TextView dialogMsg,
      @NonNull TextView dialogSubTitle, @NonNull TextView dialogTitle,
      @NonNull View leftAndRightSeparateLine, @NonNull TextView leftButton,
      @NonNull RadiusImageView matchParentImage, @NonNull TextView rightButton,
      @NonNull View separateLine) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cardView = cardView;
    this.centerButton = centerButton;
    this.close = close;
    this.dialogImage = dialogImage;
    this.dialogMsg = dialogMsg;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogTitle = dialogTitle;
    this.leftAndRightSeparateLine = leftAndRightSeparateLine;
    this.leftButton = leftButton;
    this.matchParentImage = matchParentImage;
    this.rightButton = rightButton;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent only shapes layout parameters
    // here; attaching with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If every lookup passes until matchParentImage, the break
    // leaves with id equal to R.id.matchParentImage, rightButton and separateLine are never looked
    // up, and the message names id/matchParentImage.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      // findChildViewById searches below rootView, so each of these ids must sit on a descendant,
      // not on the scroll view itself.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.centerButton;
      Button centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialogMsg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialogSubTitle;
      TextView dialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubTitle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.leftAndRightSeparateLine;
      View leftAndRightSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (leftAndRightSeparateLine == null) {
        break missingId;
      }

      id = R.id.leftButton;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.matchParentImage;
      RadiusImageView matchParentImage = ViewBindings.findChildViewById(rootView, id);
      if (matchParentImage == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView; any other root type throws ClassCastException
      // here, after all thirteen lookups have already succeeded.
      return new DialogVersionUpdateBinding((NestedScrollView) rootView, buttonLayout, cardView,
          centerButton, close, dialogImage, dialogMsg, dialogSubTitle, dialogTitle,
          leftAndRightSeparateLine, leftButton, matchParentImage, rightButton, separateLine);
    }
    // getResourceName turns the numeric id into a readable package:id/name form, so the exception
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
