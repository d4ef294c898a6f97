/*
 * Keeps typed references to the views of the activity_payment_transfer layout, rooted at a
 * ConstraintLayout. inflate builds the tree and delegates to bind. bind resolves eight child IDs
 * in order and returns a binding only if all of them are present; otherwise it throws, naming the
 * missing one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityPaymentTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView bankCode;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView paymentTime;

  @NonNull
  public final TextView remittanceExplain;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private; reached only from bind once all eight children have been found, and it only stores
   * the references.
   */
  private ActivityPaymentTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView bankCode, @NonNull ColaBar bar,
      @NonNull LinearLayout copy, @NonNull TextView ok, @NonNull TextView paymentTime,
      @NonNull TextView remittanceExplain, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.account = account;
    this.bankCode = bankCode;
    this.bar = bar;
    this.copy = copy;
    this.ok = ok;
    this.paymentTime = paymentTime;
    this.remittanceExplain = remittanceExplain;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to supply layout parameters during inflation. Attaching, when
   * requested, is done separately by addView, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityPaymentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the layout lacks ok but contains the views before it, account through copy are
   * found, id becomes R.id.ok, that lookup returns null, and control jumps to the throw with that
   * ID; paymentTime and the later views are never looked up.
   */
  @NonNull
  public static ActivityPaymentTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.bankCode;
      TextView bankCode = ViewBindings.findChildViewById(rootView, id);
      if (bankCode == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.paymentTime;
      TextView paymentTime = ViewBindings.findChildViewById(rootView, id);
      if (paymentTime == null) {
        break missingId;
      }

      id = R.id.remittanceExplain;
      TextView remittanceExplain = ViewBindings.findChildViewById(rootView, id);
      if (remittanceExplain == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after all child lookups have passed.
      return new ActivityPaymentTransferBinding((ConstraintLayout) rootView, account, bankCode, bar,
          copy, ok, paymentTime, remittanceExplain, totalPrice);
    }
    // Converts the remembered ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
