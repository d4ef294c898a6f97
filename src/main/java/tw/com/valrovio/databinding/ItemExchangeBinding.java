/*
 * Wraps the item_exchange layout, a ConstraintLayout root with an ImageView, a LinearLayout and a
 * TextView, in fields that callers can use without repeating lookups. inflate builds the view tree
 * from the layout and hands it to bind. bind finds the three children by ID in a fixed order and
 * either builds the binding or throws, naming the first child it could not find. The fields are
 * final and are set once, in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView title;

  private ItemExchangeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView image, @NonNull final LinearLayout linear,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.linear = linear;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull final LayoutInflater inflater) {
    // This form inflates without a parent, so the root gets no container layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is added to parent before bind runs, so if bind then throws, the new tree is
    // already attached to parent.
    final View root = inflater.inflate(R.layout.item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemExchangeBinding.bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run image, linear, title. If image and title were both absent, the exception would
      // name only image.
      final ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      final LinearLayout linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        id = R.id.linear;
        break missingId;
      }
      final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      return new ItemExchangeBinding((ConstraintLayout) rootView, image, linear, title);
    }
    // getResourceName turns the integer ID into its package:id/name text for the message. This
    // NullPointerException means the layout does not match the fields; it does not mean an
    // argument was null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
