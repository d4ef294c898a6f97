/*
 * Wraps the item_cola_coin_passbook_transaction_record layout, whose eight required children show
 * the parts of one transaction row plus a divider. inflate builds the tree and passes it to bind.
 * bind searches the children in a fixed order, stops at the first one it cannot find, and throws
 * with that ID's name. Only when all eight are present does it call the private constructor, so a
 * binding exists only with every field set. The fields are final and public, so a caller reads
 * each child directly.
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

/**
 * Binding for item_cola_coin_passbook_transaction_record: category, consumption, detail, divider, leftNote, rightNote, status, transactionTime.
 */
public final class ItemColaCoinPassbookTransactionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView consumption;

  @NonNull
  public final TextView detail;

  /**
   * Typed as plain View, so the lookup accepts whatever view type carries this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftNote;

  @NonNull
  public final TextView rightNote;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView transactionTime;

  /**
   * Argument order must match the order in which bind passes the found views, because several
   * parameters share the TextView type and a swap would still compile.
   */
  private ItemColaCoinPassbookTransactionRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView category, @NonNull TextView consumption, @NonNull TextView detail, @NonNull View divider, @NonNull TextView leftNote, @NonNull TextView rightNote, @NonNull TextView status, @NonNull TextView transactionTime) {
    this.rootView = rootView;
    this.category = category;
    this.consumption = consumption;
    this.detail = detail;
    this.divider = divider;
    this.leftNote = leftNote;
    this.rightNote = rightNote;
    this.status = status;
    this.transactionTime = transactionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColaCoinPassbookTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColaCoinPassbookTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so bind is given the row's
    // own root.
    View root = inflater.inflate(R.layout.item_cola_coin_passbook_transaction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColaCoinPassbookTransactionRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The eight lookups run in this order, and the first null ends the block, so the error names
      // only the earliest missing view.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.consumption;
      TextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Worked case: if category, consumption and detail are found but divider is not, id equals
      // R.id.divider at the break and the exception names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leftNote;
      TextView leftNote = ViewBindings.findChildViewById(rootView, id);
      if (leftNote == null) {
        break missingId;
      }

      id = R.id.rightNote;
      TextView rightNote = ViewBindings.findChildViewById(rootView, id);
      if (rightNote == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.transactionTime;
      TextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemColaCoinPassbookTransactionRecordBinding((LinearLayout) rootView, category, consumption, detail, divider, leftNote, rightNote, status, transactionTime);
    }
    // id still holds the ID that failed, because each step sets id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
