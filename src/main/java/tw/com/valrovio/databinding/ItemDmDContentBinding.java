/*
 * Gives typed access to the item_dm_d_content layout, which has a LinearLayout root and six
 * required children. inflate creates the tree, optionally adds it to a parent, and passes the root
 * to bind. bind resolves each child by ID, stops at the first one that is absent, and throws an
 * exception naming it. The constructor is private, so every instance comes from a completed bind.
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

import tw.com.valrovio.R;

public final class ItemDmDContentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout currentPriceLayout;

  @NonNull
  public final TextView dmPrice;

  @NonNull
  public final TextView dmTitle;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Called from bind once all six children are found, so each field holds a real view.
   */
  private ItemDmDContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull LinearLayout currentPriceLayout,
      @NonNull TextView dmPrice, @NonNull TextView dmTitle, @NonNull TextView originalPrice,
      @NonNull LinearLayout priceLayout) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.currentPriceLayout = currentPriceLayout;
    this.dmPrice = dmPrice;
    this.dmTitle = dmTitle;
    this.originalPrice = originalPrice;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmDContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmDContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is left to the explicit addView
    // below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dm_d_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmDContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block the error path
    // reports exactly the child that was missing, such as dmTitle when backgroundLayout,
    // currentPriceLayout and dmPrice were all found.
    missingId: {
      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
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

      // The cast of rootView happens only after every child is resolved. A root of any other type
      // throws ClassCastException.
      return new ItemDmDContentBinding((LinearLayout) rootView, backgroundLayout, currentPriceLayout,
          dmPrice, dmTitle, originalPrice, priceLayout);
    }
    // The numeric ID is turned into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
