/*
 * Holds typed references to the title, remark and StepperView children of the
 * item_trip_domestic_order_select_transport_ticket_type layout, whose root is a LinearLayout. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by id and
 * either returns a filled binding or throws, so every public field is non-null once an instance
 * exists.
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
import tw.com.valrovio.ui.common.StepperView;

public final class ItemTripDomesticOrderSelectTransportTicketTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView remark;

  @NonNull
  public final StepperView stepperView;

  private ItemTripDomesticOrderSelectTransportTicketTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull TextView remark, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.title = title;
    this.remark = remark;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSelectTransportTicketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectTransportTicketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. Attaching is done
    // by addView below, which throws a NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_select_transport_ticket_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectTransportTicketTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and stop at the first id not found. id then still holds that
    // id, so the message below names it: a missing remark gives "Missing required view with ID:
    // <package>:id/remark".
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemTripDomesticOrderSelectTransportTicketTypeBinding((LinearLayout) rootView,
          title, remark, stepperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
