/*
 * Binds the view_all_place layout: a LinearLayout root with a LinearLayout kept as cityLayout, a
 * TextView, an ImageView and an included view bound separately. The inflate overloads create the
 * tree and pass its root to bind. bind finds each child by id and wraps the separateLine view in
 * ViewHrBinding, so the result holds a nested binding rather than a raw view for that entry.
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

public final class ViewAllPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView placeOpenOrCloseImage;

  /**
   * A nested binding rather than a view; the separator view itself is reached through
   * separateLine.getRoot().
   */
  @NonNull
  public final ViewHrBinding separateLine;

  private ViewAllPlaceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cityLayout,
      @NonNull TextView country, @NonNull ImageView placeOpenOrCloseImage,
      @NonNull ViewHrBinding separateLine) {
    this.rootView = rootView;
    this.cityLayout = cityLayout;
    this.country = country;
    this.placeOpenOrCloseImage = placeOpenOrCloseImage;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the LinearLayout root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.view_all_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cityLayout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.placeOpenOrCloseImage;
      ImageView placeOpenOrCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (placeOpenOrCloseImage == null) {
        break missingId;
      }

      id = R.id.separateLine;
      // Looked up as a plain View because ViewHrBinding keeps its root uncast; this null check is
      // what reports a missing separateLine.
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }
      // ViewHrBinding.bind only rejects null, which is already ruled out above, so wrapping cannot
      // fail here.
      ViewHrBinding binding_separateLine = ViewHrBinding.bind(separateLine);

      return new ViewAllPlaceBinding((LinearLayout) rootView, cityLayout, country,
          placeOpenOrCloseImage, binding_separateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
