/*
 * Binds the activity_qr_code_scanner layout to an immutable object exposing its three child views
 * by type. inflate builds the tree and passes its root to bind, which looks up each child by id.
 * The binding is returned only if all three views exist; otherwise bind throws an exception naming
 * the first missing one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SurfaceView camera;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private ActivityQrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView album, @NonNull ImageView back, @NonNull SurfaceView camera) {
    this.rootView = rootView;
    this.album = album;
    this.back = back;
    this.camera = camera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind needs; attaching, if
    // requested, happens afterwards.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera;
      SurfaceView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      return new ActivityQrCodeScannerBinding((ConstraintLayout) rootView, album, back, camera);
    }
    // Example: if album is found but back is not, id equals R.id.back, and camera is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
