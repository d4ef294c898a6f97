/*
 * Wraps one custom_view_hotel_home_special tree so callers reach its ImageView, inner
 * LinearLayout, ShimmerFrameLayout and TextView as typed fields instead of repeated id lookups.
 * Inflation goes through inflate, which defers to bind. bind checks four ids and either returns a
 * fully populated instance or throws NullPointerException naming the absent id.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

/**
 * Binds custom_view_hotel_home_special: the special-offer block and the row its items are added to.
 */
public final class CustomViewHotelHomeSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linear;

  /**
   * Its type comes from the Shimmer library, so the view under this id must be a
   * ShimmerFrameLayout or a subclass of it for the typed assignment in bind to hold.
   */
  @NonNull
  public final ShimmerFrameLayout specialShimmer;

  @NonNull
  public final TextView title;

  private CustomViewHotelHomeSpecialBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout linear, @NonNull ShimmerFrameLayout specialShimmer, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linear = linear;
    this.specialShimmer = specialShimmer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelHomeSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelHomeSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding to it is left to the next step, so a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.custom_view_hotel_home_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelHomeSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView, linear, specialShimmer, title; id always holds the id of the lookup
    // that just ran, which is how the code after the block knows which one failed.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.specialShimmer;
      ShimmerFrameLayout specialShimmer = ViewBindings.findChildViewById(rootView, id);
      if (specialShimmer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewHotelHomeSpecialBinding((LinearLayout) rootView, imageView, linear, specialShimmer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
