/*
 * Gives typed access to the item_dm_c_content layout: its LinearLayout root and eight required
 * children. The inflate overloads create the view tree and then delegate to bind. bind looks up
 * the children by ID in a fixed order and builds the binding only if all of them exist. A binding
 * holds references only, so the views it exposes are the same objects that sit in the inflated
 * tree.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemDmCContentBinding implements ViewBinding {
  /**
   * Private root reference. getRoot returns it typed as LinearLayout, which relies on the cast
   * made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout currentPriceLayout;

  @NonNull
  public final TextView dmContent;

  @NonNull
  public final TextView dmPrice;

  @NonNull
  public final TextView dmTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceLayout;

  private ItemDmCContentBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout currentPriceLayout, @NonNull TextView dmContent,
      @NonNull TextView dmPrice, @NonNull TextView dmTitle, @NonNull LinearLayout linearLayout,
      @NonNull TextView originalPrice, @NonNull LinearLayout priceLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.currentPriceLayout = currentPriceLayout;
    this.dmContent = dmContent;
    this.dmPrice = dmPrice;
    this.dmTitle = dmTitle;
    this.linearLayout = linearLayout;
    this.originalPrice = originalPrice;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmCContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; the returned root has no parent until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmCContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent. Attaching is then done by addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dm_c_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmCContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break sends control past the return to the error path, with id still set to the lookup
    // that failed. Lookups run cardView first and priceLayout last, so if both are missing, only
    // cardView is named.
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

      id = R.id.dmContent;
      TextView dmContent = ViewBindings.findChildViewById(rootView, id);
      if (dmContent == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // All eight views were found at this point. The cast throws ClassCastException if bind was
      // given a tree whose root is not a LinearLayout.
      return new ItemDmCContentBinding((LinearLayout) rootView, cardView, currentPriceLayout,
          dmContent, dmPrice, dmTitle, linearLayout, originalPrice, priceLayout);
    }
    // Converts the failed ID into its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
