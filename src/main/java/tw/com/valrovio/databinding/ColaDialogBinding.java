/*
 * Binds the views of the cola_dialog layout to typed final fields, so callers reach them without
 * searching by id. Callers either inflate the layout through one of the inflate overloads, which
 * end in bind, or pass an already inflated root straight to bind. bind looks up every required
 * child and builds the object through the private constructor only when all of them are found. If
 * a child is missing, the whole bind stops with an exception naming that id. The root must be a
 * LinearLayout, and it is held both as the private root and as the public rootLayout field.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ColaDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as rootLayout, because
   * bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView centerButton;

  @NonNull
  public final CheckBox consentBox;

  @NonNull
  public final LinearLayout consentLayout;

  @NonNull
  public final TextView consentMemo;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout leftButton;

  @NonNull
  public final TextView leftButtonRemark;

  @NonNull
  public final TextView leftButtonText;

  @NonNull
  public final LinearLayout rightButton;

  @NonNull
  public final TextView rightButtonRemark;

  @NonNull
  public final TextView rightButtonText;

  /**
   * Not found by id. bind fills it by casting the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private ColaDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull TextView centerButton, @NonNull CheckBox consentBox,
      @NonNull LinearLayout consentLayout, @NonNull TextView consentMemo,
      @NonNull TextView content, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout leftButton, @NonNull TextView leftButtonRemark,
      @NonNull TextView leftButtonText, @NonNull LinearLayout rightButton,
      @NonNull TextView rightButtonRemark, @NonNull TextView rightButtonText,
      @NonNull LinearLayout rootLayout, @NonNull ScrollView scrollView, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.centerButton = centerButton;
    this.consentBox = consentBox;
    this.consentLayout = consentLayout;
    this.consentMemo = consentMemo;
    this.content = content;
    this.contentLayout = contentLayout;
    this.leftButton = leftButton;
    this.leftButtonRemark = leftButtonRemark;
    this.leftButtonText = leftButtonText;
    this.rightButton = rightButton;
    this.rightButtonRemark = rightButtonRemark;
    this.rightButtonText = rightButtonText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows the return type to LinearLayout, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container. Add
   * it to a parent yourself, or use the three-argument form.
   */
  @NonNull
  public static ColaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static ColaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent. The attach decision is left to the step below.
    View root = inflater.inflate(R.layout.cola_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, searching only below rootView, and the first
   * one missing decides the id named in the exception. For example, if a layout lacks both
   * consentBox and title, the message names consentBox, since it is searched earlier.
   */
  @NonNull
  public static ColaDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the constructor and lands on
    // the throw below, with id still holding the failed resource.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.centerButton;
      TextView centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.consentBox;
      CheckBox consentBox = ViewBindings.findChildViewById(rootView, id);
      if (consentBox == null) {
        break missingId;
      }

      id = R.id.consentLayout;
      LinearLayout consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

      id = R.id.consentMemo;
      TextView consentMemo = ViewBindings.findChildViewById(rootView, id);
      if (consentMemo == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.leftButton;
      LinearLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.leftButtonRemark;
      TextView leftButtonRemark = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonRemark == null) {
        break missingId;
      }

      id = R.id.leftButtonText;
      TextView leftButtonText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonText == null) {
        break missingId;
      }

      id = R.id.rightButton;
      LinearLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rightButtonRemark;
      TextView rightButtonRemark = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonRemark == null) {
        break missingId;
      }

      id = R.id.rightButtonText;
      TextView rightButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonText == null) {
        break missingId;
      }

      // Unchecked cast of the root. A root that is not a LinearLayout fails here with
      // ClassCastException, before scrollView is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded.
      return new ColaDialogBinding((LinearLayout) rootView, buttonLayout, centerButton, consentBox,
          consentLayout, consentMemo, content, contentLayout, leftButton, leftButtonRemark,
          leftButtonText, rightButton, rightButtonRemark, rightButtonText, rootLayout, scrollView,
          subtitle, title, titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means callers never see a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
