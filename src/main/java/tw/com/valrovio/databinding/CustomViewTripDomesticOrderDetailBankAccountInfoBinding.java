/*
 * Binds the bank account info layout, a ConstraintLayout root holding two TextViews, copy and
 * infoText. inflate parses the layout and calls bind. bind requires both ids to be present under
 * the root; otherwise it throws, naming the missing id.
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

public final class CustomViewTripDomesticOrderDetailBankAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view under the copy id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView infoText;

  private CustomViewTripDomesticOrderDetailBankAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copy, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.copy = copy;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailBankAccountInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailBankAccountInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. An attaching inflate would return the parent, and bind would
    // then cast the wrong view.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_detail_bank_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailBankAccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // copy is checked first, so if both views are absent the error names R.id.copy.
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated root is a ConstraintLayout.
      return new CustomViewTripDomesticOrderDetailBankAccountInfoBinding((ConstraintLayout) rootView,
          copy, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
