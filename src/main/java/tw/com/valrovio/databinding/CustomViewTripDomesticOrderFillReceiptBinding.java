/*
 * Binds the receipt layout, a LinearLayout root with a note TextView and a LinearLayout under the
 * ID radioGroup, to final fields. bind does the work for both inflate methods, finding noteText
 * first and then radioGroup, and throws with the name of the first ID it cannot find.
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

public final class CustomViewTripDomesticOrderFillReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteText;

  /**
   * Typed as a plain LinearLayout, so methods of any subclass are not reachable through this field
   * without a cast.
   */
  @NonNull
  public final LinearLayout radioGroup;

  private CustomViewTripDomesticOrderFillReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noteText, @NonNull LinearLayout radioGroup) {
    this.rootView = rootView;
    this.noteText = noteText;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillReceiptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillReceiptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_fill_receipt, parent, false);
    // Only here is the root attached, and only when a non-null parent is given with attachToParent
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderFillReceiptBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayout for the cast.
      return new CustomViewTripDomesticOrderFillReceiptBinding((LinearLayout) rootView, noteText,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
