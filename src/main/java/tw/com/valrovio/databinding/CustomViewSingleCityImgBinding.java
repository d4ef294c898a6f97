/*
 * Binds the custom_view_single_city_img layout, whose root is a ConstraintLayout, holding
 * cardView, cityImg, cityImgShimmer and cityTitle. Callers either inflate the layout through the
 * overloads here or pass an existing tree to bind, which checks each of the four children in order
 * before building the binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class CustomViewSingleCityImgBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, the root here is a ConstraintLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cityImg;

  @NonNull
  public final ShimmerFrameLayout cityImgShimmer;

  @NonNull
  public final TextView cityTitle;

  private CustomViewSingleCityImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView cityImg,
      @NonNull ShimmerFrameLayout cityImgShimmer, @NonNull TextView cityTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cityImg = cityImg;
    this.cityImgShimmer = cityImgShimmer;
    this.cityTitle = cityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSingleCityImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSingleCityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately below, so the inflater always returns the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.custom_view_single_city_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSingleCityImgBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // The order is cardView, cityImg, cityImgShimmer, cityTitle. For example, when cityImg and
    // cityTitle are both absent, id is R.id.cityImg at the break and cityTitle is never checked.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cityImg;
      ImageView cityImg = ViewBindings.findChildViewById(rootView, id);
      if (cityImg == null) {
        break missingId;
      }

      id = R.id.cityImgShimmer;
      ShimmerFrameLayout cityImgShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cityImgShimmer == null) {
        break missingId;
      }

      id = R.id.cityTitle;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      // All four children exist at this point; the cast fails with ClassCastException if the root
      // view is not a ConstraintLayout.
      return new CustomViewSingleCityImgBinding((ConstraintLayout) rootView, cardView, cityImg,
          cityImgShimmer, cityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
