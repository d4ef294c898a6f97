/*
 * Binds the custom_view_app_home_ad_1 layout to fields, all under a LinearLayout root. The fields
 * are a RecyclerView, the title and subTitle text views, and a ShimmerFrameLayout from the
 * Facebook Shimmer library. Either inflate overload creates the root and passes it to bind. bind
 * finds the four children in order and constructs the object only when every one exists.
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

public final class CustomViewAppHomeAd1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Typed as the Shimmer library's ShimmerFrameLayout. A view of another class with this id would
   * fail with ClassCastException inside bind.
   */
  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  private CustomViewAppHomeAd1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull ShimmerFrameLayout titleShimmer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.title = title;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAppHomeAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent is non-null when attachToParent is true. The inflater never attaches;
   * addView does that when asked.
   */
  @NonNull
  public static CustomViewAppHomeAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_app_home_ad_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order recyclerView, subTitle, title, titleShimmer, and the first missing one
   * is named in the exception.
   */
  @NonNull
  public static CustomViewAppHomeAd1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleShimmer;
      ShimmerFrameLayout titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomViewAppHomeAd1Binding((LinearLayout) rootView, recyclerView, subTitle, title,
          titleShimmer);
    }
    // Thrown instead of returning, so no instance ever has a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
