/*
 * Holds the views of the hotel-detail price-loading layout: a LinearLayout root and seven
 * ShimmerFrameLayout children, each exposed as a final field. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the seven children in a fixed order and builds
 * the instance only when every one is found; otherwise it throws. Nothing is reassigned after
 * construction, so callers keep one binding and read views from its fields instead of searching
 * the view tree again.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class CustomViewHotelDetailPriceLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout text1Shimmer;

  @NonNull
  public final ShimmerFrameLayout text2Shimmer;

  @NonNull
  public final ShimmerFrameLayout text3Shimmer;

  @NonNull
  public final ShimmerFrameLayout text4Shimmer;

  @NonNull
  public final ShimmerFrameLayout text5Shimmer;

  @NonNull
  public final ShimmerFrameLayout text6Shimmer;

  @NonNull
  public final ShimmerFrameLayout text7Shimmer;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * found in the tree.
   */
  private CustomViewHotelDetailPriceLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout text1Shimmer, @NonNull ShimmerFrameLayout text2Shimmer,
      @NonNull ShimmerFrameLayout text3Shimmer, @NonNull ShimmerFrameLayout text4Shimmer,
      @NonNull ShimmerFrameLayout text5Shimmer, @NonNull ShimmerFrameLayout text6Shimmer,
      @NonNull ShimmerFrameLayout text7Shimmer) {
    this.rootView = rootView;
    this.text1Shimmer = text1Shimmer;
    this.text2Shimmer = text2Shimmer;
    this.text3Shimmer = text3Shimmer;
    this.text4Shimmer = text4Shimmer;
    this.text5Shimmer = text5Shimmer;
    this.text6Shimmer = text6Shimmer;
    this.text7Shimmer = text7Shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it was given, so it is the same object
    // the inflater produced or the caller passed in.
    return rootView;
  }

  @NonNull
  public static CustomViewHotelDetailPriceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached; the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelDetailPriceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops the inflater
    // from attaching the view. With true the inflater would return parent instead of the new root,
    // and bind would then search the wrong view. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_hotel_detail_price_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelDetailPriceLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run from text1Shimmer to text7Shimmer and stop at the first null, so id names the
    // first missing view. For example, if text1 and text2 are found but text3Shimmer is absent,
    // the break leaves id at R.id.text3Shimmer, and the exception names that view even if text4 to
    // text7 are also missing.
    missingId: {
      id = R.id.text1Shimmer;
      ShimmerFrameLayout text1Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (text1Shimmer == null) {
        break missingId;
      }

      id = R.id.text2Shimmer;
      ShimmerFrameLayout text2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (text2Shimmer == null) {
        break missingId;
      }

      id = R.id.text3Shimmer;
      ShimmerFrameLayout text3Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (text3Shimmer == null) {
        break missingId;
      }

      id = R.id.text4Shimmer;
      ShimmerFrameLayout text4Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (text4Shimmer == null) {
        break missingId;
      }

      id = R.id.text5Shimmer;
      ShimmerFrameLayout text5Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (text5Shimmer == null) {
        break missingId;
      }

      id = R.id.text6Shimmer;
      ShimmerFrameLayout text6Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (text6Shimmer == null) {
        break missingId;
      }

      id = R.id.text7Shimmer;
      ShimmerFrameLayout text7Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (text7Shimmer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new CustomViewHotelDetailPriceLoadingBinding((LinearLayout) rootView, text1Shimmer,
          text2Shimmer, text3Shimmer, text4Shimmer, text5Shimmer, text6Shimmer, text7Shimmer);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the missing
    // id by name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
