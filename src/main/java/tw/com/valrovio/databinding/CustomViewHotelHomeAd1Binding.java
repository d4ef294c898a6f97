/*
 * Binds the custom_view_hotel_home_ad_1 layout, rooted at a LinearLayout, to its recyclerView,
 * recyclerViewShimmer and title views. Inflation goes through bind, which requires all three ids
 * beneath the root and throws on the first missing one, so every field of a built binding is
 * non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class CustomViewHotelHomeAd1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout recyclerViewShimmer;

  @NonNull
  public final TextView title;

  private CustomViewHotelHomeAd1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout recyclerViewShimmer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewShimmer = recyclerViewShimmer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelHomeAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelHomeAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent; parent still shapes the root's
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_hotel_home_ad_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelHomeAd1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run recyclerView, then recyclerViewShimmer, then title; a null result breaks out
    // with id set to that view's id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewShimmer;
      ShimmerFrameLayout recyclerViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShimmer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CustomViewHotelHomeAd1Binding((LinearLayout) rootView, recyclerView,
          recyclerViewShimmer, title);
    }
    // If only title is missing, id is R.id.title and the message ends with a name of the form
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
