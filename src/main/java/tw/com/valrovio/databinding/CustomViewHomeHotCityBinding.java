/*
 * Gives typed access to the custom_view_home_hot_city layout's seven named children: a
 * HorizontalScrollView, a LinearLayout, three TextViews and two ShimmerFrameLayouts from the
 * Facebook shimmer library. The root LinearLayout is reachable only through getRoot(). Both
 * inflate overloads funnel into bind, which checks the seven ids in declaration order and returns
 * a binding only when all are found. A private constructor and final fields mean a binding, once
 * built, always points at the same views.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class CustomViewHomeHotCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * The type is checked when the lookup result is assigned, so an element with this id that is not
   * a LinearLayout makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout hotCityLinear;

  @NonNull
  public final TextView searchAll;

  @NonNull
  public final TextView subTitle;

  /**
   * subTitleShimmer and titleShimmer are separate required views, each looked up by its own id.
   */
  @NonNull
  public final ShimmerFrameLayout subTitleShimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  private CustomViewHomeHotCityBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout hotCityLinear,
      @NonNull TextView searchAll, @NonNull TextView subTitle,
      @NonNull ShimmerFrameLayout subTitleShimmer, @NonNull TextView title,
      @NonNull ShimmerFrameLayout titleShimmer) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.hotCityLinear = hotCityLinear;
    this.searchAll = searchAll;
    this.subTitle = subTitle;
    this.subTitleShimmer = subTitleShimmer;
    this.title = title;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHomeHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHomeHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; addView attaches afterwards so the binding wraps the
    // layout root, not parent. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_home_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHomeHotCityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed, so only the first missing view in
    // declaration order is reported. With horizontalScrollView, hotCityLinear and searchAll found
    // but subTitle absent, id is R.id.subTitle at the throw, and no later ids are tried.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.hotCityLinear;
      LinearLayout hotCityLinear = ViewBindings.findChildViewById(rootView, id);
      if (hotCityLinear == null) {
        break missingId;
      }

      id = R.id.searchAll;
      TextView searchAll = ViewBindings.findChildViewById(rootView, id);
      if (searchAll == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subTitleShimmer;
      ShimmerFrameLayout subTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleShimmer == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomViewHomeHotCityBinding((LinearLayout) rootView, horizontalScrollView,
          hotCityLinear, searchAll, subTitle, subTitleShimmer, title, titleShimmer);
    }
    // Failure is a NullPointerException whose message ends with the resource name, such as
    // tw.com.valrovio:id/searchAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
