/*
 * Binds the item_ad_3 layout, which needs only an ad picture and a card under a LinearLayout root.
 * The one-argument inflate builds an unattached tree with no parent; the three-argument form can
 * attach it, and both end in bind.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemAd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adPic;

  @NonNull
  public final CardView cardView;

  private ItemAd3Binding(@NonNull LinearLayout rootView, @NonNull ImageView adPic,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adPic = adPic;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAd3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, so
    // a caller that adds the view to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAd3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adPic;
      ImageView adPic = ViewBindings.findChildViewById(rootView, id);
      if (adPic == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // cardView is looked up second, so a layout missing both views reports adPic, the first ID
      // tried.
      return new ItemAd3Binding((LinearLayout) rootView, adPic, cardView);
    }
    // id is either R.id.adPic or R.id.cardView here, depending on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
