/*
 * Gives typed access to the custom_view_home_ad_3 layout: a RecyclerView, a ShimmerFrameLayout
 * from the Facebook shimmer library, a subtitle, a title and the root LinearLayout, which is also
 * exposed as rootLayout. Both inflate overloads end in bind, which looks the four child ids up in
 * order and throws NullPointerException naming the first missing one. A returned binding thus has
 * every field set.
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

public final class CustomViewHomeAd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Like the other fields, this is required: a layout without this id cannot be bound.
   */
  @NonNull
  public final ShimmerFrameLayout recyclerViewShimmer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private CustomViewHomeAd3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout recyclerViewShimmer,
      @NonNull LinearLayout rootLayout, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewShimmer = recyclerViewShimmer;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHomeAd3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHomeAd3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate keeps attachToRoot false so the returned view is the layout root, then attaches it
    // with addView when asked; that needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_home_ad_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHomeAd3Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order is recyclerView, recyclerViewShimmer, subTitle, then title, and a break
    // leaves id on the id that failed. With the first two found and subTitle absent, the message
    // names subTitle.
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

      // The root is the rootLayout view, so it is cast rather than looked up and never assigns id.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomViewHomeAd3Binding((LinearLayout) rootView, recyclerView,
          recyclerViewShimmer, rootLayout, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
