/*
 * Binds a payer-entry row made of a TextFieldBorderView plus two text views, exposing them as
 * final fields. inflate builds the row and passes it to bind. bind resolves field, note and waring
 * by id, in that order. A missing one stops the search and throws with its resource name. The
 * binding keeps the references it was given and never looks them up again.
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
import tw.com.valrovio.ui.common.TextFieldBorderView;

/**
 * Views of item_payment_home_payer: the payer's name field of a wallet method, with its note and warning.
 */
public final class ItemPaymentHomePayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextFieldBorderView, so bind's generic lookup result is cast to that class on
   * assignment. A view of another class under this id fails with ClassCastException there.
   */
  @NonNull
  public final TextFieldBorderView field;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView waring;

  private ItemPaymentHomePayerBinding(@NonNull LinearLayout rootView, @NonNull TextFieldBorderView field, @NonNull TextView note, @NonNull TextView waring) {
    this.rootView = rootView;
    this.field = field;
    this.note = note;
    this.waring = waring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHomePayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHomePayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_home_payer, parent, false);
    // Attaching happens here rather than in the inflater, so root is always the row's own top
    // view, which is what bind needs. parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHomePayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.field;
      TextFieldBorderView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.waring;
      TextView waring = ViewBindings.findChildViewById(rootView, id);
      if (waring == null) {
        break missingId;
      }

      return new ItemPaymentHomePayerBinding((LinearLayout) rootView, field, note, waring);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
