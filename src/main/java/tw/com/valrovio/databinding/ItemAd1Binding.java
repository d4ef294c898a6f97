/*
 * Holds the views of the item_ad_1 layout: an ad picture, a card container, a chevron image, a
 * title and a divider typed only as View. Callers inflate or bind once and then set content
 * through the public final fields; the binding keeps references to the views and does not observe
 * their state. bind resolves the five children in declaration order and stops at the first missing
 * one.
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

public final class ItemAd1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adPic;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final View yellowLine;

  private ItemAd1Binding(@NonNull LinearLayout rootView, @NonNull ImageView adPic,
      @NonNull CardView cardView, @NonNull ImageView chevron, @NonNull TextView contentTitle,
      @NonNull View yellowLine) {
    this.rootView = rootView;
    this.adPic = adPic;
    this.cardView = cardView;
    this.chevron = chevron;
    this.contentTitle = contentTitle;
    this.yellowLine = yellowLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false makes inflate return this layout's root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.item_ad_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAd1Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names exactly the view that was not found.
    // For example, with adPic and cardView present but chevron absent, the exception reports the
    // chevron ID and contentTitle is never searched.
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

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.yellowLine;
      // Looked up as a plain View, so any view class carrying this ID passes the check.
      View yellowLine = ViewBindings.findChildViewById(rootView, id);
      if (yellowLine == null) {
        break missingId;
      }

      // Every field is non-null at this point because each lookup above would have broken out on
      // null.
      return new ItemAd1Binding((LinearLayout) rootView, adPic, cardView, chevron, contentTitle,
          yellowLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
