/*
 * Gives typed access to the item_trip_domestic_order_fill_receipt layout: a root LinearLayout with
 * a RadioButton named radioButton, a TextView named radioButtonText and a LinearLayout named
 * textFields. The inflate overloads create the tree and delegate to bind. bind can also be called
 * directly, and it resolves the three children once into final fields.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTripDomesticOrderFillReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView radioButtonText;

  @NonNull
  public final LinearLayout textFields;

  private ItemTripDomesticOrderFillReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView radioButtonText,
      @NonNull LinearLayout textFields) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioButtonText = radioButtonText;
    this.textFields = textFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderFillReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderFillReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent, when given, only supplies layout params. Attaching is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_fill_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderFillReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Three lookups run in order: radioButton, radioButtonText, textFields. A null from any one
    // breaks out with id still set to it. For example, a layout lacking only textFields reports
    // R.id.textFields after the first two succeed.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButtonText;
      TextView radioButtonText = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonText == null) {
        break missingId;
      }

      id = R.id.textFields;
      LinearLayout textFields = ViewBindings.findChildViewById(rootView, id);
      if (textFields == null) {
        break missingId;
      }

      return new ItemTripDomesticOrderFillReceiptBinding((LinearLayout) rootView, radioButton,
          radioButtonText, textFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
