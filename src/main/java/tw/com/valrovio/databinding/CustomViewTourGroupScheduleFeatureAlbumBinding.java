/*
 * Binds the schedule feature album layout, a FrameLayout root holding an image and a hint text.
 * inflate creates the tree and bind looks up both children by id, returning a binding only when
 * both exist and throwing otherwise.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupScheduleFeatureAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageHint;

  /**
   * Private; bind is the only caller and passes both views non-null.
   */
  private CustomViewTourGroupScheduleFeatureAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image, @NonNull TextView imageHint) {
    this.rootView = rootView;
    this.image = image;
    this.imageHint = imageHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupScheduleFeatureAlbumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupScheduleFeatureAlbumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off for the inflater so the FrameLayout root is returned; any attach
    // happens below.
    View root = inflater.inflate(R.layout.custom_view_tour_group_schedule_feature_album, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupScheduleFeatureAlbumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      // The image lookup runs first, so a missing image is reported before imageHint is tried.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageHint;
      TextView imageHint = ViewBindings.findChildViewById(rootView, id);
      if (imageHint == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new CustomViewTourGroupScheduleFeatureAlbumBinding((FrameLayout) rootView, image,
          imageHint);
    }
    // With only imageHint missing, id holds imageHint's id and the message names it as a
    // package:id/imageHint resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
