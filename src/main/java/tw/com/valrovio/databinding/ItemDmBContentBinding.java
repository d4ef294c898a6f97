/*
 * Gives typed access to the views of the item_dm_b_content layout. Either inflate overload builds
 * the view tree and passes its root to bind, which finds ten required child views by ID and gives
 * them, with the root, to the private constructor. The resulting object only holds references and
 * does not change the views. bind can also be used alone on a tree inflated elsewhere, but that
 * tree must have a LinearLayout root and contain all ten IDs.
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

public final class ItemDmBContentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the return type from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dmContent;

  @NonNull
  public final CardView dmLayout;

  @NonNull
  public final TextView dmPrice;

  @NonNull
  public final TextView dmTitle;

  @NonNull
  public final ImageView dmTopImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView textViewPriceUp;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded; none of the fields can therefore be null.
   */
  private ItemDmBContentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView dmContent,
      @NonNull CardView dmLayout, @NonNull TextView dmPrice, @NonNull TextView dmTitle,
      @NonNull ImageView dmTopImage, @NonNull ImageView imageView, @NonNull TextView originalPrice,
      @NonNull LinearLayout priceLayout, @NonNull TextView textViewPriceUp) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dmContent = dmContent;
    this.dmLayout = dmLayout;
    this.dmPrice = dmPrice;
    this.dmTitle = dmTitle;
    this.dmTopImage = dmTopImage;
    this.imageView = imageView;
    this.originalPrice = originalPrice;
    this.priceLayout = priceLayout;
    this.textViewPriceUp = textViewPriceUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmBContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmBContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is deferred, so the inflater can build the
    // root's layout params from it; the root is then added to the parent only on request.
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_dm_b_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmBContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it still names the view
    // that was not found. For example, if dmPrice and priceLayout are both absent, dmPrice is
    // checked first, the block is left there, and only dmPrice is reported.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dmContent;
      TextView dmContent = ViewBindings.findChildViewById(rootView, id);
      if (dmContent == null) {
        break missingId;
      }

      id = R.id.dmLayout;
      CardView dmLayout = ViewBindings.findChildViewById(rootView, id);
      if (dmLayout == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.textView_price_up;
      TextView textViewPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceUp == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemDmBContentBinding((LinearLayout) rootView, constraintLayout, dmContent,
          dmLayout, dmPrice, dmTitle, dmTopImage, imageView, originalPrice, priceLayout,
          textViewPriceUp);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
