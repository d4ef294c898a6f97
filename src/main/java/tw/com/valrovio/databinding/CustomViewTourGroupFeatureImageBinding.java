/*
 * Binds custom_view_tour_group_feature_image, exposing its root LinearLayout and seven required
 * children. These are the LinearLayout album, the TextView imageHint, an ImageView, the
 * ConstraintLayout photo, a TabLayout, a ViewPager2 and the FrameLayout webViewLayout. Each
 * inflate overload creates the tree and calls bind. bind finds the children by ID in a fixed order
 * and throws a NullPointerException naming the first one missing; otherwise it passes them to the
 * private constructor. Nothing here shows, hides or fills any of these views.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;

public final class CustomViewTourGroupFeatureImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout album;

  @NonNull
  public final TextView imageHint;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout photo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Held as a plain FrameLayout; the binding adds no child to it.
   */
  @NonNull
  public final FrameLayout webViewLayout;

  private CustomViewTourGroupFeatureImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout album, @NonNull TextView imageHint, @NonNull ImageView imageView,
      @NonNull ConstraintLayout photo, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout webViewLayout) {
    this.rootView = rootView;
    this.album = album;
    this.imageHint = imageHint;
    this.imageView = imageView;
    this.photo = photo;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupFeatureImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupFeatureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_tour_group_feature_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupFeatureImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      // album is checked first, so when it is absent none of the other six IDs are looked up.
      id = R.id.album;
      LinearLayout album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.imageHint;
      TextView imageHint = ViewBindings.findChildViewById(rootView, id);
      if (imageHint == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photo;
      ConstraintLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      FrameLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Only reached with all seven children found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CustomViewTourGroupFeatureImageBinding((LinearLayout) rootView, album, imageHint,
          imageView, photo, tabLayout, viewPager, webViewLayout);
    }
    // id holds the ID that failed, for example R.id.tabLayout when that lookup returned null, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
