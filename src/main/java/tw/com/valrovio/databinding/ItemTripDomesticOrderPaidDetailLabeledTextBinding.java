/*
 * Gives typed access to the views of the item_trip_domestic_order_paid_detail_labeled_text layout,
 * whose root must be a LinearLayout. Both inflate overloads end in bind, which finds the content
 * and label TextViews by id. It throws if either is absent, so any binding it returns has every
 * field set.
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

public final class ItemTripDomesticOrderPaidDetailLabeledTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView label;

  private ItemTripDomesticOrderPaidDetailLabeledTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView label) {
    this.rootView = rootView;
    this.content = content;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ItemTripDomesticOrderPaidDetailLabeledTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderPaidDetailLabeledTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it. Attaching happens on the next line instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_paid_detail_labeled_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderPaidDetailLabeledTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so on a miss id still holds the view that failed.
    // With content found and label absent, the message ends in id/label.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemTripDomesticOrderPaidDetailLabeledTextBinding((LinearLayout) rootView, content,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
