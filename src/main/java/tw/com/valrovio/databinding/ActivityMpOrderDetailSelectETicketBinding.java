/*
 * Gives typed access to the views of the activity_mp_order_detail_select_e_ticket layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate the layout unattached, optionally add
 * it to a parent, and pass the root to bind. bind finds seven required children by id in a fixed
 * order, then either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityMpOrderDetailSelectETicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout eTicketLinear;

  @NonNull
  public final ScrollView eTicketScrollView;

  @NonNull
  public final Button forward;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final View titleLine;

  /**
   * The parameters follow the same order as the lookups in bind, and the call at the end of bind
   * passes the views in that order.
   */
  private ActivityMpOrderDetailSelectETicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull LinearLayout buttonLayout, @NonNull LinearLayout eTicketLinear,
      @NonNull ScrollView eTicketScrollView, @NonNull Button forward, @NonNull TextView orderTitle,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.bar = bar;
    this.buttonLayout = buttonLayout;
    this.eTicketLinear = eTicketLinear;
    this.eTicketScrollView = eTicketScrollView;
    this.forward = forward;
    this.orderTitle = orderTitle;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpOrderDetailSelectETicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpOrderDetailSelectETicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives this layout's root; a non-null parent only
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_mp_order_detail_select_e_ticket, parent, false);
    // A true flag with a null parent throws a NullPointerException at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpOrderDetailSelectETicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding the id it searched for. For example, if bar,
    // buttonLayout and eTicketLinear are found but eTicketScrollView is not,
    // R.id.eTicketScrollView is reported.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.eTicketLinear;
      LinearLayout eTicketLinear = ViewBindings.findChildViewById(rootView, id);
      if (eTicketLinear == null) {
        break missingId;
      }

      id = R.id.eTicketScrollView;
      ScrollView eTicketScrollView = ViewBindings.findChildViewById(rootView, id);
      if (eTicketScrollView == null) {
        break missingId;
      }

      id = R.id.forward;
      // A view under this id that is not a Button throws ClassCastException on assignment instead
      // of breaking out.
      Button forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityMpOrderDetailSelectETicketBinding((ConstraintLayout) rootView, bar,
          buttonLayout, eTicketLinear, eTicketScrollView, forward, orderTitle, titleLine);
    }
    // Turns the last attempted, missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
