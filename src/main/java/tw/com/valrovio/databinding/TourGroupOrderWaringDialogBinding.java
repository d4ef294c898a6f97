/*
 * Binds the tour_group_order_waring_dialog layout: a ConstraintLayout root with three TextViews
 * kept as check, content and title. Either inflate overload creates the tree and passes its root
 * to bind. bind looks the children up in a fixed order and throws on the first absent one, so
 * callers never receive a partly filled binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class TourGroupOrderWaringDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private TourGroupOrderWaringDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView check, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourGroupOrderWaringDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourGroupOrderWaringDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; addView attaches it
    // afterwards, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tour_group_order_waring_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourGroupOrderWaringDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check, content, title; a null result jumps past the constructor with id still
    // set to the failing entry.
    missingId: {
      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TourGroupOrderWaringDialogBinding((ConstraintLayout) rootView, check, content,
          title);
    }
    // getResourceName turns the int id into a readable resource name, so a missing content view
    // yields a message ending in id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
