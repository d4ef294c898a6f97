/*
 * Holds typed references to the custom_view_app_home_ad_4 layout: a LinearLayout root plus a
 * FlexboxLayout, a TextView title and a ShimmerFrameLayout. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves the three children by id in a fixed order and
 * calls the private constructor only after all are found, so no instance exists with a child
 * missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class CustomViewAppHomeAd4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  private CustomViewAppHomeAd4Binding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull TextView title,
      @NonNull ShimmerFrameLayout titleShimmer) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.title = title;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAppHomeAd4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAppHomeAd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout parameters suited to
    // that parent. If attachToParent is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.custom_view_app_home_ad_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAppHomeAd4Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so the exception below names the first absent view in
    // this order. For example, if both title and titleShimmer are missing, the message names
    // title.
    missingId: {
      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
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

      return new CustomViewAppHomeAd4Binding((LinearLayout) rootView, flexboxLayout, title,
          titleShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
