/*
 * Gives typed access to a payment-method row: two LinearLayout containers, an icon, a label and a
 * RadioButton. inflate creates the row from its layout, optionally adds it to a parent, and always
 * ends in bind. bind searches five ids in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. When all five are present, it casts the root to
 * LinearLayout and returns the binding. detailLayout and typeImageLayout are typed as
 * LinearLayout, so ViewGroup methods are available on them without a cast.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Views of item_payment_home_payment_method: one payment method row with its radio button, card-brand images and detail area.
 */
public final class ItemPaymentHomePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView method;

  /**
   * If the view under this id is not a RadioButton, bind fails with ClassCastException on
   * assignment rather than with the missing-view exception.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final LinearLayout typeImageLayout;

  private ItemPaymentHomePaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailLayout, @NonNull ImageView icon, @NonNull TextView method, @NonNull RadioButton radioButton, @NonNull LinearLayout typeImageLayout) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.icon = icon;
    this.method = method;
    this.radioButton = radioButton;
    this.typeImageLayout = typeImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHomePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHomePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_home_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHomePaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.typeImageLayout;
      LinearLayout typeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeImageLayout == null) {
        break missingId;
      }

      return new ItemPaymentHomePaymentMethodBinding((LinearLayout) rootView, detailLayout, icon, method, radioButton, typeImageLayout);
    }
    // Example: if detailLayout, icon and method resolve but radioButton does not, id still equals
    // R.id.radioButton here, so that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
