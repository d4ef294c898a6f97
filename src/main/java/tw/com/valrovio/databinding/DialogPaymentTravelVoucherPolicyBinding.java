/*
 * Gives typed access to the travel voucher policy dialog, whose FrameLayout root holds one
 * TextView exposed as content. inflate builds the tree from
 * R.layout.dialog_payment_travel_voucher_policy and hands the root to bind, which either returns a
 * binding with content set or throws.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class DialogPaymentTravelVoucherPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  private DialogPaymentTravelVoucherPolicyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentTravelVoucherPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentTravelVoucherPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only shapes layout parameters;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_travel_voucher_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentTravelVoucherPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches the views below rootView, so an id set on the root itself would
      // not count as a match.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new DialogPaymentTravelVoucherPolicyBinding((FrameLayout) rootView, content);
    }
    // Reached only after the break, so id is R.id.content, and getResourceName turns it into a
    // name such as package:id/content for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
