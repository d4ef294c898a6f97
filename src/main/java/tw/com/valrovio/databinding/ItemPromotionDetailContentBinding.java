/*
 * Wraps one inflated promotion-detail item layout so callers reach its six named child views as
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves every child beneath the root once. It then either builds the holder or throws naming
 * the first absent ID. The root must be a ConstraintLayout, since bind casts it.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemPromotionDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addPromoButton;

  @NonNull
  public final TextView addPromoText;

  @NonNull
  public final TextView itemRemark;

  @NonNull
  public final TextView limitedRemark;

  @NonNull
  public final CardView promoItem;

  @NonNull
  public final TextView promoName;

  private ItemPromotionDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addPromoButton, @NonNull TextView addPromoText,
      @NonNull TextView itemRemark, @NonNull TextView limitedRemark, @NonNull CardView promoItem,
      @NonNull TextView promoName) {
    this.rootView = rootView;
    this.addPromoButton = addPromoButton;
    this.addPromoText = addPromoText;
    this.itemRemark = itemRemark;
    this.limitedRemark = limitedRemark;
    this.promoItem = promoItem;
    this.promoName = promoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived from one and nothing is attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater build layout params from the
    // parent without attaching. Attaching is done explicitly below, so a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_promotion_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionDetailContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addPromoButton;
      // The expected class comes from this variable's type; if the view under this ID is some
      // other class, the assignment throws ClassCastException rather than breaking out.
      CardView addPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPromoButton == null) {
        break missingId;
      }

      id = R.id.addPromoText;
      TextView addPromoText = ViewBindings.findChildViewById(rootView, id);
      if (addPromoText == null) {
        break missingId;
      }

      id = R.id.itemRemark;
      TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.limitedRemark;
      TextView limitedRemark = ViewBindings.findChildViewById(rootView, id);
      if (limitedRemark == null) {
        break missingId;
      }

      id = R.id.promoItem;
      CardView promoItem = ViewBindings.findChildViewById(rootView, id);
      if (promoItem == null) {
        break missingId;
      }

      id = R.id.promoName;
      TextView promoName = ViewBindings.findChildViewById(rootView, id);
      if (promoName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemPromotionDetailContentBinding((ConstraintLayout) rootView, addPromoButton,
          addPromoText, itemRemark, limitedRemark, promoItem, promoName);
    }
    // Example: if addPromoButton and addPromoText are found but itemRemark is not, id still holds
    // R.id.itemRemark, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
