/*
 * Gives typed access to the six named views of the custom_view_full_confirm_primary_price_bar
 * layout, so callers never look them up themselves. Both inflate overloads end in bind, which
 * finds each child by id in declaration order and either builds the binding or throws. The
 * constructor is private, so bind is the only way to get an instance, and no field changes after
 * it is set.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.PriceView;

public final class CustomViewFullConfirmPrimaryPriceBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final ConstraintLayout priceDetailClickableLayout;

  @NonNull
  public final PriceView priceView;

  private CustomViewFullConfirmPrimaryPriceBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull View divider, @NonNull TextView label,
      @NonNull TextView priceDetail, @NonNull ConstraintLayout priceDetailClickableLayout,
      @NonNull PriceView priceView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.divider = divider;
    this.label = label;
    this.priceDetail = priceDetail;
    this.priceDetailClickableLayout = priceDetailClickableLayout;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewFullConfirmPrimaryPriceBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout's root layout params are not applied and nothing is attached,
    // so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewFullConfirmPrimaryPriceBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still builds layout params from parent but returns
    // the layout's own root rather than parent; addView then attaches it. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_full_confirm_primary_price_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewFullConfirmPrimaryPriceBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // error names the first absent view in lookup order. With confirm found but divider absent, id
    // is R.id.divider when control reaches the throw.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.priceDetail;
      TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
        break missingId;
      }

      id = R.id.priceDetailClickableLayout;
      ConstraintLayout priceDetailClickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailClickableLayout == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CustomViewFullConfirmPrimaryPriceBarBinding((ConstraintLayout) rootView, confirm,
          divider, label, priceDetail, priceDetailClickableLayout, priceView);
    }
    // The message carries the full resource name, such as tw.com.valrovio:id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
