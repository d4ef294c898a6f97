/*
 * Binds the item_ad_2 layout and exposes eight required children: two images, a card, and five
 * text views for title, content title, price, promo and up. Construction goes only through the
 * static factories, since the constructor is private. inflate creates the tree and can attach it,
 * and bind performs the lookups. A layout variant that lacks any of these IDs cannot be bound and
 * makes bind throw.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemAd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adPic;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView promo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView up;

  private ItemAd2Binding(@NonNull LinearLayout rootView, @NonNull ImageView adPic,
      @NonNull CardView cardView, @NonNull TextView contentTitle, @NonNull ImageView imageView,
      @NonNull TextView price, @NonNull TextView promo, @NonNull TextView title,
      @NonNull TextView up) {
    this.rootView = rootView;
    this.adPic = adPic;
    this.cardView = cardView;
    this.contentTitle = contentTitle;
    this.imageView = imageView;
    this.price = price;
    this.promo = promo;
    this.title = title;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is a separate addView, so the value
    // passed to bind is this layout's root view and not the parent.
    View root = inflater.inflate(R.layout.item_ad_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAd2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the catch-all path after the block can report
    // which of the eight views was missing.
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

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.promo;
      TextView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets every field be
      // marked NonNull. The root itself must be a LinearLayout for the cast to succeed.
      return new ItemAd2Binding((LinearLayout) rootView, adPic, cardView, contentTitle, imageView,
          price, promo, title, up);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message,
    // so a failure names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
