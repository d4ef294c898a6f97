/*
 * Connects the item_hotel_ad_1 layout to typed fields, so callers can use its views without doing
 * their own lookups. inflate builds the view tree from the layout and passes it to bind. bind
 * finds each required child by id in a fixed order. It then either returns a binding that holds
 * all six children or throws, naming the first id it could not find. getRoot returns the
 * LinearLayout at the top of the tree, which the caller places on screen.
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

import tw.com.valrovio.R;

/**
 * Instances are created only inside bind, after every child has been found, so no public field can
 * hold null.
 */
public final class ItemHotelAd1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView clickLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView up;

  private ItemHotelAd1Binding(@NonNull LinearLayout rootView, @NonNull CardView clickLayout,
      @NonNull ImageView image, @NonNull TextView price, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView title, @NonNull TextView up) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.image = image;
    this.price = price;
    this.priceLayout = priceLayout;
    this.title = title;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelAd1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is left to
    // the addView below. If attachToParent is true with a null parent, the call fails there.
    View root = inflater.inflate(R.layout.item_hotel_ad_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelAd1Binding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.clickLayout;
      CardView clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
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

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ItemHotelAd1Binding((LinearLayout) rootView, clickLayout, image, price,
          priceLayout, title, up);
    }
    // This line is reached only after a break, so id holds the first missing view. For example, if
    // clickLayout was found but image was not, the message names the image entry and no later
    // lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
