/*
 * Gives typed access to the item_dm_e_content layout: a LinearLayout root, plus seven required
 * children that include a CardView and an ImageView. The two inflate overloads end in bind, and
 * bind is also the entry point for an existing view tree. bind searches for each child by ID in
 * turn and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException whose message gives the missing view's resource name.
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

public final class ItemDmEContentBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. Its type is fixed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout currentPriceLayout;

  @NonNull
  public final TextView dmPrice;

  @NonNull
  public final TextView dmTitle;

  @NonNull
  public final ImageView dmTopImage;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Reachable only from bind, after every child lookup has returned non-null.
   */
  private ItemDmEContentBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout currentPriceLayout, @NonNull TextView dmPrice,
      @NonNull TextView dmTitle, @NonNull ImageView dmTopImage, @NonNull TextView originalPrice,
      @NonNull LinearLayout priceLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.currentPriceLayout = currentPriceLayout;
    this.dmPrice = dmPrice;
    this.dmTitle = dmTitle;
    this.dmTopImage = dmTopImage;
    this.originalPrice = originalPrice;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmEContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; attaching it, and its final layout params, are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmEContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still derives the root's layout params
    // from that parent. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dm_e_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmEContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups share one id variable, which on failure still holds the ID of the missing view.
    // Because the order is fixed, a layout missing both dmTopImage and priceLayout reports
    // dmTopImage, since it is checked first.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.currentPriceLayout;
      LinearLayout currentPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceLayout == null) {
        break missingId;
      }

      id = R.id.dmPrice;
      TextView dmPrice = ViewBindings.findChildViewById(rootView, id);
      if (dmPrice == null) {
        break missingId;
      }

      id = R.id.dmTitle;
      TextView dmTitle = ViewBindings.findChildViewById(rootView, id);
      if (dmTitle == null) {
        break missingId;
      }

      id = R.id.dmTopImage;
      ImageView dmTopImage = ViewBindings.findChildViewById(rootView, id);
      if (dmTopImage == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires the root to be a LinearLayout.
      return new ItemDmEContentBinding((LinearLayout) rootView, cardView, currentPriceLayout,
          dmPrice, dmTitle, dmTopImage, originalPrice, priceLayout);
    }
    // Builds the message from the resource name of the failed ID, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
