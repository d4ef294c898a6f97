/*
 * Binds the two ImageViews of the custom_view_album_player layout, topImage1 and topImage2, to
 * fields under a ConstraintLayout root. inflate hands the new root to bind, which must find both
 * images before it builds the object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewAlbumPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topImage1;

  @NonNull
  public final ImageView topImage2;

  private CustomViewAlbumPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topImage1, @NonNull ImageView topImage2) {
    this.rootView = rootView;
    this.topImage1 = topImage1;
    this.topImage2 = topImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAlbumPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then attaches by addView only when asked. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static CustomViewAlbumPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_album_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * topImage1 is searched first, so if both images are missing the message names topImage1.
   */
  @NonNull
  public static CustomViewAlbumPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.topImage1;
      ImageView topImage1 = ViewBindings.findChildViewById(rootView, id);
      if (topImage1 == null) {
        break missingId;
      }

      id = R.id.topImage2;
      ImageView topImage2 = ViewBindings.findChildViewById(rootView, id);
      if (topImage2 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new CustomViewAlbumPlayerBinding((ConstraintLayout) rootView, topImage1, topImage2);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
