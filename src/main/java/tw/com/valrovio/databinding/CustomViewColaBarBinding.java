/*
 * Binds the custom_view_cola_bar layout, a ConstraintLayout root with navigation, title and action
 * areas. inflate builds the tree and hands the root to bind, which resolves eight child views in a
 * fixed order. bind returns the binding only if all of them exist. The first id that is not found
 * stops the lookups and is reported by resource name in a NullPointerException.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CustomViewColaBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView barSubtitle;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final FrameLayout navigationLayout;

  @NonNull
  public final ImageView titleIcon;

  /**
   * A ConstraintLayout found by id below the root. It is a different object from the one getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private CustomViewColaBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionText,
      @NonNull TextView barSubtitle, @NonNull TextView barTitle,
      @NonNull ImageView navigationIcon, @NonNull FrameLayout navigationLayout,
      @NonNull ImageView titleIcon, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.barSubtitle = barSubtitle;
    this.barTitle = barTitle;
    this.navigationIcon = navigationIcon;
    this.navigationLayout = navigationLayout;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewColaBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewColaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. When attachToParent is true, the root is
    // added below, and parent must be non-null there.
    View root = inflater.inflate(R.layout.custom_view_cola_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewColaBarBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. For example, if navigationIcon is missing, the lookups
    // stop there, navigationLayout, titleIcon and titleLayout are never checked, and only
    // navigationIcon is named.
    int id;
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.barSubtitle;
      TextView barSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barSubtitle == null) {
        break missingId;
      }

      id = R.id.barTitle;
      TextView barTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      FrameLayout navigationLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. rootView must be a ConstraintLayout or
      // the cast throws.
      return new CustomViewColaBarBinding((ConstraintLayout) rootView, actionLayout, actionText,
          barSubtitle, barTitle, navigationIcon, navigationLayout, titleIcon, titleLayout);
    }
    // Converts the failing int id into a readable resource name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
