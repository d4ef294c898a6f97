/*
 * Gives typed access to the custom_view_home_type layout: a LinearLayout, a subtitle and a title
 * TextView, and a ShimmerFrameLayout from the Facebook shimmer library for each text view. Both
 * inflate overloads call bind, which looks the five ids up in declaration order and builds the
 * binding only when every one is found. Otherwise it throws NullPointerException naming the first
 * absent id, so callers never see a partly filled binding.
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

import tw.com.valrovio.R;

public final class CustomViewHomeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout typeLinear;

  @NonNull
  public final TextView typeSubTitle;

  /**
   * Required like typeTitleShimmer; each of the two is looked up by its own id.
   */
  @NonNull
  public final ShimmerFrameLayout typeSubTitleShimmer;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final ShimmerFrameLayout typeTitleShimmer;

  private CustomViewHomeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout typeLinear, @NonNull TextView typeSubTitle,
      @NonNull ShimmerFrameLayout typeSubTitleShimmer, @NonNull TextView typeTitle,
      @NonNull ShimmerFrameLayout typeTitleShimmer) {
    this.rootView = rootView;
    this.typeLinear = typeLinear;
    this.typeSubTitle = typeSubTitle;
    this.typeSubTitleShimmer = typeSubTitleShimmer;
    this.typeTitle = typeTitle;
    this.typeTitleShimmer = typeTitleShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are not applied, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHomeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent, and addView attaches
    // it when requested; this needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_home_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHomeTypeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is typeLinear, typeSubTitle, typeSubTitleShimmer, typeTitle, then
    // typeTitleShimmer, and a break leaves id on the one that failed. If only typeTitle is absent,
    // the message names typeTitle.
    missingId: {
      id = R.id.typeLinear;
      LinearLayout typeLinear = ViewBindings.findChildViewById(rootView, id);
      if (typeLinear == null) {
        break missingId;
      }

      id = R.id.typeSubTitle;
      TextView typeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeSubTitle == null) {
        break missingId;
      }

      id = R.id.typeSubTitleShimmer;
      ShimmerFrameLayout typeSubTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (typeSubTitleShimmer == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.typeTitleShimmer;
      ShimmerFrameLayout typeTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleShimmer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomViewHomeTypeBinding((LinearLayout) rootView, typeLinear, typeSubTitle,
          typeSubTitleShimmer, typeTitle, typeTitleShimmer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
