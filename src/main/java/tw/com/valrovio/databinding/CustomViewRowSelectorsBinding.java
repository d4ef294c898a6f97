/*
 * Binds the custom_view_row_selectors layout, a LinearLayout root with details, divider, hint,
 * icon and title children. inflate creates the tree and delegates to bind. bind fetches the five
 * children in that order and throws naming the first absent one, so a returned binding holds
 * non-null views only.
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

public final class CustomViewRowSelectorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView details;

  /**
   * Held as a plain View, so any widget type under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private CustomViewRowSelectorsBinding(@NonNull LinearLayout rootView, @NonNull TextView details,
      @NonNull View divider, @NonNull TextView hint, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.divider = divider;
    this.hint = hint;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewRowSelectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewRowSelectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachment to parent is done afterwards, and only
    // when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_row_selectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewRowSelectorsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // On each miss control jumps past the return with id set to that lookup's id. For example, a
    // layout lacking hint but having details and divider yields R.id.hint, and icon and title are
    // never looked up.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all five views exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new CustomViewRowSelectorsBinding((LinearLayout) rootView, details, divider, hint,
          icon, title);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
