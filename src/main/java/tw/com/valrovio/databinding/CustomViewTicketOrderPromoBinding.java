/*
 * Binds the promo-code layout and exposes its nine child views as final fields. The inflate
 * methods build the view tree and pass its root to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up every child by ID and calls the private constructor only when
 * all nine are found. It throws on the first missing one, so a binding is never built with only
 * some of its views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;

public final class CustomViewTicketOrderPromoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearPromoCode;

  @NonNull
  public final ImageView goToCoupon;

  @NonNull
  public final TextView promoCodeTextView;

  @NonNull
  public final LinearLayout promoEditLayout;

  @NonNull
  public final TextView promoErrorText;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final Title title;

  private CustomViewTicketOrderPromoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearPromoCode, @NonNull ImageView goToCoupon,
      @NonNull TextView promoCodeTextView, @NonNull LinearLayout promoEditLayout,
      @NonNull TextView promoErrorText, @NonNull ImageView promoImage,
      @NonNull ConstraintLayout promoLayout, @NonNull TextView promoText, @NonNull Title title) {
    this.rootView = rootView;
    this.clearPromoCode = clearPromoCode;
    this.goToCoupon = goToCoupon;
    this.promoCodeTextView = promoCodeTextView;
    this.promoEditLayout = promoEditLayout;
    this.promoErrorText = promoErrorText;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    this.promoText = promoText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTicketOrderPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTicketOrderPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed to false, so it returns the layout's own root rather
    // than the parent, which is what bind needs. A non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.custom_view_ticket_order_promo, parent, false);
    // Attaching is done here by hand, so passing true also requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketOrderPromoBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    // The lookups run in field order and id holds the ID last tried, so a break reports the first
    // missing view. For example, if clearPromoCode is found but goToCoupon is not, id is
    // R.id.goToCoupon and the seven later lookups never run.
    missingId: {
      id = R.id.clearPromoCode;
      ImageView clearPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (clearPromoCode == null) {
        break missingId;
      }

      id = R.id.goToCoupon;
      ImageView goToCoupon = ViewBindings.findChildViewById(rootView, id);
      if (goToCoupon == null) {
        break missingId;
      }

      id = R.id.promoCodeTextView;
      TextView promoCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextView == null) {
        break missingId;
      }

      id = R.id.promoEditLayout;
      LinearLayout promoEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoEditLayout == null) {
        break missingId;
      }

      id = R.id.promoErrorText;
      TextView promoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (promoErrorText == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      ConstraintLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups return a view. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown even though every child was found.
      return new CustomViewTicketOrderPromoBinding((LinearLayout) rootView, clearPromoCode,
          goToCoupon, promoCodeTextView, promoEditLayout, promoErrorText, promoImage, promoLayout,
          promoText, title);
    }
    // The numeric ID becomes its full resource name, so the message points at the exact view entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
