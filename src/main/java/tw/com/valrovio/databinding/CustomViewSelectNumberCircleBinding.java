/*
 * Binds the custom_view_select_number_circle layout: bind looks up eight child views, from add
 * through titleNote, once and keeps them in final fields on an instance whose root is a
 * LinearLayout. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and attaches it only when asked, before calling bind.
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

/**
 * Every field is set once in the constructor, so a binding stays tied to the single view tree
 * passed to bind and never refreshes its references.
 */
public final class CustomViewSelectNumberCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout addClickLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final LinearLayout reduceClickLayout;

  /**
   * Typed only as View, so any widget class with this ID satisfies the lookup, unlike the other
   * fields whose types force a checked cast.
   */
  @NonNull
  public final View separationLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNote;

  /**
   * Called only from bind after all eight references have been checked for null, which is what
   * backs the NonNull annotations.
   */
  private CustomViewSelectNumberCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout addClickLayout, @NonNull TextView number, @NonNull ImageView reduce,
      @NonNull LinearLayout reduceClickLayout, @NonNull View separationLine,
      @NonNull TextView title, @NonNull TextView titleNote) {
    this.rootView = rootView;
    this.add = add;
    this.addClickLayout = addClickLayout;
    this.number = number;
    this.reduce = reduce;
    this.reduceClickLayout = reduceClickLayout;
    this.separationLine = separationLine;
    this.title = title;
    this.titleNote = titleNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSelectNumberCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams for the root, and
    // nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSelectNumberCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_select_number_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSelectNumberCircleBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      // The generic lookup result is cast on assignment, so a view with this ID but another class
      // fails with ClassCastException here instead of reaching the missing-view message.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addClickLayout;
      LinearLayout addClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (addClickLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.reduce;
      ImageView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.reduceClickLayout;
      LinearLayout reduceClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (reduceClickLayout == null) {
        break missingId;
      }

      id = R.id.separationLine;
      View separationLine = ViewBindings.findChildViewById(rootView, id);
      if (separationLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleNote;
      TextView titleNote = ViewBindings.findChildViewById(rootView, id);
      if (titleNote == null) {
        break missingId;
      }

      // Only the root is cast here; a layout whose root is not a LinearLayout fails at this line
      // even though every child was found.
      return new CustomViewSelectNumberCircleBinding((LinearLayout) rootView, add, addClickLayout,
          number, reduce, reduceClickLayout, separationLine, title, titleNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
