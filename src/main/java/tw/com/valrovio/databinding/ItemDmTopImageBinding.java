/*
 * Gives typed access to the item_dm_top_image layout: a LinearLayout root with one required
 * ImageView child. inflate creates the tree and delegates to bind, which looks up the child by ID
 * and either returns the binding or throws an exception whose message names the missing view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemDmTopImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same field name appears in the item_dm_b_content and item_dm_e_content bindings, but each
   * binding looks up its own layout's R.id.dmTopImage.
   */
  @NonNull
  public final ImageView dmTopImage;

  private ItemDmTopImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView dmTopImage) {
    this.rootView = rootView;
    this.dmTopImage = dmTopImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment waits for the explicit addView. That
    // call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dm_top_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmTopImageBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.dmTopImage;
      ImageView dmTopImage = ViewBindings.findChildViewById(rootView, id);
      if (dmTopImage == null) {
        break missingId;
      }

      // Runs only after dmTopImage was found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemDmTopImageBinding((LinearLayout) rootView, dmTopImage);
    }
    // Turns R.id.dmTopImage into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
