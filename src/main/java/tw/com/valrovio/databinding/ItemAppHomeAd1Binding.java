/*
 * Binds the item_app_home_ad_1 layout under a ConstraintLayout root. It exposes an ad image, a
 * card, a title, an appSpecify container with its text, and two ShimmerFrameLayout views named for
 * the image and the title. Callers inflate or bind once and then reach these views through the
 * public final fields. bind checks seven IDs in declaration order and builds the binding only when
 * every one is present; the first absent ID is named in the thrown exception.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class ItemAppHomeAd1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adPic;

  @NonNull
  public final LinearLayout appSpecify;

  @NonNull
  public final TextView appSpecifyText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ShimmerFrameLayout imageViewShimmer;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  private ItemAppHomeAd1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView adPic,
      @NonNull LinearLayout appSpecify, @NonNull TextView appSpecifyText,
      @NonNull CardView cardView, @NonNull TextView contentTitle,
      @NonNull ShimmerFrameLayout imageViewShimmer, @NonNull ShimmerFrameLayout titleShimmer) {
    this.rootView = rootView;
    this.adPic = adPic;
    this.appSpecify = appSpecify;
    this.appSpecifyText = appSpecifyText;
    this.cardView = cardView;
    this.contentTitle = contentTitle;
    this.imageViewShimmer = imageViewShimmer;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppHomeAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppHomeAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.item_app_home_ad_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppHomeAd1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adPic;
      ImageView adPic = ViewBindings.findChildViewById(rootView, id);
      if (adPic == null) {
        break missingId;
      }

      id = R.id.appSpecify;
      // The container and its text are checked separately, so a layout that drops the container
      // but keeps the text still fails at this lookup.
      LinearLayout appSpecify = ViewBindings.findChildViewById(rootView, id);
      if (appSpecify == null) {
        break missingId;
      }

      id = R.id.appSpecifyText;
      TextView appSpecifyText = ViewBindings.findChildViewById(rootView, id);
      if (appSpecifyText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.imageViewShimmer;
      // The result is cast at assignment, so a view with this ID that is not a ShimmerFrameLayout
      // causes a ClassCastException rather than the missing-view error.
      ShimmerFrameLayout imageViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShimmer == null) {
        break missingId;
      }

      id = R.id.titleShimmer;
      ShimmerFrameLayout titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // The root element of the inflated layout must be a ConstraintLayout for this cast to hold.
      return new ItemAppHomeAd1Binding((ConstraintLayout) rootView, adPic, appSpecify,
          appSpecifyText, cardView, contentTitle, imageViewShimmer, titleShimmer);
    }
    // If the six earlier IDs resolve and only titleShimmer is missing, id holds R.id.titleShimmer
    // here, and the message is the fixed prefix followed by that ID's package:id/titleShimmer
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
