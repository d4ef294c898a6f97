/*
 * Wraps the four views of the hotel product detail photo layout in typed, non-null fields. inflate
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind looks up
 * bar, bottomBtn, checkHotelRoomType and recyclerView in that order and builds an instance only
 * when all four exist.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityHotelProductDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final Button bottomBtn;

  @NonNull
  public final ConstraintLayout checkHotelRoomType;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityHotelProductDetailPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull Button bottomBtn,
      @NonNull ConstraintLayout checkHotelRoomType, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomBtn = bottomBtn;
    this.checkHotelRoomType = checkHotelRoomType;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelProductDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelProductDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view in the next step keeps root as the
    // returned view while still using parent for its layout params. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hotel_product_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelProductDetailPhotoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if recyclerView is absent, the first three lookups succeed, id ends as
    // R.id.recyclerView, and the throw below names that resource. rootView must also be a
    // ConstraintLayout, or the cast in the return fails.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomBtn;
      Button bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.checkHotelRoomType;
      ConstraintLayout checkHotelRoomType = ViewBindings.findChildViewById(rootView, id);
      if (checkHotelRoomType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityHotelProductDetailPhotoBinding((ConstraintLayout) rootView, bar, bottomBtn,
          checkHotelRoomType, recyclerView);
    }
    // Turns the leftover id into its resource name for the message. The exception is the only
    // other exit, so no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
