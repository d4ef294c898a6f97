/*
 * Binds the custom_view_schedule_map_small_picture layout, a LinearLayout root holding a
 * RecyclerView with id smallPictureRecycleView. inflate creates the tree and passes it to bind.
 * bind requires that child beneath the root and throws with its resource name if it is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewScheduleMapSmallPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView smallPictureRecycleView;

  private CustomViewScheduleMapSmallPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView smallPictureRecycleView) {
    this.rootView = rootView;
    this.smallPictureRecycleView = smallPictureRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewScheduleMapSmallPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewScheduleMapSmallPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root is returned; parent supplies layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_schedule_map_small_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewScheduleMapSmallPictureBinding bind(@NonNull View rootView) {
    // The lookup covers only views below rootView, so the root itself carrying this id would not
    // count.
    RecyclerView smallPictureRecycleView =
        ViewBindings.findChildViewById(rootView, R.id.smallPictureRecycleView);
    // With one required view, the failing id is known, so the check throws directly instead of
    // using a labeled block.
    if (smallPictureRecycleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.smallPictureRecycleView)));
    }

    // The root cast throws ClassCastException if the layout root is not a LinearLayout, even when
    // the RecyclerView was found.
    return new CustomViewScheduleMapSmallPictureBinding((LinearLayout) rootView,
        smallPictureRecycleView);
  }
}
