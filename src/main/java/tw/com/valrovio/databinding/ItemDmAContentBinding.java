/*
 * Gives typed access to the five required children of item_dm_a_content: four TextViews for the
 * title, remark and two prices, and a LinearLayout named priceLayout. inflate builds the view tree
 * and passes it to bind. bind searches the children in a fixed order and builds the binding only
 * after all five are found. Otherwise it throws with the name of the first one missing.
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

/**
 * Holds the views of layout item_dm_a_content. Every field is non-null: bind builds the binding only after
 * every child was found.
 */
public final class ItemDmAContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dmPrice;

  @NonNull
  public final TextView dmRemark;

  @NonNull
  public final TextView dmTitle;

  @NonNull
  public final TextView originalPrice;

  /**
   * Typed as LinearLayout, so a view with this ID of another type fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Parameters share the TextView type, so their order must match the call in bind; a mismatch
   * would compile and bind the wrong views.
   */
  private ItemDmAContentBinding(@NonNull LinearLayout rootView, @NonNull TextView dmPrice, @NonNull TextView dmRemark, @NonNull TextView dmTitle, @NonNull TextView originalPrice, @NonNull LinearLayout priceLayout) {
    this.rootView = rootView;
    this.dmPrice = dmPrice;
    this.dmRemark = dmRemark;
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
  public static ItemDmAContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmAContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so the returned view is
    // the item root.
    View root = inflater.inflate(R.layout.item_dm_a_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmAContentBinding bind(@NonNull View rootView) {
    // The first child that is missing is reported by its ID.
    int id;
    missingId: {
      // Search order here is dmPrice, dmRemark, dmTitle, originalPrice, priceLayout.
      id = R.id.dmPrice;
      TextView dmPrice = ViewBindings.findChildViewById(rootView, id);
      if (dmPrice == null) {
        break missingId;
      }

      id = R.id.dmRemark;
      TextView dmRemark = ViewBindings.findChildViewById(rootView, id);
      if (dmRemark == null) {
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

      // Worked case: if the four TextViews are found but priceLayout is not, id equals
      // R.id.priceLayout at the break and the message names priceLayout.
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Reached only with all five lookups non-null; the root must be a LinearLayout or the cast
      // throws.
      return new ItemDmAContentBinding((LinearLayout) rootView, dmPrice, dmRemark, dmTitle, originalPrice, priceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

