/*
 * Gives typed access to the travel voucher input dialog: a FrameLayout root plus an EditText, an
 * error TextView and a second FrameLayout exposed as progressBar. Both inflate overloads build the
 * tree from R.layout.dialog_payment_travel_voucher_input and pass the root to bind. bind looks up
 * each child by id and builds the object only once all three are found, so a returned binding
 * never holds a null view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class DialogPaymentTravelVoucherInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout progressBar;

  private DialogPaymentTravelVoucherInputBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editText, @NonNull TextView errorText,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorText = errorText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentTravelVoucherInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentTravelVoucherInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout parameters and
    // attaching happens below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_travel_voucher_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentTravelVoucherInputBinding bind(@NonNull View rootView) {
    // id always holds the lookup last tried, so after a break it names the first absent view. With
    // errorText missing, the message ends in id/errorText.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new DialogPaymentTravelVoucherInputBinding((FrameLayout) rootView, editText,
          errorText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
